package com.jalletia.community;

import android.os.Bundle;
import android.view.View;

import com.jalletia.chat.ChatActivity;
import com.jalletia.util.AppUtil;
import com.jalletia.util.R;

/**
 * Opens the chat room named by the page's chat parameter.
 */
class ChatClickListener implements View.OnClickListener {
    final MyCommunityActivity activity;
    private final Bundle args;

    /**
     * args must carry CHAT_BTN_NAME_KEY and CHAT_PARAM_KEY. A missing key reaches ChatActivity as
     * null, because Bundle.getString returns null.
     */
    ChatClickListener(MyCommunityActivity activity, Bundle args) {
        this.activity = activity;
        this.args = args;
    }

    @Override
    public void onClick(View v) {
        // The button name becomes the chat page's title.
        Bundle bundle = ChatActivity.createPageArgs(args.getString(MyCommunityActivity.CHAT_BTN_NAME_KEY));
        // Not the app-wide room: the chat key picks the room.
        bundle.putBoolean(AppUtil.getString2(R.string.shuiqu_mode), false);
        bundle.putString(AppUtil.getString2(R.string.chat_key), args.getString(MyCommunityActivity.CHAT_PARAM_KEY));
        AppUtil.startActivity2(activity, ChatActivity.class, bundle);
    }
}
