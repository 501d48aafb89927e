/*
 * Prepares the input for a reply: clears the text, sets a hint with the user's name, stores in the
 * tag a colored "name : " prefix followed by the quoted text, then focuses the field and shows the
 * keyboard. ChatSendCallback later sends that tag as the comment's quote, and
 * ChatSendResultCallback clears it.
 */
package com.jalletia.chat;

import com.jalletia.util.TextUtil;

class ChatViewReplyHandler implements ChatList.ReplyListener
{
    final ChatView chatView;

    ChatViewReplyHandler(ChatView chatView)
    {
        this.chatView = chatView;
    }

    @Override
    public void onReply(String name, String content)
    {
        chatView.inputEditText.setText("");
        String hint = "回复 " + name;
        String h = TextUtil.wrapColor(name + " : ", "#663300");
        chatView.inputEditText.setHint(hint);
        chatView.inputEditText.setTag(h + content);
        chatView.inputEditText.requestFocus();
        chatView.inputEditText.showKeyboard();
    }
}
