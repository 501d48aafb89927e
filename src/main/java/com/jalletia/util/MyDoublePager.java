/*
 * Fragment pager with at most two pages, whose content subclasses supply. initPages builds the
 * page list: the left marker unless setHideLeft(true) was called first, then the right marker. It
 * passes the list and the start index to setPagerData. createPageView maps each marker back to
 * createLeftPage or createRightPage.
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

public abstract class MyDoublePager extends MyFragmentViewPager {
    public enum ViewPageType {
        VIEW_PAGE_TYPE_LEFT,
        VIEW_PAGE_TYPE_RIGHT,
    }
    
    private boolean hideLeft = false;
    
    /**
     * Takes effect only on the next initPages call.
     */
    public void setHideLeft(boolean hideLeft) {
        this.hideLeft = hideLeft;
    }

    public MyDoublePager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    /**
     * curIndex counts within the built list, so with the left page hidden, index 0 is the right
     * page.
     */
    public void initPages(FragmentManager fm, int curIndex) {
        ArrayList<Object> pageDataList = new ArrayList<>();
        if (!hideLeft) {
            pageDataList.add(ViewPageType.VIEW_PAGE_TYPE_LEFT);
        }
        pageDataList.add(ViewPageType.VIEW_PAGE_TYPE_RIGHT);
        super.setPagerData(fm, pageDataList, curIndex);
    }
    
    @Override
    public View createPageView(LayoutInflater inflater, ViewGroup container, Object pageObject) {
        // Page objects come from initPages, so the cast holds, and anything other than the left
        // marker gets the right page.
        final ViewPageType viewPageType = (ViewPageType) pageObject;
        if (viewPageType == ViewPageType.VIEW_PAGE_TYPE_LEFT) {
            return createLeftPage(inflater, container);
        } else {
            return createRightPage(inflater, container);
        }
    }
    
    abstract public View createLeftPage(LayoutInflater inflater, ViewGroup container);
    
    abstract public View createRightPage(LayoutInflater inflater, ViewGroup container);
}
