/*
 * Runs once login succeeds for a send: clears input focus, builds a comment from the captured text
 * plus the input's tag, which ChatViewReplyHandler sets to a quoted reply, and hands it to
 * ChatView.sendComment. A null tag becomes an empty quote.
 */
package com.jalletia.chat;

import com.jalletia.community.CommunityHelper;
import com.umeng.socialize.bean.UMComment;

class ChatSendCallback implements CommunityHelper.LoginCallback
{
    private final ChatSendClickListener sendClickListener;
    private final String text;

    ChatSendCallback(ChatSendClickListener sendClickListener, String text)
    {
        this.sendClickListener = sendClickListener;
        this.text = text;
    }

    @Override
    public void onLoggedIn()
    {
        sendClickListener.chatView.inputEditText.clearFocus();
        String tag = (String) sendClickListener.chatView.inputEditText.getTag();
        if (tag == null)
            tag = "";
        UMComment newComment = CommentItem.buildComment(text, tag);
        sendClickListener.chatView.sendComment(sendClickListener.chatView.getContext(),
                sendClickListener.chatView.commentManager, newComment);
    }
}
