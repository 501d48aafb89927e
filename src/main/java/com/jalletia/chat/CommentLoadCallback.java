/*
 * Handles the result of a comment page fetch for a CommentList. It clears the loading flag and
 * bar, then appends the page to the static list shared by all CommentList instances and updates
 * the shared total. It then either redraws the comments or marks that no more pages exist.
 */
package com.jalletia.chat;

import com.jalletia.umeng.CommentFetcher;
import com.jalletia.util.AppUtil;
import com.jalletia.util.ToastUtil;
import com.umeng.socialize.bean.UMComment;

import java.util.List;

/**
 * Appends a fetched page to the shared static cache; an empty page marks the end.
 */
class CommentLoadCallback implements CommentFetcher.CommentFetchCallback
{
    final CommentList owner;

    CommentLoadCallback(CommentList owner)
    {
        this.owner = owner;
    }

    @Override
    public void onStart()
    {
    }

    @Override
    public void onResult(boolean success, List<UMComment> result, int total)
    {
        // Reset before the success check, so a failed fetch also frees the list for another load
        // and leaves the cached comments untouched.
        owner.isLoadingMore = false;
        AppUtil.toggleGone(owner.loadingBar, true);
        if (success && result != null)
        {
            for (UMComment comment : result)
                CommentList.comments.add(CommentItem.fromComment(comment));
            // The total never drops below what is cached: if the server says 20 but 25 are held,
            // totalCount becomes 25.
            CommentList.totalCount = Math.max(total, CommentList.comments.size());
            owner.isLoaded = true;
            if (result.size() > 0)
            {
                owner.showComments(CommentList.comments);
            }
            else
            {
                ToastUtil.show(owner.getContext(), "木有数据了，速度火钳刘明啊！", 1);
                owner.hasMore = false;
            }
            // After a refresh the list jumps back to its first row.
            if (owner.isRefreshing)
            {
                owner.isRefreshing = false;
                owner.chatList.setSelection(0);
            }
        }
    }
}
