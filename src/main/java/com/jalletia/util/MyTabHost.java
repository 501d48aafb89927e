/*
 * Tab widget inflated from R.layout.my_tab_host: a bar of title TextViews above a TabViewPager
 * showing one panel view per tab, plus a cursor image. setTabs builds titles and pages from a
 * TabItemList, and panels may carry a TabTag whose listener is told on each dispatch whether it is
 * the first. Title clicks and page changes go to handlers created in initView with this host.
 */
package com.jalletia.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalletia.umeng.XiaomiPrefs;

import java.util.ArrayList;

public class MyTabHost extends MyLinearLayout {
	public static class TabItem {
		public TabItem(String title, View view, OnTabSelectedListener listener) {
			this.title = title;
			this.view = view;
			if (listener != null) {
				// The panel's tag is taken by the TabTag, so panel views should not use their tag
				// otherwise; with a null listener no tag is set and dispatches skip the panel.
				view.setTag(new TabTag(listener));
			}
		}
		
		public TabItem(int titleResId, View view, OnTabSelectedListener listener)
		{
			this(AppUtil.getString2(titleResId), view, listener);
		}

		public TabItem(int titleResId, int viewResId, OnTabSelectedListener listener)
		{
			this(titleResId, AppUtil.inflateView(viewResId), listener);
		}

		public String title;
		public View view;
	}

	TabViewPager viewPager;
	private MyLinearLayout tabBar;
	TextView[] tabTitles;
	ArrayList<View> tabViews;
	View.OnClickListener tabClickListener;
	ImageView cursor;
	ColorStateList textColor = null;
	/**
	 * selectTab reads this index but does not update it, so its callers must.
	 */
	int currentIndex;

	public MyTabHost(Context ctx, AttributeSet attrs) {
		super(ctx, attrs);
		initView();
	}

	public MyTabHost(Context ctx) {
		super(ctx);
		initView();
	}

	/**
	 * Call before setTabs: the text colour is only applied to titles created afterwards.
	 */
	public void setWhiteStyle() {
		tabBar.setBackgroundResource(R.drawable.tab_host_bar_white);
		textColor = AppUtil.getColorStateList2(R.drawable.tab_bar_item_selector_brown);
		cursor.setImageResource(R.drawable.tab_item_cursor_red);
		
		findViewById(R.id.cursor_container).setBackgroundColor(Color.parseColor("#FFcfcfcf"));
	}

	void selectTab(int idx) {
		tabTitles[currentIndex].setSelected(false);
		tabTitles[idx].setSelected(true);
	}

	private void initView() {
		inflateLayout(R.layout.my_tab_host);
		
		viewPager = (TabViewPager) findViewById(R.id.tab_view_pager);
		tabBar = (MyLinearLayout) findViewById(R.id.tab_navigation_bar);
		tabBar.setOrientation(HORIZONTAL);
		cursor = (ImageView) findViewById(R.id.tab_item_cursor);
		viewPager.setOnPageChangeListener(new PageChangeListener(this));
		tabClickListener = new TabClickListener(this);
	}

	void dispatchTabSelected(View v, int idx)
	{
		TabTag tt = (TabTag)v.getTag();
		if (tt != null) {
			// first is true only on the first dispatch for a panel; the count rises on every
			// dispatch, including the default tab's in setTabs.
			tt.listener.onSelected(v, idx, (tt.clickCount == 0));
			tt.clickCount++;
		}
	}

	public void setTabs(TabItemList tabItemList, int defaultTab) {
		ArrayList<TabItem> items = tabItemList.items;
		int N = items.size();
		// The cursor gets weight 3/N: 1.0 for three tabs, 0.75 for four.
		cursor.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, ((float)3)/N));

		tabTitles = new TextView[N];
		// One shared LayoutParams with width 0 and weight 1 splits the bar equally among the
		// titles; each title's tag holds its index.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
		lp.weight = 1.0f;

		tabViews = new ArrayList<View>();
		for (int idx = 0; idx < N; ++idx) {
			TabItem item = items.get(idx);
			View view = item.view;
			tabViews.add(view);
			tabTitles[idx] = (TextView)AppUtil.inflateView(R.layout.my_tab_bar_item);
			tabTitles[idx].setText(item.title);
			tabTitles[idx].setOnClickListener(tabClickListener);
			tabTitles[idx].setTag(idx);
			if (textColor != null)
			{
				tabTitles[idx].setTextColor(textColor);
			}
			tabBar.addView(tabTitles[idx], lp);
			// defaultTab should be a valid index: otherwise no tab is selected, yet currentIndex
			// still takes it and selectTab later reads tabTitles at that index.
			if (defaultTab == idx)
			{
				dispatchTabSelected(view, idx);
				tabTitles[idx].setSelected(true);
			}
		}
		currentIndex = defaultTab;
		// The offscreen limit equals the tab count, so every panel stays attached.
		viewPager.setOffscreenPageLimit(tabViews.size());
		viewPager.setPages(tabViews, defaultTab);
	}

	public void setTabBarBackground(int resId)
	{
		tabBar.setBackgroundResource(resId);
	}

	/**
	 * Moves the pager to index 0 of its parent, which must be a LinearLayout; there it is laid out
	 * before the other children.
	 */
	public void bringViewPagerToFront() {
		LinearLayout p = (LinearLayout)viewPager.getParent();
		p.removeView(viewPager);
		p.addView(viewPager, 0);
	}
	
	public static class TabItemList
	{
		ArrayList<TabItem> items = new ArrayList<TabItem>();
		// a tab passed with enabled set is left out while the flag is set
		public void addTab(boolean enabled, String title, View view, OnTabSelectedListener listener)
		{
			if (!enabled || !XiaomiPrefs.refreshXiaomiFlag())
			{
				items.add(new TabItem(title, view, listener));
			}
		}
		
		public void addScrollableTab(boolean enabled, String title, View view, OnTabSelectedListener listener)
		{
			// The view goes into a ScrollView with fillViewport, so short content still fills the
			// page; the view must not already have a parent.
			ScrollView sv = new ScrollView(view.getContext());
			sv.setFillViewport(true);
			sv.addView(view);
			addTab(enabled, title, sv, listener);
		}
	}
	
	public static class TabTag
	{
		OnTabSelectedListener listener;
		int clickCount = 0; 
		public TabTag(OnTabSelectedListener l)
		{
			listener = l;
		}
	}

	public static interface OnTabSelectedListener
	{
		public abstract void onSelected(View panel, int idx, boolean first);
	}
}
