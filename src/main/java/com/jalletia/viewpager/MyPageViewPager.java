/*
 * Fragment pager whose pages are built from the frame_page layout. Each page gets its title and
 * content view from the subclass, has ads switched off, sends its back button through
 * PageClickDelegate and gets a next-page icon wired to PageTurnClickListener.
 */
package com.jalletia.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalletia.util.MyPage;
import com.jalletia.util.R;

public abstract class MyPageViewPager extends MyFragmentViewPager {
	OnClickListener nextClickListener;
	/**
	 * Set by PageTurnClickListener the first time its swipe hint toast is shown, so the hint
	 * appears once per pager.
	 */
	boolean hasShownTip = false;
	
	public MyPageViewPager(Context context) {
		super(context);
	}	
	
	public MyPageViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	} 	
	
	public void setNextClickListener(OnClickListener nextClickListener){
		this.nextClickListener = nextClickListener;
	}
	
	@Override
	public View createPageView(LayoutInflater inflater, ViewGroup container, Object content) {			
		MyPage pageView = (MyPage) inflater.inflate(R.layout.frame_page, container, false);
		pageView.setAdEnabled(false);		
		// The delegate reads nextClickListener at click time, so setNextClickListener may be
		// called after pages are built.
		pageView.backButton.setOnClickListener(new PageClickDelegate(this));	    

	    pageView.setTitle(this.getPageTitle(content));	
		pageView.addContent(this.createContentView(content));	
		pageView.addActionIcon(R.drawable.next_page, new PageTurnClickListener(this));
		
		return pageView;
	}	
	
	public abstract String getPageTitle(Object content);
	
	public abstract View createContentView(Object content);
}
