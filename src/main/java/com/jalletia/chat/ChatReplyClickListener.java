/*
 * On a reply button tap, reads the row holder that ChatList.createItemView stored in the button's
 * tag and passes that row's name and contentView text to the list's ReplyListener, if one is set.
 */
package com.jalletia.chat;

import android.view.View;

class ChatReplyClickListener implements View.OnClickListener
{
    final ChatList list;

    ChatReplyClickListener(ChatList list)
    {
        this.list = list;
    }

    @Override
    public void onClick(View v)
    {
        if (list.replyListener != null)
        {
            ChatList.ChatItemViewHolder holder = (ChatList.ChatItemViewHolder) v.getTag();
            list.replyListener.onReply(holder.nameView.getText().toString(), holder.contentView.getText().toString());
        }
    }
}
