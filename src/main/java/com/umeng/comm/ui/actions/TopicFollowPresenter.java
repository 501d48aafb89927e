/*
 * Presenter for a screen of the logged-in user's followed topics. It looks up those topics in the
 * local database, filtered by keyword, and sends follow and unfollow requests, each reply going to
 * a listener bound to this presenter and topic. The constructor attaches the activity at once.
 * onDestroy clears both the activity and the view, so calls that reach them afterwards find null.
 */
package com.umeng.comm.ui.actions;

import android.app.Activity;
import android.os.Bundle;

import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.beans.Topic;
import com.umeng.comm.core.db.ctrl.impl.DatabaseAPI;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.ui.mvpview.TopicFollowView;
import com.umeng.comm.ui.presenter.AlbumView;
import com.umeng.comm.ui.presenter.BasePresenter;

public class TopicFollowPresenter extends BasePresenter implements AlbumView {
    Activity activity;
    TopicFollowView view;

    public TopicFollowPresenter(Activity activity, TopicFollowView view) {
        this.activity = activity;
        this.view = view;
        attach(activity);
    }

    @Override
    public void restoreState(Bundle savedState) {
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onDestroy() {
        this.activity = null;
        this.view = null;
    }

    /**
     * Load this user's followed topics
     */
    public void loadTopicsByKeyword(String keyword, Listeners.OnResultListener listener) {
        // The logged-in user's id selects the stored topics; the keyword filter and delivery to
        // listener happen in TopicKeywordListener.
        String uid = CommConfig.getConfig().loginedUser.id;
        DatabaseAPI.getInstance().getTopicDBAPI()
                .loadTopicsFromDB(uid, new TopicKeywordListener(this, keyword, listener));
    }

    public void followTopic(Topic recentTopics) {
        // The reply goes to TopicFollowResultListener together with the same topic.
        api.followTopic(recentTopics, new TopicFollowResultListener(this, recentTopics));
    }

    public void cancelFollowTopic(Topic topicInfo) {
        // The reply goes to TopicCancelResultListener together with the same topic.
        api.cancelFollowTopic(topicInfo, new TopicCancelResultListener(this, topicInfo));
    }

}
