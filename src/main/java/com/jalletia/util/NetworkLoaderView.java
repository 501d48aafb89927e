/*
 * Frame layout that runs paged loading from a URL and switches between a loading view, an empty
 * view and a content container. Subclasses implement fetchPage. loadFirstPage resets the page
 * counter and status. loadPageSafe turns exceptions into PARSE_ERROR, and onPageLoaded marks
 * success and advances the page. updateStatus is the one place that maps a status onto view
 * visibility, turning errors into EMPTY or LOADED depending on whether anything has loaded before.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public abstract class NetworkLoaderView extends FrameLayout {

	/**
	 * Page restarts at zero and hasLoaded is cleared, so a later error shows the empty view again.
	 */
	private void reset(){
		page = 0;
		setStatus(DataStatus.INIT);
		hasLoaded = false;
	}

	private void initViews() {

		LayoutInflater inflater = LayoutInflater.from(getContext());
		// The layout is inflated into this frame, so the views found below must exist before
		// setEmptyClickListener or any status change.
		inflater.inflate(R.layout.data_status_indicator, this, true);
		container = (LinearLayout) findViewById(R.id.data_container);
		loadingView = findViewById(R.id.loading);
		emptyView = findViewById(R.id.no_data);
		emptyView.setOnClickListener(new NetworkLoaderClickListener(this));
		reset();
	}

	LinearLayout container;

	public abstract void fetchPage(String url, int page) throws Exception;

	public void loadPageSafe(final String url, final int page) {
	
		setStatus(DataStatus.LOADING);

		try {
			// Only exceptions thrown during this call are caught. Status otherwise stays LOADING
			// until onPageLoaded or another status call.
			fetchPage(url, page);
		} catch (Exception e) {
			AppUtil.logException("networkloadderview", e);
			setStatus(DataStatus.PARSE_ERROR);
		}
	}

	String currentUrl;

	public void loadFirstPage(final String url) {
		reset();
		currentUrl = url;
		loadPageSafe(url, page);
	}

	public boolean retry() {
		// A blank URL leaves nothing to retry: a toast is shown and false is returned.
		if(TextUtil.isBlank(currentUrl)){
			ToastUtil.showShort(getContext(), AppUtil.getString2(R.string.all_cacahed_finish));
			return false;					
		}else{
			// Retries the same page number, because page advances only in onPageLoaded.
			loadPageSafe(currentUrl, page);
			return true;
		}
	}

	/**
	 * For example, after loadFirstPage the first success moves page from 0 to 1, so the next fetch
	 * asks for page 1.
	 */
	public void onPageLoaded(String url) {
		setStatus(DataStatus.LOADED);
		currentUrl = url;
		page++;
	}

	public void showParseError(boolean showToast, String message){
		updateStatus(DataStatus.PARSE_ERROR, showToast, message);
	}

	public LinearLayout getContainer() {
		return container;
	}

	public NetworkLoaderView(Context context) {
		super(context);
		initViews();
	}

	public NetworkLoaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public void setEmptyClickListener(android.view.View.OnClickListener listener) {
		emptyView.setOnClickListener(listener);
	}

	public enum DataStatus {
		INIT, EMPTY, LOADING, PARSE_ERROR, LOADED, LOADING_COMPLETE
	}

	public void setStatus(DataStatus status) {
		updateStatus(status, true, null);
	}

	/**
	 * 更新状态为DataStatus.LOADING_COMPLETE，忽略掉提示消息
	 */
	public void showLoadingComplete() {
		updateStatus(DataStatus.LOADING_COMPLETE, false, null);
	}

	public void showLoading(){
		updateStatus(DataStatus.LOADING, false, null);
	}

	View emptyView;
	View loadingView;
	
	boolean hasLoaded;
	int page;

	public void updateStatus(DataStatus status, boolean showError,
			String errorMessage) {
	
		if(status == DataStatus.LOADED){
			hasLoaded = true;
		}

		// With no network, the no-network toast shows whatever showError says. Otherwise a toast
		// appears only when showError is set, using the parse-error string if no message is given.
		if(status == DataStatus.PARSE_ERROR){
			
			if(!NetworkUtil.isNetworkAvailable()){
				NetworkUtil.showNoNetworkToast();	
			}else{
				if(showError){
					if (TextUtil.isBlank(errorMessage)) {			
						errorMessage =AppUtil.getString2(R.string.parse_error);
					}		
					ToastUtil.showShort(getContext(), errorMessage);
				}
			}
			// PARSE_ERROR never reaches the views: it becomes LOADED if any page loaded before, or
			// EMPTY if none did.
			status = hasLoaded ? DataStatus.LOADED : DataStatus.EMPTY;
		}
		
		// The loading indicator is visible only for LOADING.
		AppUtil.toggleGone(loadingView, (status != DataStatus.LOADING));	

		// LOADING_COMPLETE leaves the empty view and the container exactly as they were.
		if(status != DataStatus.LOADING_COMPLETE){		
			
			AppUtil.toggleGone(emptyView, (status != DataStatus.EMPTY));	
			AppUtil.toggleGone(container, (status == DataStatus.EMPTY));		
		}
		
	}
	
}
