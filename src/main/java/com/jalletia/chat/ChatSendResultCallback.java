/*
 * Ends a send: clears the sending flag, then on success resets the input text, hint and reply tag,
 * sets sendPending and posts a refresh; on failure it shows a toast and keeps the typed text.
 */
package com.jalletia.chat;

import com.jalletia.umeng.CommentFetcher;
import com.jalletia.util.ToastUtil;

class ChatSendResultCallback implements CommentFetcher.AckCallback
{
    final ChatView chatView;

    ChatSendResultCallback(ChatView chatView)
    {
        this.chatView = chatView;
    }

    @Override
    public void onDone(boolean success)
    {
        chatView.sending = false;
        if (success)
        {
            chatView.inputEditText.setText("");
            chatView.inputEditText.setHint("");
            chatView.inputEditText.setTag(null);
            chatView.sendPending = true;
            // sending is already false here, so isBusy does not block the posted refresh unless a
            // load is still running.
            chatView.inputEditText.post(new ChatRefreshRunnable(this));
        }
        else
        {
            ToastUtil.show(chatView.getContext(), "发送失败", 1);
        }
    }
}
