/*
 * Next-page icon handler that turns the pager one page forward. On the first click for each pager
 * it also shows a toast hint about swiping.
 */
package com.jalletia.viewpager;

import android.view.View;

import com.jalletia.util.ToastUtil;

class PageTurnClickListener implements View.OnClickListener {
	final MyPageViewPager pager;

	PageTurnClickListener(MyPageViewPager pager){
		this.pager = pager;
	}
	
	@Override
	public void onClick(View view) {
	    this.pager.nextPage();
	    if (!pager.hasShownTip) {
	    	pager.hasShownTip = true;
	    	ToastUtil.show(this.pager.getContext(), "手指滑动屏幕能前后翻页哦~");
	    }
	}
}
