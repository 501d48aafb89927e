/*
 * ViewPager that shows one fragment per item of the list given to setPagerData.
 * FragmentPageAdapter builds a MyFragment for each item when asked, and that fragment gets its
 * view from the enclosing pager's createPageView, so subclasses only decide how one item looks.
 * nextPage and previousPage move one step, or show a toast instead at either end.
 */
package com.jalletia.viewpager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalletia.util.R;
import com.jalletia.util.ToastUtil;

import java.util.ArrayList;

public abstract class MyFragmentViewPager extends ViewPager {
	/**
	 * Holds each fragment the adapter creates, in creation order.
	 */
	ArrayList<MyFragment> fragments;
		
	private void initFragments(){
		fragments = new ArrayList<MyFragment>();
	}
	
	public MyFragmentViewPager(Context context) {
		super(context);
		// FragmentPagerAdapter tags its fragments with the pager's id, so the code-built pager
		// sets one here. The XML constructor keeps the id from its layout.
		this.setId(R.id.viewPager);
		this.initFragments();
	}
	
	public MyFragmentViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initFragments();
	} 
	
	public void setPagerData(FragmentManager fragmentManager,
			ArrayList<?> pages, int position){
		this.setAdapter(new FragmentPageAdapter(fragmentManager, pages));
		// Out-of-range positions, such as 2 for a two-item list or -1, are ignored rather than
		// clamped.
		if (pages.size()>position && position>=0)
			this.setCurrentItem(position);
	}
	
	private class FragmentPageAdapter extends FragmentPagerAdapter{   
		ArrayList<?> items;
		
		public FragmentPageAdapter(FragmentManager fragmentManager,
				ArrayList<?> items){
			super(fragmentManager);
			this.items = items;
		}
		
		@Override
		public Fragment getItem(int i) {
			Fragment fragment = new MyFragment(this.items.get(i));						
			MyFragmentViewPager.this.fragments.add((MyFragment)fragment);
			return fragment;
		}

		@Override
		public int getCount() {
			return this.items.size();
		}
		
		@Override
        public int getItemPosition(Object object){
            // POSITION_NONE makes notifyDataSetChanged treat every page as removed, so all pages
            // are placed again.
            return POSITION_NONE;
        }
	}	
	
	public void nextPage(){
        int current = this.getCurrentItem();
        // With 5 pages and current item 4, the toast shows instead of moving. getAdapter is called
        // here, so setPagerData must have run first.
        if (current==this.getAdapter().getCount()-1)
        	ToastUtil.showShortResource(this.getContext(), R.string.tip_no_behind);
        else this.setCurrentItem(current+1);
	}
	
	public void previousPage(){
		int current = this.getCurrentItem();
		if (current==0)
        	ToastUtil.showShortResource(this.getContext(), R.string.tip_no_front);
		else this.setCurrentItem(current-1);
	}

	public abstract View createPageView(LayoutInflater inflater, ViewGroup container, Object content);
	
	@SuppressLint("ValidFragment") 
	public class MyFragment extends Fragment {			
		private Object content;
		
		public MyFragment(Object content){
			this.content = content;
		}	
		 
		@Override
		public View onCreateView(LayoutInflater inflater,
				ViewGroup container, Bundle extras) {
			// The view comes from the pager instance that created this fragment, through the
			// inner-class link.
			return MyFragmentViewPager.this.createPageView(inflater, container, this.content);
		}		
	}
}
