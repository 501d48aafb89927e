/*
 * Passes a page's back-button click on to the pager's nextClickListener, and does nothing while
 * none is set.
 */
package com.jalletia.viewpager;

import android.view.View;

class PageClickDelegate  implements View.OnClickListener {
	final MyPageViewPager pager;
	
	PageClickDelegate(MyPageViewPager pager){
		this.pager = pager;
	}
	
	@Override
	public void onClick(View view) {
	    if (this.pager.nextClickListener!=null) {
	    	this.pager.nextClickListener.onClick(view);
	    }
	}
}
