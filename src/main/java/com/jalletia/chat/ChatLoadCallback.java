/*
 * Handles the result of one comment page fetch for a ChatView. It clears the loading state,
 * appends converted comments to ChatView's static list and redraws, or marks that no pages remain
 * when one comes back empty. It also finishes a refresh by jumping to the top and shows the send
 * confirmation when a send led to this load.
 */
package com.jalletia.chat;

import com.jalletia.umeng.CommentFetcher;
import com.jalletia.util.AppUtil;
import com.jalletia.util.ToastUtil;
import com.umeng.socialize.bean.UMComment;

import java.util.List;

class ChatLoadCallback implements CommentFetcher.CommentFetchCallback
{
    final ChatView chatView;

    ChatLoadCallback(ChatView chatView)
    {
        this.chatView = chatView;
    }

    @Override
    public void onStart()
    {
    }

    @Override
    public void onResult(boolean success, List<UMComment> result, int total)
    {
        // Loading ends and the bar hides whatever the result, so a failed fetch can be retried.
        chatView.loading = false;
        AppUtil.toggleGone(chatView.loadingBar, true);
        // On failure or a null result nothing else changes: the list, hasMore, sendPending and
        // refreshing keep their values.
        if (success && result != null)
        {
            int added = result.size();
            for (int i = 0; i < added; ++i)
            {
                CommentItem item = CommentItem.fromComment(result.get(i));
                ChatView.comments.add(item);
            }
            // Example: total 40 with 45 items held gives 45, so a total lower than the items
            // already held never lowers the count.
            ChatView.replyCount = Math.max(total, ChatView.comments.size());
            if (added > 0)
            {
                chatView.showComments(ChatView.comments);
                if (chatView.sendPending)
                {
                    // Only a non-empty page clears sendPending; after an empty page the flag stays
                    // set for a later load.
                    chatView.sendPending = false;
                    ToastUtil.show(chatView.getContext(), "发送成功");
                }
            }
            else
            {
                ToastUtil.show(chatView.getContext(), "木有数据了，速度火钳刘明啊！", 1);
                chatView.hasMore = false;
            }

            if (chatView.refreshing)
            {
                chatView.refreshing = false;
                // refresh emptied the list before this load, so position 0 shows the reloaded list
                // from its start.
                chatView.listView.setSelection(0);
            }
        }
    }
}
