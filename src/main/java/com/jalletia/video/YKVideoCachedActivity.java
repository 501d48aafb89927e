/*
 * Lists Youku downloads kept by DownloadManager: finished ones, or ones still in progress when the
 * downloading flag is set. YKVideoCachedView turns the manager's DownloadInfo map into
 * TopicListItems, sorts them with CachedItemComparator and draws each one with a CachedItemView.
 * Each row's buttons carry the row view as their tag, so a click listener given the button can
 * reach the row and its DownloadInfo. The activity builds the list through createCachedView, fills
 * it with refresh and installs it as content. Subclasses override createCachedView to pick the
 * mode.
 */
package com.jalletia.video;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.topic.TopicList;
import com.jalletia.util.ImageLoader;
import com.jalletia.util.MyListView;
import com.jalletia.util.R;
import com.jalletia.util.AppUtil;
import com.jalletia.util.ToastUtil;
import com.jalletia.video_topic.VideoTopicList;
import com.youku.service.download.DownloadInfo;
import com.youku.service.download.DownloadManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public class YKVideoCachedActivity extends MyPageActivity {
    /**
     * Topic row with three extra action widgets: a cancel-styled button, a state button and a
     * progress bar. createItemView decides which of the last two is shown.
     */
    public static class CachedItemView extends VideoTopicList.TopicItemView {
        TextView actionButton;
        ProgressBar progressBar;
        TextView stateButton;

        public CachedItemView(Context context, ImageLoader loader) {
            super(context, loader, null);
            setActionsVisible(true);
            getIconView().setBackgroundResource(R.drawable.video_bg);
            this.actionButton = new TextView(getContext());
            this.actionButton.setBackgroundResource(R.drawable.umeng_comm_cancel_bt);
            addAction(this.actionButton);
            this.stateButton = new TextView(getContext());
            addAction(this.stateButton);
            this.progressBar = (ProgressBar) AppUtil.inflateView(R.layout.my_progress_bar);
            addAction(this.progressBar);
        }
    }

    public static class YKVideoCachedView extends MyListView {
        /**
         * Picks the in-progress map over the finished one. loadItems and createItemView both read
         * it, so it must be set before refresh.
         */
        boolean downloading;
        DownloadManager downloadManager = DownloadManager.getInstance();
        ImageLoader imageLoader = new ImageLoader(R.drawable.video_bg);

        public YKVideoCachedView(Context context) {
            super(context);
            // Each view registers a DownloadChangeListener bound to itself on the singleton
            // manager.
            this.downloadManager.setOnChangeListener(new DownloadChangeListener(this));
        }

        public void setDownloading(boolean downloading) {
            this.downloading = downloading;
        }

        public void refresh() {
            setItems(loadItems());
        }

        private ArrayList<TopicList.TopicListItem> loadItems() {
            ArrayList<TopicList.TopicListItem> ret = new ArrayList();
            Iterator<Map.Entry<String, DownloadInfo>> it;
            // Only one of the two maps is listed, chosen by the downloading flag.
            if (this.downloading) {
                it = this.downloadManager.getDownloadingData().entrySet().iterator();
            } else {
                it = this.downloadManager.getDownloadedData().entrySet().iterator();
            }
            while (it.hasNext()) {
                DownloadInfo info = it.next().getValue();
                TopicList.TopicListItem item = new TopicList.TopicListItem();
                item.title = info.title;
                item.summary = "";
                item.videoId = info.videoid;
                item.date = AppUtil.formatRelativeTime(info.createTime);
                item.duration = AppUtil.formatDuration(info.seconds);
                // Keeping the DownloadInfo in data lets createItemView read its state and
                // toggleDownload read its taskId.
                item.data = info;
                // Inserting at index 0 reverses iteration order. Collections.sort is stable, so
                // the comparator decides the final order and ties keep this reversed order.
                ret.add(0, item);
            }
            Collections.sort(ret, new CachedItemComparator(this));
            return ret;
        }

        @Override
        public void onItemClicked(AdapterView<?> adapterView, View view, int position, long id) {
            TopicList.TopicListItem item = (TopicList.TopicListItem) getItemAt(position);
            // Cached rows always open the player with the local-video flag set to true.
            YKVideoPlayerActivity.start(getContext(), item.title, item.videoId, true);
        }

        @Override
        public View createItemView(int position, View convertView, LayoutInflater inflater) {
            CachedItemView v;
            if (convertView == null) {
                v = new CachedItemView(getContext(), this.imageLoader);
                // Tags and click listeners are attached only when a row is created. Recycled rows
                // keep them, and bind points the row at its new item.
                v.actionButton.setTag(v);
                v.actionButton.setOnClickListener(new CancelClickListener(this));
                v.stateButton.setTag(v);
                v.stateButton.setOnClickListener(new StateClickListener(this));
                v.progressBar.setTag(v);
                v.progressBar.setOnClickListener(new ProgressClickListener(this));
            } else {
                v = (CachedItemView) convertView;
            }
            v.bind(position, (TopicList.TopicListItem) getItemAt(position));
            if (this.downloading) {
                DownloadInfo info = (DownloadInfo) v.getItem().data;
                // State 0 calls toggleGone(stateButton, true) and toggleGone(progressBar, false).
                // Any other state does the reverse and sets the state icon: audio_pause for state
                // 3, waiting otherwise.
                if (info.state == 0) {
                    AppUtil.toggleGone(v.stateButton, true);
                    AppUtil.toggleGone(v.progressBar, false);
                } else {
                    AppUtil.toggleGone(v.stateButton, false);
                    AppUtil.toggleGone(v.progressBar, true);
                    v.stateButton.setBackgroundResource(info.state == 3 ? R.drawable.audio_pause : R.drawable.waiting);
                }
            } else {
                // Finished downloads pass true to toggleGone for both the progress bar and the
                // state button.
                AppUtil.toggleGone(v.progressBar, true);
                AppUtil.toggleGone(v.stateButton, true);
            }
            return v;
        }

        void toggleDownload(CachedItemView item) {
            DownloadInfo info = (DownloadInfo) item.getItem().data;
            // State 3 is resumed with startDownload. Every other state is paused, and a matching
            // toast is shown in each case.
            if (info.state == 3) {
                this.downloadManager.startDownload(info.taskId);
                ToastUtil.show(getContext(), "视频已恢复下载");
            } else {
                this.downloadManager.pauseDownload(info.taskId);
                ToastUtil.show(getContext(), "视频已暂停下载");
            }
            // The list is not refreshed here; a RefreshTask bound to this view is posted to run
            // 200 ms later.
            AppUtil.postDelayed2(new RefreshTask(this), 200L);
        }
    }

    YKVideoCachedView cachedView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is filled before being set as content. The header reads "已经下载的视频" (downloaded
        // videos).
        this.cachedView = createCachedView();
        this.cachedView.refresh();
        setContentView(this.cachedView);
        setHeaderText("已经下载的视频");
    }

    /**
     * Factory hook that returns the finished-downloads view; subclasses override it to change the
     * mode.
     */
    protected YKVideoCachedView createCachedView() {
        YKVideoCachedView view = new YKVideoCachedView(this);
        view.setDownloading(false);
        return view;
    }
}
