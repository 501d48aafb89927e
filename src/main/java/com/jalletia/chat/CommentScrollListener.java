/*
 * Asks the comment list for its next page whenever MyListView fires its refresh callback.
 */
package com.jalletia.chat;

import com.jalletia.util.MyListView;

class CommentScrollListener implements MyListView.OnRefreshListener
{
    final CommentList owner;

    CommentScrollListener(CommentList owner)
    {
        this.owner = owner;
    }

    @Override
    public void onRefresh()
    {
        owner.loadNextPage();
    }
}
