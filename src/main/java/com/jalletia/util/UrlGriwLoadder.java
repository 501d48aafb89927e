/*
 * Paged grid built on UrlPageLoadder. PagedGridView serves as the page source: it fetches each
 * page through the abstract loadPage and merges the results into one growing item list shown in
 * the grid. Subclasses supply the loading, the item views and the click handling. reachedEnd,
 * totalCount and columns are shared between the grid and the outer class, and reload resets the
 * end flag and the items before the superclass reload.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

public abstract class UrlGriwLoadder extends UrlPageLoadder {
	public class PagedGridView extends MyGridView implements PageSource {
		ArrayList<Object> items = new ArrayList<Object>();

		public PagedGridView(Context context) {
			super(context);
		}

		@Override
		public Object fetch(String url, int page) throws Exception {
			return loadPage(url, page);
		}

		@Override
		public View getItemView(int position, View convertView,
				LayoutInflater inflater) {
			return UrlGriwLoadder.this
					.getItemView(position, convertView, inflater);
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			handleItemClick(parent, view, position, id);
		}

		@Override
		public boolean isLoadStopped() {
			return reachedEnd;
		}

		@Override
		public boolean validate(Object p) {
			// loadPage must return null or an ArrayList. Null fails validation, and any other type
			// makes the cast throw.
			if (p == null)
				return false;

			@SuppressWarnings("unchecked")
			ArrayList<Object> items = (ArrayList<Object>) p;
			if (items.size() != 0) {
				this.items.addAll(items);
				setItemsWithColumns(this.items, columns);
				int itemsCount = this.items.size();
				if (pageListener != null) {
					pageListener.onProgress(itemsCount, totalCount);
				}
				// Applies only with a known total: with totalCount 25 and pages of 10, reachedEnd
				// is set after the third page, when 25 items are held. Empty pages still validate
				// but change nothing.
				if (totalCount >= 0 && !reachedEnd) {
					reachedEnd = itemsCount >= totalCount;
				}
			}
			return true;
		}

		public void clearItems() {
			items.clear();
			setItemsWithColumns(items, columns);
		}
	}

	protected PagedGridView gridView;
	PageCallback pageListener = null;
	boolean reachedEnd = false;
	/**
	 * -1 means unknown, so the end is then reached only through setReachedEnd; reload leaves this
	 * value as it is.
	 */
	int totalCount = -1;
	int columns = 2;

	public UrlGriwLoadder(Context context) {
		super(context);
		initViews();
	}

	public UrlGriwLoadder(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public abstract View getItemView(int position, View convertView,
			LayoutInflater inflater);

	public abstract void handleItemClick(AdapterView<?> parent, View view,
			int position, long id);

	public abstract Object loadPage(String url, int page);

	public void setReachedEnd() {
		reachedEnd = true;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	private void initViews() {
		gridView = new PagedGridView(getContext());
		addDataView(gridView);
		gridView.setOnScrollCallback(new GriwRefreshListener(this));
	}

	@Override
	public void reload(String url) {
		reachedEnd = false;
		gridView.clearItems();
		super.reload(url);
	}

	public Object getItemAt(int position) {
		return gridView.getItemAtPosition(position);
	}

	public void setPageListener(PageCallback listener) {
		this.pageListener = listener;
	}

	public void setNumColumns(int nColumns) {
		this.columns = nColumns;
		this.gridView.setNumColumns(nColumns);
	}
}
