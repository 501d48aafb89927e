/*
 * Handles the reply to a follow request from TopicListPresenter.followTopic, mirroring
 * CancelFollowTopicListener. Success marks the topic as followed, stores it and broadcasts the
 * change. Other codes correct the toggle button and show a message, and the button is re-enabled
 * last in every branch.
 */
package com.umeng.comm.ui.actions;

import android.widget.ToggleButton;

import com.umeng.comm.core.beans.Topic;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Response;
import com.umeng.comm.core.utils.ToastMsg;
import com.umeng.comm.ui.utils.CommUserHelper;

import java.util.ArrayList;
import java.util.List;

class FollowTopicListener extends Listeners.SimpleFetchListener {
    final TopicListPresenter presenter;
    final Topic topic;
    final ToggleButton button;

    FollowTopicListener(TopicListPresenter presenter, Topic topic,
            ToggleButton button) {
        this.presenter = presenter;
        this.topic = topic;
        this.button = button;
    }

    @Override
    public void onComplete(Object response) {
        handleResponse((Response) response);
    }

    public void handleResponse(Response response) {
        if (response.errCode == 0) {
            // isFocused must be set before saveTopics, because saveFollowedTopics keeps only
            // topics whose isFocused is true.
            topic.isFocused = true;
            // store into database
            List<Topic> topics = new ArrayList<Topic>();
            topics.add(topic);
            presenter.saveTopics(topics);
            // broadcast to notify other UI component
            CommUserHelper.notifyTopicFollowed(presenter.context, topic);
        } else if (response.errCode == 30002) {
            // Code 30002 removes the topic from the database and the list and shows the
            // topic-deleted message.
            presenter.removeTopic(topic);
            ToastMsg.showShortMsgByResName(presenter.context,
                    "umeng_comm_topic_has_deleted");
        } else if (response.errCode == 30001) {
           // topic is focused.
            ToastMsg.showShortMsgByResName(presenter.context,
                    "umeng_comm_topic_has_focused");
            // Code 30001 shows the already-followed message and keeps the button checked.
            button.setChecked(true);
        } else {
            // Any other code is a failure, so the button returns to unchecked, undoing the user's
            // toggle.
            button.setChecked(false);
            ToastMsg.showShortMsgByResName(presenter.context,
                    "umeng_comm_topic_follow_failed");
        }
        button.setClickable(true);
    }
}
