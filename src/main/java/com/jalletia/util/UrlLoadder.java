/*
 * A frame that fetches data for a URL in the background and shows one of three states: a loading
 * indicator, a no-data view that retries when tapped, or the container holding the data view. The
 * data view added last becomes the DataSource. Each loadUrl or startLoading switches to the
 * loading state and runs a new UrlLoadTask on this frame.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class UrlLoadder extends FrameLayout {
	public interface ProgressListener {
		void onProgress(int current, int total);
	}

	public interface DataSource {
		boolean validate(Object rawData);

		Object fetch(String url) throws Exception;
	}
	
	enum LoadParseState {
		PARSE_OK, PARSE_ERROR, PARSE_TIMEOUT, PARSE_NO_NETWORK
	}
	
	public enum DataStatus {
		DATA_STATUS_LOADING, DATA_STATUS_EMPTY, DATA_STATUS_NORMAL
	}
	

	private void initViews() {
		LayoutInflater.from(getContext()).inflate(R.layout.data_status_indicator, this, true);
		loadingView = findViewById(R.id.loading);
		noDataView = findViewById(R.id.no_data);
		noDataView.setOnClickListener(new UrlRetryClickListener(this));

		dataContainer = (LinearLayout) findViewById(R.id.data_container);
	}


	LinearLayout dataContainer;

	View loadingView;

	View noDataView;

	String url;

	DataSource dataSource;

	boolean refreshable = true;

	public void setRefreshable(boolean refreshable) {
		this.refreshable = refreshable;
	}

	LoadParseState parseState;

	public void loadUrl(String url) {
		this.url = url;
		startLoading();
	}

	final void startLoading() {
		updateStatus(DataStatus.DATA_STATUS_LOADING);
		new UrlLoadTask(this).execute();
	}

	void updateStatus(DataStatus status) {
		// Worked case: LOADING shows the loading view and the container, EMPTY shows only the
		// no-data view, NORMAL shows only the container.
		AppUtil.toggleGone(noDataView, status != DataStatus.DATA_STATUS_EMPTY);
		AppUtil.toggleGone(loadingView, status != DataStatus.DATA_STATUS_LOADING);
		AppUtil.toggleGone(dataContainer, status == DataStatus.DATA_STATUS_EMPTY);
	}

	public UrlLoadder(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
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
		// The cast throws ClassCastException unless the view implements DataSource. Only the most
		// recently added view serves as the source, though earlier ones stay in the container.
		dataSource = (DataSource) view;
	}

	public UrlLoadder(Context context) {
		super(context);
		initViews();
	}
}
