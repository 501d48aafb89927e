/*
 * Callback for fetchRecommendedUsers. It shows the loading indicator when the request starts. On
 * completion it hides it and passes the response to RecommendUserPresenter.appendUsers with
 * follow-status checking on.
 */
package com.umeng.comm.ui.actions;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.UsersResponse;

class RecommendUserFetchListener implements Listeners.FetchListener {
    
    final RecommendUserPresenter presenter;
    RecommendUserFetchListener(RecommendUserPresenter presenter){
        this.presenter = presenter;
    }
    
    @Override
    public void onComplete(Object response) {
        handleResponse((UsersResponse) response);
    }

    @Override
    public void onStart() {
        presenter.view.showLoading();
    }
    
    public void handleResponse(UsersResponse response){
        presenter.view.hideLoading();
        presenter.appendUsers(response, true);
    }

}
