/*
 * A player screen that takes a string from the url extra, hands it to UrlLoadTask, and shows a
 * progress bar, a video view and an error dialog. Subclasses override resolveVideoUrl to turn that
 * string into a playable address; the default returns it unchanged. The first back press only
 * shows a hint, and a second press within two seconds closes the screen.
 */
package com.jalletia.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.MimeTypeMap;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.jalletia.util.AppUtil;
import com.jalletia.util.MyTipDialog;
import com.jalletia.util.MyVideoView;
import com.jalletia.util.R;
import com.jalletia.util.ToastUtil;

public class VideoActivity extends Activity {
	
	ProgressBar progressBar;
	MyVideoView videoView;
	MyTipDialog errorDialog;
	
	int playCount;
	Runnable retryTask;
	
	/**
	 * Starting far in the past makes the first back press always fall into the hint branch.
	 */
	private long lastBackTime = -9999L;
	Boolean exitConfirmed = false;
	
	static boolean sLaunched = false;
	
	public static void resetLaunched(){
		sLaunched = false;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.video_activity);
		
		errorDialog = (MyTipDialog) findViewById(R.id.error_tip_dialog);
		errorDialog.setTitle("无法播放此视频");
		errorDialog.setMessage("视频已被删除或视频格式不支持");
		errorDialog.setOnTouchListener(new VideoTouchListener(this));
		
		videoView = (MyVideoView) findViewById(R.id.my_videoview);
		videoView.setOnErrorListener(new PlayerErrorListener(this));
		
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);

		retryTask = new PlaybackProgressChecker(this);
		
		String url = getIntent().getStringExtra(AppUtil.getString2(R.string.url));
		
		UrlLoadTask task = new UrlLoadTask(this);
		task.execute(url);		
	}
	
	
	protected String resolveVideoUrl(String html){
		return html;
	}
	
	final void finishActivity(){
		finish();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){
			// A press at t shows the hint; a press at t+1500 ms finishes the screen, while one at
			// t+2500 ms shows the hint again. Returning true consumes the key either way.
			if (System.currentTimeMillis() - lastBackTime > 2000
					&& !exitConfirmed) {
				ToastUtil.show(getApplicationContext(), "再按一次退出播放", Toast.LENGTH_SHORT);
				lastBackTime = System.currentTimeMillis();
			} else {
				finishActivity();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}	
	
	public void openExternally(String videoUrl){
		String extension = MimeTypeMap.getFileExtensionFromUrl(videoUrl);
		MimeTypeMap mime = MimeTypeMap.getSingleton();
		// An unknown extension yields a null MIME type, which is passed through as is.
		String mimeType = mime.getMimeTypeFromExtension(extension);
		
		Intent it = new Intent(Intent.ACTION_VIEW);
		Uri uri = Uri.parse(videoUrl);
		it.setDataAndType(uri, mimeType);
		startActivity(it);
	}
	
	public static void startVideo(Context context, Class<?> cls, String json){
		Bundle data = new Bundle();
		// Stored under the same key that onCreate reads.
		data.putString(AppUtil.getString2(R.string.url), json);
		AppUtil.startActivity2(context, cls, data);
	}
	

}
