/*
 * Callback for the recommended-topic request in TopicListPresenter.refresh. It shows loading on
 * start. On completion it either redraws and stops after an error, or records the next page url
 * and puts the topics at the head of the view's list.
 */
package com.umeng.comm.ui.actions;

import com.umeng.comm.core.beans.Topic;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.TopicResponse;

import java.util.List;

class TopicFetchListener implements Listeners.FetchListener {

    final TopicListPresenter presenter;

    TopicFetchListener(TopicListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(Object response) {
        handleResponse((TopicResponse) response);
    }

    @Override
    public void onStart() {
        presenter.view.showLoading();
    }

    public void handleResponse(TopicResponse response) {
        List<Topic> topics = response.result;
        if (presenter.view.checkResponseError(response)) {
            presenter.view.refreshView();
            return;
        }
        // Update topics' next page url
        if (!topics.isEmpty()) {
            Topic topic = topics.get(0);
            String nextPage = topic.nextPage;
            presenter.updateNextPage(nextPage);
        }
        // isHead true inserts these topics at the front of the shown list.
        presenter.appendTopics(topics, true);
        presenter.view.refreshView();
    }

}
