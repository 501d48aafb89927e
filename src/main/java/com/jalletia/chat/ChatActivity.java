/*
 * Hosts a ChatView page and picks its comment thread from the launch extras. In the default mode
 * the key is the app name plus a fixed suffix and, unless the sub-page flag is false, the activity
 * is first set up as a page; otherwise the key comes from the chat_key extra, and an id extra
 * overrides both. On destroy it reports the reply count and first comment to a static callback.
 */
package com.jalletia.chat;

import android.os.Bundle;

import com.jalletia.activity.ActivityHelper;
import com.jalletia.activity.MyPageActivity;
import com.jalletia.umeng.CommentPrefetcher;
import com.jalletia.util.AppUtil;
import com.jalletia.util.R;

public class ChatActivity extends MyPageActivity
{
    /**
     * Static, so one callback serves whichever instance is destroyed next and stays registered
     * until replaced.
     */
    private static ResultCallback listener = null;
    ChatView chatView;

    public static void setListener(ResultCallback listener)
    {
        ChatActivity.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        ChatView.ChatArgs args = new ChatView.ChatArgs();
        Bundle extras = getIntent().getExtras();
        // Missing extras act as an empty Bundle, so both boolean flags default to true.
        if (extras == null)
            extras = new Bundle();
        if (extras.getBoolean(AppUtil.getString2(R.string.shuiqu_mode), true))
        {
            if (extras.getBoolean(AppUtil.getString2(R.string.shuiqu_as_main_sub), true))
            {
                ActivityHelper.initPageActivity(this);
            }
            args.chatKey = AppUtil.getAppName() + "_shuiqu";
        }
        else
        {
            args.chatKey = extras.getString(AppUtil.getString2(R.string.chat_key));
        }
        super.onCreate(savedInstanceState);

        chatView = new ChatView(this);
        this.setContentView(chatView);
        String id = extras.getString(AppUtil.getString2(R.string.id));
        // An id extra replaces whichever key was chosen above.
        if (id != null)
            args.chatKey = id;

        args.page = page;
        chatView.bind(args);
    }

    @Override
    protected void onDestroy()
    {
        // The count and first comment come from ChatView's static state, so they reflect the last
        // key bound in the process; the count is -1 if no load has finished.
        if (listener != null)
        {
            CommentPrefetcher.PrefetchResult r = new CommentPrefetcher.PrefetchResult();
            r.count = chatView.getReplyCount();
            r.comment = chatView.getFirstComment();
            listener.onResult(r);
        }
        super.onDestroy();
    }

    public interface ResultCallback
    {
        void onResult(CommentPrefetcher.PrefetchResult result);
    }
}
