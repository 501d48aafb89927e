/*
 * Calls the list's refresh listener when scrolling comes to rest with the last item visible.
 */
package com.jalletia.util;

import android.widget.AbsListView;

class ScrollEndListener implements AbsListView.OnScrollListener {
    ScrollEndListener(MyListView listView, MyListView.OnRefreshListener listener) {
        this.listView = listView;
        this.listener = listener;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case SCROLL_STATE_IDLE:
                // scrolling stopped on the last item
                if (view.getLastVisiblePosition() == view.getCount() - 1) {
                    listener.onRefresh();
                }
                break;
            default:
                break;
        }
    }

    final MyListView listView;
    private final MyListView.OnRefreshListener listener;
}
