/*
 * A search panel with a keyword box and a loader that feeds a VideoPickListView of results. The
 * constructor wires the input box's confirm listener and the list-end listener. setSearchParams
 * passes the video type to the list and then starts loading with the keyword.
 */
package com.jalletia.video;

import android.content.Context;
import android.widget.TextView;

import com.jalletia.util.AppUtil;
import com.jalletia.util.MyEditText;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.jalletia.util.UrlLoadder;
import com.jalletia.video.VideoApi.VideoInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class VideoSearchView extends MyLinearLayout {

	public VideoSearchView(Context context) {
		super(context);
		inflateLayout(R.layout.video_search_list);
		loader = (UrlLoadder) findViewById(R.id.loadder);

		resultAdapter = new VideoPickListView(this, context);
		loader.addDataView(resultAdapter);
		resultAdapter.setRefreshListener(new ListEndListener(this));

		searchInput = (MyEditText) findViewById(R.id.input);
		searchInput.setHint("请输入要搜索的关键字");
		searchInput.setConfirmListener(new SearchSubmitListener(this));

		if (collectMode) {
			results = new ArrayList<VideoInfo>();
			AppUtil.toggleGone(findViewById(R.id.save_controler), false);

			controlButton = (TextView) findViewById(R.id.control_btn);
			controlButton.setText("收集");
			controlButton
					.setOnClickListener(new CollectToggleListener(this));
			saveButton = (TextView) findViewById(R.id.save_btn);
			saveButton.setText("保存");
			saveButton.setOnClickListener(new SaveResultListener(this));
		}
	}

	public void hideSearchInput() {
		AppUtil.toggleGone(searchInput, true);
	}


	/**
	 * Serializable so it can travel in intent extras, as VideoSearchActivity sends it.
	 */
	public static class VideoSearchParams implements Serializable {
		private static final long serialVersionUID = 1L;
		public VideoType type;
		public String keyword;

		public VideoSearchParams(String keyword, VideoType type) {
			super();
			this.keyword = keyword;
			this.type = type;
		}
	
		public VideoSearchParams(String keyword) {
			this(keyword, VideoType.TYPE_PUTONG);
		}
	}

	VideoSearchParams params;
	boolean collectMode = false;
	boolean autoSearch = true;

	UrlLoadder loader;
	VideoListView resultAdapter;
	
	public void setSearchParams(VideoSearchParams params){
		// params must be non-null, and the type is set on the list before loading starts.
		this.params = params;
		resultAdapter.setVideoType(this.params.type);
		loader.loadUrl(this.params.keyword);
	}
	

	MyEditText searchInput;

	ArrayList<VideoInfo> results;
	TextView controlButton;
	TextView saveButton;

	public enum VideoType{
		TYPE_PUTONG,
		TYPE_OWNER,
	}
}
