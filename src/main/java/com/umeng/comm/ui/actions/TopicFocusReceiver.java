/*
 * Keeps the shown topic list in step with follow and unfollow broadcasts sent through
 * CommUserHelper. TopicListPresenter registers it in attach and unregisters it in detach.
 */
package com.umeng.comm.ui.actions;

import android.content.Intent;

import com.umeng.comm.core.beans.Topic;
import com.umeng.comm.ui.utils.CommUserHelper;

class TopicFocusReceiver extends CommUserHelper.UserReceiver {
    final TopicListPresenter presenter;

    TopicFocusReceiver(TopicListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onReceive(Intent intent) {
        Topic actionTopic = getTopicFromIntent(intent);
        if (actionTopic == null) {
            return;
        }
        // findTopicById returns a fresh Topic not in the list when the id is unknown, so the
        // assignment below then changes nothing shown.
        Topic topic = presenter.findTopicById(actionTopic.id);
        topic.isFocused = actionTopic.isFocused;
        // notify data set changed
        presenter.view.notifyChanged();
    }
}
