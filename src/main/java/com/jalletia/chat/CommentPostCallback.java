package com.jalletia.chat;

import com.jalletia.umeng.CommentFetcher;
import com.jalletia.util.AppUtil;
import com.jalletia.util.ToastUtil;

/**
 * Reports the post to the callbacks given to load; a posted comment reloads the list from the start.
 */
class CommentPostCallback implements CommentFetcher.AckCallback
{
    final CommentList owner;

    CommentPostCallback(CommentList owner)
    {
        this.owner = owner;
    }

    /**
     * The posting flag and bar are cleared before the callbacks run, so a callback may post again.
     * Either callback may be null. A success reloads the list; a failure only toasts.
     */
    @Override
    public void onDone(boolean success)
    {
        owner.isPosting = false;
        AppUtil.toggleGone(owner.loadingBar, true);
        CommentFetcher.SimpleCallback callback = success ? owner.onSuccess : owner.onError;
        if (callback != null)
            callback.onDone(success);
        if (success)
            owner.refresh();
        else
            ToastUtil.show(owner.getContext(), "发送失败", 1);
    }
}
