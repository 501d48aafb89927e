/*
 * Plays a Youku video, either a downloaded local copy or an online one, above a comment list for
 * the page title. start packs the title, video id and local flag into the launch bundle. onCreate
 * reads them back, adds a download action and a quality-choice header to the comment list, and
 * initializes the player view with a YKPlayerManager. Each lifecycle, back, key, memory and search
 * callback is forwarded to that manager. Quality changes and download requests go through the
 * private switchQuality and addToDownloads methods, which the static access methods expose.
 */
package com.jalletia.video;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.chat.ArticleCommentList;
import com.jalletia.topic.TopicContentActivity;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.PlayerSdk;
import com.jalletia.util.R;
import com.jalletia.util.AppUtil;
import com.jalletia.util.ToastUtil;
import com.jalletia.util.TypeChoiceView;
import com.youku.player.ApiManager;
import com.youku.player.VideoQuality;
import com.youku.player.base.YoukuBasePlayerManager;
import com.youku.player.base.YoukuPlayer;
import com.youku.player.base.YoukuPlayerView;
import com.youku.service.download.DownloadManager;

import java.util.ArrayList;

public class YKVideoPlayerActivity extends MyPageActivity {
    /**
     * Header view above the comments that holds a web-player button and a picker for three quality
     * levels.
     */
    public class QualityOptionView extends MyLinearLayout {
        boolean initialized;
        TypeChoiceView qualityChoice;
        View webPlayerButton;

        public QualityOptionView(Context context) {
            super(context);
            inflateLayout(R.layout.ykvideo_option);
            setBackgroundColor(AppUtil.getColor2(R.color.font_title_text_bg));
            setPadding(0, 0, 0, AppUtil.getDimensionPixelSize2(R.dimen.dp2d5));
            this.webPlayerButton = findViewById(R.id.use_web_Video_player);
            this.webPlayerButton.setOnClickListener(new WebPlayerClickListener(this));
            ArrayList<TypeChoiceView.ChoiceItem> qualities = new ArrayList();
            qualities.add(new TypeChoiceView.ChoiceItem("超清", VideoQuality.SUPER));
            qualities.add(new TypeChoiceView.ChoiceItem("高清", VideoQuality.HIGHT));
            qualities.add(new TypeChoiceView.ChoiceItem("标清", VideoQuality.STANDARD));
            this.qualityChoice = (TypeChoiceView) findViewById(R.id.video_quilty_container);
            this.initialized = true;
            // Passes index qualities.size() - 1 = 2, which in list order is the STANDARD entry,
            // along with the item count 3 and a QualityChoiceListener bound to this view.
            this.qualityChoice.setItems(qualities.size() - 1, qualities, qualities.size(), new QualityChoiceListener(this));
        }
    }

    private ArticleCommentList commentList;
    YoukuPlayer player;
    private YoukuPlayerView playerView;
    private YoukuBasePlayerManager playerManager;
    String videoId;
    private boolean localVideo = false;
    String videoUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        setContentView(R.layout.ykvideo_player);
        this.commentList = (ArticleCommentList) findViewById(R.id.comment_list);
        // Comments are loaded under the cache key derived from the page title.
        this.commentList.loadArticle(TopicContentActivity.cacheKey(getPageTitle()));
        ImageView downloadImage = new ImageView(this);
        downloadImage.setBackgroundResource(R.drawable.download_gray);
        downloadImage.setOnClickListener(new DownloadIconClickListener(this));
        this.commentList.getActionBar().addAction(downloadImage, true);
        QualityOptionView qualityOptionView = new QualityOptionView(this);
        this.commentList.getChatList().addHeaderView(qualityOptionView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Reads the id and local flag using the same R.string.id and R.string.type keys that start
        // writes.
        this.videoId = getIntent().getStringExtra(AppUtil.getString2(R.string.id));
        // videoUrl is the id converted by YKVideoHelper.getPlayId; startPlayback passes it to the
        // player.
        this.videoUrl = YKVideoHelper.getPlayId(this.videoId);
        this.localVideo = getIntent().getBooleanExtra(AppUtil.getString2(R.string.type), false);
        // The manager is created and its onCreate runs before the player view is initialized with
        // it.
        this.playerManager = new YKPlayerManager(this, this);
        this.playerManager.onCreate();
        this.playerView = (YoukuPlayerView) findViewById(R.id.full_holder);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The small-screen layout fills the width
        // with wrapped height; the full-screen layout fills both dimensions.
        this.playerView.setSmallScreenLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        this.playerView.setFullScreenLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        this.playerView.initialize(this.playerManager);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.playerManager.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.playerManager.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.playerManager.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean callSuper;
        // The manager handles the key first. When it asks for the superclass, the superclass
        // result replaces its own.
        boolean result = this.playerManager.onKeyDown(keyCode, event);
        if (this.playerManager.shouldCallSuperKeyDown()) {
            callSuper = super.onKeyDown(keyCode, event);
        } else {
            callSuper = result;
        }
        return callSuper;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        this.playerManager.onLowMemory();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.playerManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.playerManager.onResume();
    }

    @Override
    public boolean onSearchRequested() {
        // Search is handed wholly to the manager; the superclass is not consulted.
        return this.playerManager.onSearchRequested();
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.playerManager.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        this.playerManager.onStop();
    }

    private void initWindow() {
        // Keeps the screen on while this activity's window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    final void startPlayback() {
        // The flag from the launch extras decides local or online playback of the same videoUrl.
        if (this.localVideo) {
            this.player.playLocalVideo(this.videoUrl);
        } else {
            this.player.playVideo(this.videoUrl);
        }
    }

    /**
     * Static route to the private switchQuality, callable from other classes in the package.
     */
    static void access$1800(YKVideoPlayerActivity activity, VideoQuality quality) {
        activity.switchQuality(quality);
    }

    private void switchQuality(VideoQuality videoQuality) {
        try {
            // A return of 0 from changeVideoQuality shows "不支持此清晰度" (quality not supported).
            if (ApiManager.getInstance().changeVideoQuality(videoQuality, this.playerManager) == 0) {
                ToastUtil.show(this, "不支持此清晰度");
            }
        } catch (Exception e) {
            // When an exception is thrown and the player SDK is already initialized, an error
            // toast asks the user to retry. Otherwise the SDK is initialized and no message is
            // shown.
            if (PlayerSdk.isInitialized()) {
                ToastUtil.show((Context) this, "切换清晰度出错了，请稍后重试");
            } else {
                PlayerSdk.initialize();
            }
        }
    }

    /**
     * Static route to the private addToDownloads, callable from other classes in the package.
     */
    static void access$1900(YKVideoPlayerActivity activity, String title, String videoId) {
        activity.addToDownloads(title, videoId);
    }

    private void addToDownloads(String title, String videoId) {
        ToastUtil.show((Context) this, "正在将视频添加到下载列表...");
        DownloadManager dm = DownloadManager.getInstance();
        // Allows downloading over mobile data before the download is created. The result goes to a
        // DownloadCreateListener bound to this activity.
        dm.setCanUse3GDownload(true);
        dm.createDownload(videoId, title, new DownloadCreateListener(this));
    }

    /**
     * Builds the page bundle from the title and adds the id and local flag under the keys onCreate
     * reads.
     */
    public static void start(Context context, String title, String videoId, boolean localVideo) {
        Bundle bundle = MyPageActivity.createPageArgs(title);
        bundle.putString(AppUtil.getString2(R.string.id), videoId);
        bundle.putBoolean(AppUtil.getString2(R.string.type), localVideo);
        AppUtil.startActivity2(context, YKVideoPlayerActivity.class, bundle);
    }
}
