/*
 * Runs after the login check in TopicListPresenter.toggleFollow. On a successful login it sends
 * the follow or unfollow request chosen by follow; otherwise it reverts the toggle.
 */
package com.umeng.comm.ui.actions;

import android.widget.ToggleButton;

import com.umeng.comm.core.beans.Topic;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.LoginResponse;

class TopicFollowClickListener extends Listeners.SimpleFetchListener {
    final TopicListPresenter presenter;
    final ToggleButton button;
    final boolean follow;
    final Topic topic;

    TopicFollowClickListener(TopicListPresenter presenter,
            ToggleButton button, boolean follow, Topic topic) {
        this.presenter = presenter;
        this.button = button;
        this.follow = follow;
        this.topic = topic;
    }

    @Override
    public void onComplete(Object response) {
        handleLogin((LoginResponse) response);
    }

    public void handleLogin(LoginResponse response) {
        if (response.errCode != 0) {
            // Login failed, so the toggle is flipped back to its state before the tap and the
            // button re-enabled, since no follow listener will run to do it.
            button.setChecked(!button.isChecked());
            button.setClickable(true);
            return;
        }
        // follow is the checked value given to toggleFollow; the button stays unclickable until
        // FollowTopicListener or CancelFollowTopicListener re-enables it.
        if (follow) {
            presenter.followTopic(topic, button);
        } else {
            presenter.cancelFollow(topic, button);
        }
    }
}
