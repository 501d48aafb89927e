/*
 * Handles the server's reply to an unfollow request started by TopicListPresenter.cancelFollow,
 * updating the topic, the local database, the toggle button and other screens according to the
 * error code. toggleFollow made the button unclickable before the request, so it is re-enabled
 * first, whatever the outcome.
 */
package com.umeng.comm.ui.actions;

import android.widget.ToggleButton;

import com.umeng.comm.core.beans.Topic;
import com.umeng.comm.core.db.ctrl.impl.DatabaseAPI;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Response;
import com.umeng.comm.core.utils.ToastMsg;
import com.umeng.comm.ui.utils.CommUserHelper;

import java.util.ArrayList;
import java.util.List;

class CancelFollowTopicListener extends Listeners.SimpleFetchListener {
    final TopicListPresenter presenter;
    final ToggleButton button;
    final Topic topic;

    CancelFollowTopicListener(TopicListPresenter presenter,
            ToggleButton button, Topic topic) {
        this.presenter = presenter;
        this.button = button;
        this.topic = topic;
    }

    @Override
    public void onComplete(Object response) {
        handleResponse((Response) response);
    }

    public void handleResponse(Response response) {
        button.setClickable(true);
        // Code 30002 removes the topic from the database and the shown list and shows the
        // topic-deleted message.
        if (response.errCode == 30002) {
            presenter.removeTopic(topic);
            ToastMsg.showShortMsgByResName(presenter.context, "umeng_comm__topic_has_deleted");
        } else if (response.errCode == 0) {
            // On success the topic is marked unfollowed and its row deleted, and a broadcast tells
            // other screens, TopicFocusReceiver included. saveTopics then stores it again; with
            // isFocused now false, saveFollowedTopics passes an empty followed list for it.
            topic.isFocused = false;
            // delete from database
            DatabaseAPI.getInstance().getTopicDBAPI().deleteTopicFromDB(topic.id);
            CommUserHelper.notifyTopicUnfollowed(presenter.context, topic);
            List<Topic> topics = new ArrayList<Topic>();
            topics.add(topic);
            presenter.saveTopics(topics);
        } else if (response.errCode == 30005) {
            ToastMsg.showShortMsgByResName(presenter.context,
                            "umeng_comm_topic_has_not_focused");
            // The server says the topic is not followed, so the button is forced to unchecked to
            // match.
            button.setChecked(false);
        } else {
            // Any other code is a failure, so the button goes back to checked, undoing the user's
            // toggle.
            button.setChecked(true);
            ToastMsg.showShortMsgByResName(presenter.context,
                    "umeng_comm_topic_cancel_failed");
        }
    }
}
