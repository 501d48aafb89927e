/*
 * On an avatar tap, bans the comment's user through UmengUtils with its name and userId, but only
 * on developer devices; elsewhere the tap does nothing.
 */
package com.jalletia.chat;

import android.view.View;

import com.jalletia.umeng.UmengUtils;
import com.jalletia.util.AppUtil;

class ChatUserClickListener implements View.OnClickListener
{
    final ChatList list;
    private final CommentItem comment;

    ChatUserClickListener(ChatList chatList, CommentItem comment)
    {
        this.list = chatList;
        this.comment = comment;
    }

    @Override
    public void onClick(View v)
    {
        if (AppUtil.isDeveloperDevice())
            UmengUtils.banUser(list.getContext(), comment.getName(), comment.getUserId());
    }
}
