/*
 * Adapts a topic fetch from the community SDK to a CommunityHelper.FetchCallback. The start event
 * is passed straight on. On completion, the response is searched for the topic whose name equals
 * tag, and the result is handed over.
 */
package com.jalletia.community;

import android.content.Context;

import com.jalletia.util.AppUtil;
import com.jalletia.util.R;
import com.umeng.comm.core.beans.Topic;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.TopicResponse;

/**
 * Hands the topic whose name equals the tag to the callback, or null when the fetch failed or no
 * topic carries that name.
 */
class TopicsFetchListener implements Listeners.FetchListener<TopicResponse> {
    private final CommunityHelper.FetchCallback callback;
    private final Context context;
    private final String tag;

    TopicsFetchListener(CommunityHelper.FetchCallback callback, Context context, String tag) {
        this.callback = callback;
        this.context = context;
        this.tag = tag;
    }

    @Override
    public void onStart() {
        callback.onStart();
    }

    @Override
    public void onComplete(TopicResponse response) {
        Topic found = null;
        // handleResponse gets the load-failed message and is true for a failed response, so the
        // list is scanned only on success; otherwise found stays null.
        if (!CommunityHelper.handleResponse(context, AppUtil.getString2(R.string.loaded_failed), response)) {
            for (Topic topic : response.result) {
                // Calling equals on tag means a topic with a null name never matches. The first
                // match wins, so with two topics of the same name the earlier one in the result is
                // used.
                if (tag.equals(topic.name)) {
                    found = topic;
                    break;
                }
            }
        }
        // Runs in every case, so the callback always receives a completion, with null when nothing
        // matched or the fetch failed.
        callback.onComplete(found);
    }
}
