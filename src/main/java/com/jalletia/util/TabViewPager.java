/*
 * Shows a fixed list of prepared views as swipeable pages. setPages wraps the list in a new
 * TabViewPagerAdapter and jumps to a page. The adapter adds a page's view to the pager when that
 * page is needed, removes it when the page is discarded, and uses the view itself as the page key.
 */
package com.jalletia.util;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class TabViewPager extends ViewPager {
	public static class TabViewPagerAdapter extends PagerAdapter {

		ArrayList<View> views;

		public TabViewPagerAdapter(ArrayList<View> views) {
			super();
			this.views = views;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(views.get(position));
		}

		@Override
		public int getCount() {
			return views.size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View v = views.get(position);
			// The view object itself is returned as the page key, which isViewFromObject matches
			// by identity.
			container.addView(v, 0);
			return v;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

	}

	ArrayList<View> pageViews;

	public TabViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPages(ArrayList<View> views, int i) {
		setAdapter(new TabViewPagerAdapter(views));
		setCurrentItem(i);
	}
}
