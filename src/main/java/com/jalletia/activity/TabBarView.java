/*
 * Vertical layout for an ActivityGroup that holds a radio-button tab bar, the current tab's
 * embedded activity view and an optional banner ad. setTabs builds one button per TabItem, tags it
 * with its index and shows tab 0; TabCheckListener then calls showTab for each checked button.
 * showTab swaps the embedded activity's decor view in at index 0 or 1, so the tabs sit below the
 * content when reversed and above it otherwise.
 */
package com.jalletia.activity;

import android.app.ActivityGroup;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.jalletia.advertise.GdtAd;
import com.jalletia.umeng.XiaomiPrefs;
import com.jalletia.util.AppUtil;
import com.jalletia.util.FlowRadioGroup;
import com.jalletia.util.MyRadioButton;
import com.jalletia.util.R;

import java.util.ArrayList;

public class TabBarView extends LinearLayout
{
	static final int tabHeight = AppUtil.getDimensionPixelSize2(R.dimen.dp35);

	public static class TabItem
	{
		String title;
		Class<?> target;
		Bundle extras;
		int index;

		public TabItem(String t, Class<?> c)
		{
			this(t, c, null);
		}

		public TabItem(String t, Class<?> c, Bundle b)
		{
			this.title = t;
			this.target = c;
			this.extras = b;
		}
	}

	public static class TabBuilder
	{
		ArrayList<TabItem> items = new ArrayList<TabItem>();
		String selectedTitle = null;

		public void addTab(boolean exclusive, String title, Class<?> cls, Bundle b)
		{
			// Exclusive tabs are dropped whenever XiaomiPrefs.refreshXiaomiFlag() returns true.
			if (exclusive && XiaomiPrefs.refreshXiaomiFlag())
			{
				return;
			}
			items.add(new TabItem(title, cls, b));
		}
		public void addTabSimple(boolean exclusive, String title, Class<?> cls)
		{
			this.addTab(exclusive, title, cls, null);
		}
		public void setSelectedTitle(String selectedTitle)
		{
			this.selectedTitle = selectedTitle;
		}
	}

	TabBuilder tabs;

	private FlowRadioGroup tabGroup;
	View currentView = null;
	GdtAd.GdtBannerAd adView = null;

	/**
	 * Zero height with weight 1 lets the content take all the height left after the fixed-height
	 * tab bar and the ad.
	 */
	LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT, 0, 1.0f);

	boolean reversed;

	ActivityGroup group;

	public TabBarView(Context context, boolean reversedLayout)
	{
		super(context);
		this.reversed = reversedLayout;
		// The context must be an ActivityGroup; its local activity manager hosts each tab's
		// activity.
		group = (ActivityGroup) context;
		this.setOrientation(VERTICAL);
		tabGroup = (FlowRadioGroup) AppUtil.inflateView(R.layout.main_tab_view);
		addView(tabGroup, android.view.ViewGroup.LayoutParams.FILL_PARENT, tabHeight);
	}

	public void scheduleAd()
	{
		// The ad is inserted at getOrientationIndex() + childCount - 1, right after the content.
		// Unreversed [tabs, content] gives 1+2-1=2, which appends it; reversed [content, tabs]
		// gives 0+2-1=1, which places it between them.
		AppUtil.postDelayed2(new AdViewRunnable(this), 50);
	}

	public void destroyAd()
	{
		if (adView != null)
			adView.updateVisibility();
	}

	private MyRadioButton createTabButton(String title, int index)
	{
		MyRadioButton ret = MyRadioButton.createRadioButton();
		ret.setText(title);
		ret.setTag(index);
		ret.setTextColor(AppUtil.getColorStateList2(R.drawable.tab_host_bar_font_selector));
		ret.setBackgroundResource(R.drawable.s_btn_checked_gray_black);
		return ret;
	}

	public void setTabs(TabBuilder builder)
	{
		this.tabs = builder;
		// The builder needs at least one tab, since buttons[0] is read below.
		int count = tabs.items.size();
		MyRadioButton[] buttons = new MyRadioButton[count];
		for (int i = 0; i < count; i++)
		{
			TabItem item = tabs.items.get(i);
			item.index = i;
			buttons[i] = this.createTabButton(item.title, item.index);
		}
		tabGroup = (FlowRadioGroup) this.findViewById(R.id.main_menu_bar);
		tabGroup.setViews(buttons, 0);
		tabGroup.setColumnCount(buttons.length);

		tabGroup.setOnCheckedChangeListener(new TabCheckListener(this));
		group.getWindow().setBackgroundDrawableResource(android.R.color.black);

		showTab((Integer) buttons[0].getTag());
	}

	void showTab(int index)
	{
		if (currentView != null)
		{
			this.removeView(currentView);
			currentView = null;
		}

		TabItem item = tabs.items.get(index);

		// A selected title, when set, replaces every tab's own title in the page arguments.
		String title = (tabs.selectedTitle == null) ? item.title : tabs.selectedTitle;

		Intent intent = new Intent(group, item.target);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		Bundle b = new Bundle();
		if (item.extras != null)
		{
			// Tab extras go in first, so page arguments built from the title override any keys the
			// two share.
			b.putAll(item.extras);
		}
		b.putAll(MyPageActivity.createPageArgs(title));
		intent.putExtras(b);
		// Every tab is started under the same id, "subActivity".
		currentView = group.getLocalActivityManager().startActivity("subActivity", intent).getDecorView();

		this.addView(currentView, this.getOrientationIndex(), contentParams);
	}

	int getOrientationIndex()
	{
		return reversed ? 0 : 1;
	}

	public void setTabsVisible(boolean visible)
	{
		AppUtil.toggleGone(tabGroup, visible);
	}
}
