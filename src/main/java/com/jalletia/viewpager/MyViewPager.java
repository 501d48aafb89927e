/*
 * ViewPager over a plain list of objects, with views built by the subclass's createItemView. Its
 * ListPagerAdapter is created and attached in the constructor, and setItems replaces the list
 * contents in place and notifies the adapter.
 */
package com.jalletia.viewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class MyViewPager extends ViewPager {
	ListPagerAdapter adapter;
	
	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.adapter = new ListPagerAdapter();
		this.setAdapter(adapter);
	}

	public abstract View createItemView(int position, Object content);
	
	public void setItems(ArrayList<Object> items, int position){
		// Items are copied into the adapter's own list, so later changes to the caller's list
		// don't reach the pager. Clearing first keeps old items from mixing with new ones.
		this.adapter.items.clear();
		this.adapter.items.addAll(items);
		adapter.notifyDataSetChanged();
		// Out-of-range positions are ignored rather than clamped.
		if (items.size()>position && position>=0)
			this.setCurrentItem(position);
	}
	
	class ListPagerAdapter extends PagerAdapter{
		ArrayList<Object> items = new ArrayList<Object>();
		
		@Override
		public int getCount() {
			return this.items.size();
		}
		
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View view = MyViewPager.this.createItemView(position, this.items.get(position));			
			container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			return view;
		}
		
		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Each page's key object is its own view, the same object instantiateItem returns and
			// destroyItem removes.
			return view == object;
		}
	        
		@Override
	    public void destroyItem(ViewGroup container, int position, Object object) {
	        container.removeView((View)object);
	    }	
		
		@Override
        public int getItemPosition(Object obj) {
            return POSITION_NONE;
        }
	}
}
