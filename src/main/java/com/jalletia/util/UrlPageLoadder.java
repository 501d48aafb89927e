/*
 * The paged counterpart of the URL loader: it keeps the URL, a zero-based page index and a
 * PageSource. Each startPageLoad shows the loading state and runs a new PageLoadTask on this
 * frame. reload restarts at page 0, and onLoadComplete advances the index and loads the next page
 * until the source reports isLoadStopped. The no-data view retries through PageRetryClickListener.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class UrlPageLoadder extends FrameLayout {
	public enum DataStatus {
		DATA_STATUS_LOADING, DATA_STATUS_EMPTY, DATA_STATUS_NORMAL
	}
	public interface PageCallback {
		void onProgress(int current, int total);
	}
	public interface PageSource {
		boolean validate(Object rawData);

		/**
		 * @return true to stop loading further pages
		 */
		boolean isLoadStopped();

		/**
		 * @param pageIndex
		 *            is 0 based
		 */
		Object fetch(String url, int pageIndex) throws Exception;
	}
	enum PageParseState {
		PARSE_OK, PARSE_ERROR, PARSE_TIMEOUT, PARSE_NO_NETWORK
	}

	private void initViews() {
		LayoutInflater.from(getContext()).inflate(R.layout.data_status_indicator, this, true);
		loadingView = findViewById(R.id.loading);
		noDataView = findViewById(R.id.no_data);
		noDataView.setOnClickListener(new PageRetryClickListener(this));

		dataContainer = (LinearLayout) findViewById(R.id.data_container);
	}

	LinearLayout dataContainer;

	View loadingView;

	View noDataView;

	String url;

	PageSource dataSource;

	PageParseState parseState;

	boolean pageEnabled = false;
	
	int pageIndex = 0;
	
	boolean cachedAll = false;

	public void reload(String url) {
		this.url = url;
		pageIndex = 0;
		startPageLoad();
	}

	/**
	 * Loads the next page unless the data source reports that all items are loaded.
	 * @param needAllFinishToast whether the all cached toast should be shown in that case
	 */
	public void onLoadComplete(boolean needAllFinishToast) {
		if (dataSource.isLoadStopped()) {
			if (needAllFinishToast) {
				ToastUtil.showShort(getContext(), AppUtil.getString2(R.string.all_cacahed_finish));
			}
			return;
		}
		// The index advances only when another page will be requested; reload is the shown way
		// back to 0.
		pageIndex++;
		startPageLoad();
	}

	final void startPageLoad() {
		updateStatus(DataStatus.DATA_STATUS_LOADING);
		new PageLoadTask(this).execute();
	}

	public UrlPageLoadder(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public UrlPageLoadder(Context context) {
		super(context);
		initViews();
	}
	
	public void setPageEnabled(boolean pageEnabled) {
		this.pageEnabled = pageEnabled;
	}

	void updateStatus(DataStatus status) {
		// LOADING keeps the loading view and the container visible, EMPTY shows only the no-data
		// view, NORMAL only the container.
		AppUtil.toggleGone(noDataView, status != DataStatus.DATA_STATUS_EMPTY);
		AppUtil.toggleGone(loadingView, status != DataStatus.DATA_STATUS_LOADING);
		AppUtil.toggleGone(dataContainer, status == DataStatus.DATA_STATUS_EMPTY);
	}

	public void setLoadingHidden(boolean toShow) {
		// True keeps the loading view visible and false hides it, until the next updateStatus call
		// sets it again.
		AppUtil.toggleGone(loadingView, !toShow);	
	}
	
	public View addLayout(int resourceId) {
		View dataView = AppUtil.inflateView(resourceId);
		addDataView(dataView);
		return dataView;
	}

	/**
	 * 
	 * @param view
	 *            要求实现DataSource接口
	 */
	public void addDataView(View view) {
		dataContainer.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// The cast throws ClassCastException unless the view implements PageSource, which
		// onLoadComplete depends on; the last added view replaces any earlier source.
		dataSource = (PageSource) view;
	}
}
