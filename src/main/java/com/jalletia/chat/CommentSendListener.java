/*
 * Handles the send button of the article comment inputer. It saves the trimmed text on the owner
 * and posts it once CommunityHelper reports a login.
 */
package com.jalletia.chat;

import com.jalletia.community.CommunityHelper;
import com.jalletia.util.ToastUtil;
import com.jalletia.util.UMEmojiTextInputer;

/**
 * Keeps the text in the list's content field and posts it once the user is logged in.
 */
class CommentSendListener implements UMEmojiTextInputer.SendListener, CommunityHelper.LoginCallback
{
    final ArticleCommentList owner;

    CommentSendListener(ArticleCommentList owner)
    {
        this.owner = owner;
    }

    @Override
    public boolean onSend(String text)
    {
        // false tells the inputer the text was not sent; this happens while a request is busy and
        // for blank text.
        if (owner.isBusy())
            return false;
        // Kept on the owner because onLoggedIn takes no text and reads it from there.
        owner.content = text.trim();
        if (owner.content.length() == 0)
        {
            ToastUtil.show(owner.getContext(), "发言不能为空");
            return false;
        }
        CommunityHelper.loginIfNeeded(owner.getContext(), owner.communitySdk, true, this);
        return true;
    }

    @Override
    public void onLoggedIn()
    {
        owner.postComment(CommentItem.buildComment(owner.content, ""));
    }
}
