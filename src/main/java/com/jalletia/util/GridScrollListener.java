/*
 * Load-more trigger for a grid: when scrolling stops and the last item is visible, it calls the
 * refresh listener.
 */
package com.jalletia.util;

import android.widget.AbsListView;

class GridScrollListener implements AbsListView.OnScrollListener {
	final MyGridView gridView;
	private final MyListView.OnRefreshListener listener;
	GridScrollListener(MyGridView instance, MyListView.OnRefreshListener l) {
		gridView = instance;
		listener = l;
	}
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only the idle state counts, so refresh fires once per stop rather than on every scroll
        // frame. With 20 items, a last visible position of 19 equals count - 1 and triggers it.
        // The listener must not be null.
        switch (scrollState) {  
        case SCROLL_STATE_IDLE:  
            //判断滚动到底部  
            if(view.getLastVisiblePosition() == (view.getCount()-1)){  
                listener.onRefresh();  
            }
            break;
	    default:
		break;
        }
	
	}
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	
	}
}
