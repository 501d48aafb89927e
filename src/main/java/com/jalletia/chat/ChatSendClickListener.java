/*
 * Starts a send from the send button. It does nothing while the view is sending or loading, shows
 * a toast for input that is blank after trimming, and otherwise asks CommunityHelper to log in if
 * needed, with ChatSendCallback carrying the trimmed text.
 */
package com.jalletia.chat;

import android.view.View;

import com.jalletia.community.CommunityHelper;
import com.jalletia.util.ToastUtil;

class ChatSendClickListener implements View.OnClickListener
{
    final ChatView chatView;

    ChatSendClickListener(ChatView chatView)
    {
        this.chatView = chatView;
    }

    @Override
    public void onClick(View v)
    {
        if (!chatView.isBusy())
        {
            String text = chatView.inputEditText.getText().toString().trim();
            if (text.length() == 0)
            {
                ToastUtil.show(v.getContext(), "发言不能为空");
            }
            else
            {
                CommunityHelper.loginIfNeeded(chatView.getContext(), chatView.sdk, true,
                        new ChatSendCallback(this, text));
            }
        }
    }
}
