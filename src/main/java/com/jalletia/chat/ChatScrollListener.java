/*
 * Asks ChatView.loadMore for the next page when scrolling stops with the last item visible;
 * loadMore itself ignores the call while busy or when no more pages exist.
 */
package com.jalletia.chat;

import android.widget.AbsListView;

class ChatScrollListener implements AbsListView.OnScrollListener
{
    final ChatView chatView;

    ChatScrollListener(ChatView chatView)
    {
        this.chatView = chatView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
        switch (scrollState)
        {
        case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
            // Example: 20 items with last visible position 19 loads, 18 does not; only the idle
            // state is checked, so a fling loads nothing until it settles.
            if (view.getLastVisiblePosition() == view.getCount() - 1)
            {
                chatView.loadMore();
            }
            break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount)
    {
    }
}
