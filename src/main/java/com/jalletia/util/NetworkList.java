/*
 * Abstract list that lives inside a DataStatusIndicator and loads its items through LoadTask.
 * Construction builds an ItemListView, attaches a LoadMoreScrollListener, adds the list as content
 * and starts a load at once. Subclasses supply initViews for data, getView for row views and
 * onItemSelected for taps. ItemListView forwards its click and row-building calls to them. When
 * the list is attached to an indicator, the indicator's empty view gets a retry click listener.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

public abstract class NetworkList extends DataStatusIndicator{
	
	ItemListView itemListView;
	
	boolean autoLoad = true;
	
	public void setAutoLoad(boolean isAutoLoad){
		autoLoad = isAutoLoad;
	}
	
	public NetworkList(Context context) {
		super(context);
		setupList();
	}
	
	public NetworkList(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupList();
	}
	
	/**
	 * Result of one load: the parsed items plus whether more pages remain.
	 */
	public static class ListData{
		ArrayList<Object> items = new ArrayList<Object>();
		boolean hasMore = false;
		
		public ArrayList<Object> getItems() {
			return items;
		}
		
		public void addItem(Object itemInformation) {
			this.items.add(itemInformation);
		}

		public boolean isHasMore() {
			return hasMore;
		}

		public void setHasMore(boolean hasMore) {
			this.hasMore = hasMore;
		}
	}
	
	public interface TextItemListener{
		void onItemParsed(String item);
	}
	
	/**
	 * Scans left to right for each <li> occurrence and calls the listener once per match. For
	 * example, "<li>a<li>b" gives two calls. A null listener makes the scan do nothing visible.
	 */
	public static void parseListItems(String html, TextItemListener listener){
		final String LI_START = "<li>";
		int i = 0;
		while(true){
			i = html.indexOf(LI_START, i);
			if(i == -1){
				break;
			}
			// Moving past the matched tag keeps indexOf from finding the same position again,
			// which would loop forever.
			i += LI_START.length();
			if(listener != null){
				listener.onItemParsed("");
			}
		}
	}

	public abstract ListData initViews();
	
	DataStatusIndicator statusIndicator;
	
	public class ItemListView extends MyListView implements DataStatusIndicator.AttachCallback{		
		final NetworkList networkList = NetworkList.this;

		public ItemListView(Context context) {
			super(context);
		}

		@Override
		public void onItemClicked(AdapterView<?> parent, View view,
				int position, long id) {
			NetworkList.this.onItemSelected(getItemAt(position));
		}

		@Override
		public View createItemView(int position, View convertView,
				LayoutInflater inflater) {
			return NetworkList.this.getView(getItemAt(position), convertView, inflater);
		}

		@Override
		public void onAttach(DataStatusIndicator parent) {
			// The indicator is stored even when null, but the retry listener is installed only for
			// a non-null parent.
			NetworkList.this.statusIndicator = parent;
			if(NetworkList.this.statusIndicator != null){
				NetworkList.this.statusIndicator.setEmptyClickListener(new RetryClickListener(this));
			}			
		}

	}
	
	public abstract void onItemSelected(Object item);
	public abstract View getView(Object item, View convertView, LayoutInflater inflater);

	ArrayList<Object> items = new ArrayList<Object>();
		
	boolean needsLoad;
	
	/**
	 * This runs from the constructor, before subclass field initialisers run, so those fields are
	 * still at default values when LoadTask is given this instance.
	 */
	private void setupList() {		
		itemListView = new ItemListView(getContext());
		itemListView.setOnScrollListener(new LoadMoreScrollListener(this));
		addContent(itemListView);
		needsLoad = true;
		loadData();
	}
	
	/**
	 * Does nothing unless needsLoad is set.
	 */
	final void loadData() {
		if(needsLoad)
			new LoadTask(this).execute();
	}

	/**
	 * Plain item record; every field defaults to an empty string rather than null.
	 */
	public static class ItemInfo{
		String name = "";
		String url = "";
		String icon = "";
		String description = "";
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public String getUrl() {
			return url;
		}
		public void setUrl(String url) {
			this.url = url;
		}
		public String getIcon() {
			return icon;
		}
		public void setIcon(String icon) {
			this.icon = icon;
		}
		public String getDescription() {
			return description;
		}
		public void setDescription(String description) {
			this.description = description;
		}	
	}
}
