/*
 * Hides the input field's soft keyboard whenever that field loses focus; gaining focus does
 * nothing.
 */
package com.jalletia.chat;

import android.view.View;

class ChatFocusListener implements View.OnFocusChangeListener
{
    final ChatView chatView;

    ChatFocusListener(ChatView chatView)
    {
        this.chatView = chatView;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
        if (!hasFocus)
        {
            chatView.inputEditText.hideKeyboard();
        }
    }
}
