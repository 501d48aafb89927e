/*
 * Adds a paged list on top of the web-view page loader. Each instance owns a UrlListView set as
 * its content. Parsed pages arrive through the view's onPageLoaded, which appends them to one
 * running list, reports counts to an optional PageListener and may set endReached from totalCount.
 * Subclasses supply parseResponse, getView and onItemClick, and the inner view forwards its own
 * calls to them. startLoad clears the items and the end flag before a new URL loads.
 */
package com.jalletia.shop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.jalletia.auto_scroll_vp.AutoScrollPicBar;
import com.jalletia.util.MyListView;
import com.jalletia.util.UrlPageLoadder;

import java.util.ArrayList;

//使用WebView加载http地址，再转换为ListView
public abstract class UrlWebViewListLoader extends UrlWebViewLoader{
	
	public UrlWebViewListLoader(Context context) {
		super(context);
		initListView();
	}

	public UrlWebViewListLoader(Context context, AttributeSet attrs) {
		super(context, attrs);
		initListView();
	}

	/**
	 * Optional. When it is null, count changes are not reported.
	 */
	UrlPageLoadder.PageListener pageListener = null;
	
	/**
	 * Set by markEndReached or by the totalCount check in onPageLoaded, and reset only by
	 * startLoad.
	 */
	boolean endReached = false;
	public void markEndReached(){
		endReached = true;
	}
	
	/**
	 * -1 means the total is unknown, so endReached is never derived from counts.
	 */
	int totalCount = -1;
	public void setTotalCount(int totalCount){
		this.totalCount = totalCount;
	}
	
	public void setPageListener(UrlPageLoadder.PageListener pageListener){
		this.pageListener = pageListener;
	}

	private void initListView(){
		listView = new UrlListView(getContext());
		setContent(listView);
		listView.setLoadMoreListener(new LoadMoreListener(this));
	}
	
	protected UrlListView listView;
	
	/**
	 * The cast holds only if the header was added through addHeaderBar.
	 */
	public AutoScrollPicBar getHeaderBar(){
		return (AutoScrollPicBar)listView.getHeader();
	}
	
	public void addHeaderBar(AutoScrollPicBar headerBar, int height){
		listView.addHeaderWithSize(headerBar, ViewGroup.LayoutParams.MATCH_PARENT, height);
	}
	
	public MyListView getListView() {
		return listView;
	}
	
	public class UrlListView extends MyListView implements UrlPageLoadder.ListCallback{
		
		public UrlListView(Context context) {
			super(context);
		}

		@Override
		public View getView(int position, View convertView, LayoutInflater inflater) {
			return UrlWebViewListLoader.this.getView(position, convertView, inflater);
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			UrlWebViewListLoader.this.onItemClick(parent, view, position, id);
		}

		/**
		 * A null or empty page changes nothing and still returns true. Otherwise the page is
		 * appended and the whole list is reset on the view. Example: with totalCount 20, pages of
		 * 15 and then 5 reach 20, which sets endReached.
		 */
		@Override
		public boolean onPageLoaded(Object pageResult) {
			ArrayList<Object> pageItems = (ArrayList<Object>)pageResult;

			if(pageItems == null || pageItems.size() == 0)
				return true;

			items.addAll(pageItems);
			
			setItems(items);
			
			int currentCount = items.size();
			
    		if(pageListener != null){
    			pageListener.onItemCountChanged(currentCount, totalCount);
    		}
    		
    		if(totalCount >= 0 && endReached == false){
    			endReached = (currentCount >= totalCount);
    		}
    		
			return true;
		}

		@Override
		public Object parseResponse(String response, int pageId) throws Exception {
			return UrlWebViewListLoader.this.parseResponse(response, pageId);
		}

		@Override
		public boolean isEndReached() {
			return endReached;
		}

		/**
		 * The running list across all pages. The same instance is passed to setItems each time.
		 */
		ArrayList<Object> items = new ArrayList<Object>();

		public void clearItems() {
			items.clear();
			setItems(items);
		}

	}

	public Object getItem(int position) {
		return listView.getItemAt(position);
	}

	@Override
	public void startLoad(String url) {
		// Both resets come before super.startLoad, so a new load never appends to the previous
		// URL's items.
		endReached = false;
		listView.clearItems();
		super.startLoad(url);
	}
	
	public abstract Object parseResponse(String response, int pageId);

	public abstract View getView(int position, View convertView, LayoutInflater inflater);
	
	public abstract void onItemClick(AdapterView<?> parent, View view, int position, long id);

}
