/*
 * Clears the input's focus, which lets ChatFocusListener hide the keyboard, then asks the ChatView
 * to reload from the first page.
 */
package com.jalletia.chat;

import android.view.View;

class ChatRefreshClickListener implements View.OnClickListener
{
    final ChatView chatView;

    ChatRefreshClickListener(ChatView chatView)
    {
        this.chatView = chatView;
    }

    @Override
    public void onClick(View v)
    {
        chatView.inputEditText.clearFocus();
        chatView.refresh();
    }
}
