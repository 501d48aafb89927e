/*
 * Reusable list widget: it inflates R.layout.my_list, wraps the MyBasicListView found there, and
 * feeds it an ItemAdapter built around this view, while subclasses supply createItemView and
 * onItemClicked. Item lists reach the adapter through setItems or loadFromDatabase, and clicks
 * come back through onItemClick, which shifts positions past an optional header. Many other
 * methods pass settings straight to the inner list.
 */
package com.jalletia.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class MyListView extends MyLinearLayout implements AdapterView.OnItemClickListener
{
	private MyBasicListView listView;
	private ItemAdapter adapter;

	public MyListView(Context context)
	{
		super(context);
		initViews();
	}

	public MyListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initViews();
	}

	public static interface OnRefreshListener
	{
		public abstract void onRefresh();
	}

	public void setRefreshListener(OnRefreshListener listener)
	{
		if (listener != null)
		{
			// A null listener leaves the current scroll listener in place; a non-null one replaces
			// whatever setOnScrollListener installed, since the list keeps a single scroll
			// listener.
			this.setOnScrollListener(new ScrollEndListener(this, listener));
		}
	}

	public abstract View createItemView(int position, View convertView, LayoutInflater inflater);

	public void setDividerHeight(int height)
	{
		// Swaps in a transparent divider so rows are separated by empty space of the given height.
		Drawable d = AppUtil.getDrawable2(R.drawable.transparent);
		setDivider(d);
		this.listView.setDividerHeight(height);
	}

	public void setListPadding(int p)
	{
		this.listView.setPadding(p, p, p, p);
		setDividerHeight(p);
	}

	public void setSelectorResource(int id)
	{
		listView.setSelector(id);
	}

	public void addFooterView(View v)
	{
		addFooterView(v, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}

	public void addFooterView(View v, int width, int height)
	{
		// The adapter is read first and set again after the footer is added, so the list rebuilds
		// its wrapped adapter; a null view just re-sets the same adapter.
		ListAdapter a = listView.getAdapter();
		if (v != null)
		{
			AbsListView.LayoutParams lp = new AbsListView.LayoutParams(width, height);
			v.setLayoutParams(lp);
			listView.addFooterView(v);
		}
		listView.setAdapter(a);
	}

	public void addHeaderView(View v)
	{
		addHeaderView(v, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}


	/**
	 * Holds the last header added; while it is non-null, onItemClick subtracts one from every
	 * position.
	 */
	View headerView = null;


	public void addHeaderView(View v, int width, int height)
	{
		ListAdapter a = listView.getAdapter();
		// The adapter is removed while the header is added and then restored, since older platform
		// versions refuse headers once an adapter is set. The header is added as not selectable.
		listView.setAdapter(null);
		if (v != null)
		{
			AbsListView.LayoutParams lp = new AbsListView.LayoutParams(width, height);
			v.setLayoutParams(lp);
			headerView = v;
			listView.addHeaderView(v, null, false);
		}
		listView.setAdapter(a);
	}

	public View getHeaderView() {
		return headerView;
	}

	private void initViews()
	{
		// The layout must be inflated first so R.id.list can be found; the defaults are a 1-pixel
		// divider and a selector drawn over the rows.
		inflateLayout(R.layout.my_list);
		listView = (MyBasicListView)findViewById(R.id.list);
		listView.setOnItemClickListener(this);
		adapter = new ItemAdapter(getContext(), new ListItemViewFactory(this));
		listView.setAdapter(adapter);
		listView.setDivider(AppUtil.getDrawable2(R.drawable.divider));
		listView.setDividerHeight(1);
		listView.setSelector(R.drawable.list_item_bg_selecotr);
		listView.setDrawSelectorOnTop(true);
	}

	public abstract void onItemClicked(AdapterView<?> av, View v, int position, long id);

	public Object getItemAt(int position)
	{
		return adapter.getItem(position);
	}

	public ArrayList<Object> getItems()
	{
		return adapter.getItems();
	}

	public int getItemCount() {
		return adapter.getCount();
	}

	public void setItems(ArrayList<?> items)
	{
		// Null becomes an empty list, so the adapter is never given null. The caller's list itself
		// is passed on, unlike the List overload below, which copies into a new ArrayList.
		if (items == null)
		{
			items = new ArrayList<Object>();
		}
		adapter.setItems(items);
	}

	public void setItems(List<?> items)
	{
		ArrayList<Object> list = new ArrayList<Object>();
		if (items != null)
		{
			list.addAll(items);
		}
		adapter.setItems(list);
	}

	public void refreshItems()
	{
		adapter.notifyDataSetChanged();
	}

	public void setOnScrollListener(AbsListView.OnScrollListener l)
	{
		listView.setOnScrollListener(l);
	}

	public void setDivider(Drawable d)
	{
		listView.setDivider(d);
	}

	public void setSelection(int position)
	{
		listView.setSelection(position);
	}

	public void setScrollbarEnabled(boolean enabled) {
		listView.setVerticalScrollBarEnabled(enabled);
	}

	public void setItemsSelectable(boolean selectable)
	{
		adapter.setEnabled(selectable);
	}

	public void onItemClick(AdapterView<?> av, View v, int position, long id)
	{
		// ListView positions count the header row, so with a header the first data row arrives as
		// 1 and is reported as 0.
		position -= (headerView != null) ? 1 : 0;
		onItemClicked(av, v, position, id);
	}

	public void loadFromDatabase(String sql, MyGridView.CursorMapper mapper)
	{
		final ArrayList<Object> rows = new ArrayList<Object>();
		// The collector receives the mapper and the rows list; whatever it adds to rows while each
		// result row is visited becomes the new item list.
		MyDBManager.queryForEach(sql, new ListCursorCollector(this, mapper, rows));
		setItems(rows);
	}

	public void reload()
	{
		listView.expand();
	}
	
	public void setOnCreateContextMenuListener(View.OnCreateContextMenuListener l)
	{
		listView.setOnCreateContextMenuListener(l);
	}
}
