/*
 * Keeps the recommended-topic list shown by a TopicListView and the local database in step.
 * refresh fetches topics through TopicFetchListener, which calls updateNextPage and appendTopics.
 * A follow toggle passes a login check, then FollowTopicListener or CancelFollowTopicListener,
 * which call saveTopics or removeTopic. A TopicFocusReceiver, registered in attach and
 * unregistered in detach, updates topics changed on other screens. The view's topic list is the
 * state all of these read and change.
 */
package com.umeng.comm.ui.actions;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ToggleButton;

import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.Topic;
import com.umeng.comm.core.db.ctrl.impl.DatabaseAPI;
import com.umeng.comm.core.utils.CommonUtils;
import com.umeng.comm.ui.mvpview.TopicListView;
import com.umeng.comm.ui.presenter.BaseFeedListPresenter;
import com.umeng.comm.ui.utils.CommUserHelper;

import java.util.ArrayList;
import java.util.List;

public class TopicListPresenter extends BaseFeedListPresenter<List<Topic>> {
    /**
     * Created with the presenter so that the same instance is registered in attach and
     * unregistered in detach.
     */
    protected CommUserHelper.UserReceiver receiver = new TopicFocusReceiver(this);
    protected TopicListView view;

    public TopicListPresenter(TopicListView view) {
        this.view = view;
    }

    @Override
    public void attach(Context context) {
        super.attach(context);
        CommUserHelper.registerReceiver(this.context, receiver);
    }

    @Override
    public void detach() {
        CommUserHelper.unregisterReceiver(context, receiver);
    }

    @Override
    public void refresh() {
        api.fetchRecommendedTopics(new TopicFetchListener(this));
    }

    /**
     * update next page url
     * 
     * @param nextPage
     */
    protected void updateNextPage(String nextPage) {
        // With no logged-in user id, the url is not stored and the view is not notified.
        if (TextUtils.isEmpty(CommConfig.getConfig().loginedUser.id)) {
            return;
        }
        List<Topic> topics = view.getTopics();
        // Every topic shown carries the same next page url, not only the newly fetched ones.
        for (Topic topic : topics) {
            topic.nextPage = nextPage;
        }
        view.notifyChanged();
    }

    @Override
    public void loadFromCache() {
    }

    @Override
    public void loadMoreData() {
        // No further page is requested; the view is only redrawn.
        view.refreshView();
    }

    /**
     * append topics
     * 
     * @param topics
     */
    protected void appendTopics(List<Topic> topics, boolean isHead) {
        // removeTopics first drops from the view any topics equal to the incoming ones and returns
        // the incoming list unchanged, so a repeated fetch replaces entries rather than
        // duplicating them.
        List<Topic> validTopics = removeTopics(topics);
        if (validTopics != null && validTopics.size() > 0) {
            List<Topic> viewTopics = view.getTopics();
            // Example: view [A, B], incoming [B, C]: B is removed, leaving [A], and head insertion
            // gives [B, C, A]; with isHead false it gives [A, B, C].
            if (isHead) {
                viewTopics.addAll(0, validTopics);
            }else{
                viewTopics.addAll(validTopics);
            }
            view.notifyChanged();
            // Only the topics just added are saved, after the view has been notified.
            saveTopics(validTopics);
        }
    }

    /**
     * Writes the topics themselves, then records which of them the logged-in user follows.
     */
    void saveTopics(List<Topic> topics) {
        DatabaseAPI.getInstance().getTopicDBAPI().saveTopicsToDB(topics);
        saveFollowedTopics(topics);
    }

    /**
     * save the followed topics of the logined user
     * 
     * @param topics
     */
    private void saveFollowedTopics(List<Topic> topics) {
        // Keeps only focused topics; if none are, an empty list is still passed to
        // saveFollowedTopicsToDB.
        List<Topic> followedTopics = new ArrayList<Topic>();
        for (Topic top : topics) {
            if (top.isFocused) {
                followedTopics.add(top);
            }
        }

        CommUser user = CommConfig.getConfig().loginedUser;
        DatabaseAPI.getInstance().getTopicDBAPI().saveFollowedTopicsToDB(user.id, followedTopics);
    }

    private List<Topic> removeTopics(List<Topic> topics) {
        view.getTopics().removeAll(topics);
        return topics;
    }

    Topic findTopicById(String topicId) {
        for (Topic top : view.getTopics()) {
            // Every shown topic needs a non-null id, since equals is called on it.
            if (top.id.equals(topicId)) {
                return top;
            }
        }
        // A new empty Topic is returned instead of null when no id matches, so callers can assign
        // to the result without a null check.
        return new Topic();
    }

    /**
     * Follow this topic
     * 
     * @param topic
     * @param button
     */
    public void followTopic(Topic topic, ToggleButton button) {
        api.followTopic(topic, new FollowTopicListener(this, topic, button));
    }

    public void toggleFollow(Topic topic, ToggleButton button, boolean checked) {
        button.setClickable(false);
        // set the view click unable to prevent dithering.
        // clickable should be set true in the callback.
        CommonUtils.checkLoginAndFireCallback(context,
                new TopicFollowClickListener(this, button, checked, topic));
    }

    /**
     * Cancel follow of this topic
     * 
     * @param topic
     */
    public void cancelFollow(Topic topic, ToggleButton button) {
        api.cancelFollowTopic(topic, new CancelFollowTopicListener(this, button, topic));
    }

    /**
     * Remove this topic from database
     * 
     * @param topic
     */
    void removeTopic(Topic topic) {
        // Deletes by id from the database, then removes the topic from the shown list and redraws.
        DatabaseAPI.getInstance().getTopicDBAPI().deleteTopicFromDB(topic.id);
        view.getTopics().remove(topic);
        view.notifyChanged();
    }

    /**
     * search topic for the input keyword
     * 
     * @param keyword
     */
    public List<Topic> searchTopics(String keyword) {
        List<Topic> searchResult = new ArrayList<Topic>();
        for (Topic top : view.getTopics()) {
            String name = top.name;
            // Case-sensitive substring match over the topics currently shown: "ab" matches "cabin"
            // but not "AB". Topics with null or empty names are skipped, and keyword must be
            // non-null.
            if (!TextUtils.isEmpty(name) && name.contains(keyword)) {
                searchResult.add(top);
            }
        }
        return searchResult;
    }

}
