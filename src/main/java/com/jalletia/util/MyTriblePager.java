/*
 * Three-page fragment pager: setupPages hands the three ViewPageType markers to setPagerData in
 * the order left, middle, right, and createPageView maps each marker back to the matching subclass
 * method. Because of that order the middle page sits at index 1.
 */
package com.jalletia.util;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalletia.viewpager.MyFragmentViewPager;

import java.util.ArrayList;

public abstract class MyTriblePager extends MyFragmentViewPager {

	public static enum ViewPageType {
		VIEW_PAGE_TYPE_LEFT,
		VIEW_PAGE_TYPE_RIGHT,
		VIEW_PAGE_TYPE_MIDDLE;
	}
	
	public MyTriblePager(Context context, AttributeSet attrs) {
		super(context, attrs);
		
	}

	public void setupPages(FragmentManager fm, int IDView) {
		ArrayList<Object> list = new ArrayList<Object>();
		
		list.add(ViewPageType.VIEW_PAGE_TYPE_LEFT);
		list.add(ViewPageType.VIEW_PAGE_TYPE_MIDDLE);
		list.add(ViewPageType.VIEW_PAGE_TYPE_RIGHT);
		super.setPagerData(fm, list, IDView);
		
	}
	
	
    @Override
    public View createPageView(LayoutInflater inflater, ViewGroup cont, Object type) {
    	View result = null;
    	// Page data must be non-null ViewPageType values for the cast and switch; the result is
    	// whatever the chosen subclass method returns.
    	switch ((ViewPageType)type) {
    	case VIEW_PAGE_TYPE_LEFT:
    		result = createLeftView(inflater, cont);
    		break;
    	case VIEW_PAGE_TYPE_MIDDLE:
    		result = createMiddleView(inflater, cont);
    		break;
    	case VIEW_PAGE_TYPE_RIGHT:
    		result = createRightView(inflater, cont);
    		break;
    	}
    	
    	return result;
    }
    
    public abstract View createLeftView(LayoutInflater inflater, ViewGroup cont);
    public abstract View createRightView(LayoutInflater inflater, ViewGroup cont);
    public abstract View createMiddleView(LayoutInflater inflater, ViewGroup cont);
	
	

}
