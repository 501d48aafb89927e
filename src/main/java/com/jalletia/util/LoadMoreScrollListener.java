/*
 * Asks the NetworkList to load its next page when scrolling comes to rest with the last item on
 * screen.
 */
package com.jalletia.util;

import android.widget.AbsListView;

class LoadMoreScrollListener implements AbsListView.OnScrollListener
{
    final NetworkList networkList;

    LoadMoreScrollListener(NetworkList networkList)
    {
        this.networkList = networkList;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount)
    {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
        switch (scrollState)
        {
        case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
        {
            // This is checked only when scrolling settles, not in onScroll, so one stop at the end
            // makes one load request. With 20 items, the request fires only once position 19 is
            // visible.
            if (view.getLastVisiblePosition() == (view.getCount() - 1))
            {
                // 加载更多
                networkList.loadData();
            }
            break;
        }
        default:
            break;
        }
    }
}
