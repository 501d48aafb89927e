/*
 * A paged list loaded from a URL. Subclasses request and parse each page and draw and handle rows.
 * The inner ListPageAdapter, installed as the loader's page source, appends every parsed page to
 * one growing item list. Loading stops once the count reaches pageSize or setNoMorePages is
 * called. A PageCallback, if set, hears the running count after each non-empty page.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.auto_scroll_vp.AutoScrollPicBar;

import java.util.ArrayList;

public abstract class UrlListLoadder extends UrlPageLoadder {
	public abstract ArrayList<Object> parseList(Object rawData);

	public abstract Object requestData(String url, int currentReqListItemCount);

	public abstract View getItemView(int position, View convertView,
			LayoutInflater inflater);

	public abstract void onItemClick(AdapterView<?> parent, View view,
			int position, long id);

	PageCallback pageCallback = null;
	protected ListPageAdapter pageAdapter;

	/**
	 * Once true, isLoadStopped reports it and no further pages are requested; reload resets it.
	 */
	boolean loadStopped = false;

	/**
	 * Total number of items expected; the default -1, or any negative value, means the count never
	 * stops loading.
	 */
	int pageSize = -1;

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public void setPageCallback(PageCallback pageCallback) {
		this.pageCallback = pageCallback;
	}

	public class ListPageAdapter extends MyListView implements PageSource {
		ArrayList<Object> items = new ArrayList<Object>();

		public ListPageAdapter(Context context) {
			super(context);
		}

		@Override
		public View createItemView(int position, View convertView,
				LayoutInflater inflater) {
			return getItemView(position, convertView, inflater);
		}

		@Override
		public void onItemClicked(AdapterView<?> parent, View view,
				int position, long id) {
			UrlListLoadder.this.onItemClick(parent, view, position, id);
		}

		@Override
		public boolean validate(Object rawData) {
			// Only a null payload counts as failure; a payload that parses to null or an empty
			// list still returns true but adds nothing.
			if (rawData == null) {
				return false;
			}
			ArrayList<Object> result = parseList(rawData);
			if (result != null && result.size() != 0) {
				items.addAll(result);
				setItems(items);
				int size = items.size();
				if (pageCallback != null) {
					pageCallback.onProgress(size, pageSize);
				}
				// Example: with pageSize 20 and pages of 10 items, loadStopped stays false after
				// the first page (10) and is set after the second (20); once true it is not
				// cleared here.
				if (pageSize >= 0 && !loadStopped) {
					loadStopped = size >= pageSize;
				}
			}
			return true;
		}

		@Override
		public boolean isLoadStopped() {
			return loadStopped;
		}

		@Override
		public Object fetch(String url, int addtionalItemCount) throws Exception {
			return requestData(url, addtionalItemCount);
		}

		public void clearItems() {
			items.clear();
			setItems(items);
		}

	}

	public Object getItem(int position) {
		return pageAdapter.getItemAt(position);
	}

	@Override
	public void reload(String url) {
		loadStopped = false;
		// The stop flag and the items are reset before super.reload starts loading the first page
		// again.
		pageAdapter.clearItems();
		super.reload(url);
	}

	/**
	 * 标记为不再加载后续页面
	 */
	public void setNoMorePages() {
		loadStopped = true;
	}

	public UrlListLoadder(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public UrlListLoadder(Context context) {
		super(context);
		initViews();
	}

	private void initViews() {
		pageAdapter = new ListPageAdapter(getContext());
		addDataView(pageAdapter);
		pageAdapter.setRefreshListener(new ListRefreshListener(this));
	}

	public void bindPicBar(AutoScrollPicBar picBar, int height) {
		pageAdapter.addHeaderView(picBar, -1, height);
	}

	public AutoScrollPicBar getPicBar() {
		return (AutoScrollPicBar) pageAdapter.getHeaderView();
	}
}
