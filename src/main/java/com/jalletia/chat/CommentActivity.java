/*
 * Opens a ChatView for a given item's comments instead of the default thread. launch passes the
 * item key as chat_key and turns the default mode off so ChatActivity uses that key, and CLEAR_TOP
 * removes activities above an existing instance in the task. After creation the nav bar is shown
 * and the action is disabled.
 */
package com.jalletia.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalletia.util.AppUtil;
import com.jalletia.util.R;

public class CommentActivity extends ChatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        showNavBar();
        disableAction();
    }

    public static void launch(Context context, ChatKeys.ChatKey itemKey)
    {
        Bundle args = createPageArgs(itemKey.getCategory());
        args.putString(AppUtil.getString2(R.string.chat_key), itemKey.getKey());
        args.putBoolean(AppUtil.getString2(R.string.shuiqu_mode), false);
        Intent intent = new Intent(context, CommentActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(args);
        context.startActivity(intent);
    }
}
