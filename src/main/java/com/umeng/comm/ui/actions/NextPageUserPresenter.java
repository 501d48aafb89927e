/*
 * Pages through a user list by following a stored next page url. refresh does nothing here, and
 * each page's reply goes to NextPageUserListener, which updates pageUrl for the following call.
 */
package com.umeng.comm.ui.actions;

import android.text.TextUtils;

import com.umeng.comm.core.nets.responses.AbsResponse;
import com.umeng.comm.core.nets.responses.UsersResponse;
import com.umeng.comm.core.nets.uitls.NetworkUtils;
import com.umeng.comm.ui.mvpview.UserListView;

/**
 * Loads further users from the next page url.
 */
public class NextPageUserPresenter extends RecommendUserPresenter {

    public NextPageUserPresenter(UserListView v) {
        super(v);
    }
    
    @Override
    public void refresh() {
        //do nothing
    }

    @Override
    public void loadMoreData() {
        // A null or empty url means no page is left, so only the loading indicator is hidden and
        // no request is sent.
        if (TextUtils.isEmpty(pageUrl)) {
            view.hideLoading();
            return;
        }else{        
            api.fetchNextPageData(pageUrl, UsersResponse.class, new NextPageUserListener(this));
        }        
    }

    /**
     * Returns what NetworkUtils.handleResponse reports; when it is true, NextPageUserListener
     * stops and adds nothing.
     */
    protected boolean checkResponseError(AbsResponse<?> response) {
        return NetworkUtils.handleResponse(context, response);
    }
    

}
