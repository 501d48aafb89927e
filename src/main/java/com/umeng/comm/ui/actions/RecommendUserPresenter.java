/*
 * Loads recommended users in one request and, from the result, chooses between the empty layout
 * and the content list.
 */
package com.umeng.comm.ui.actions;

import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.nets.responses.FansResponse;
import com.umeng.comm.ui.mvpview.UserListView;

import java.util.List;

public class RecommendUserPresenter extends AlbumListAdapter {

    public RecommendUserPresenter(UserListView v) {
        super(v);
    }

    @Override
    public void refresh() {
        // Each refresh creates a new RecommendUserFetchListener bound to this presenter.
        api.fetchRecommendedUsers(new RecommendUserFetchListener(this));
    }

    @Override
    void appendUsers(FansResponse response, boolean checkFollowStatus) {
        List<CommUser> users = (List<CommUser>)response.result;
        // A null or empty result shows the empty layout and appends nothing; otherwise the content
        // list is shown before the parent appends the users.
        if( users == null || users.size() ==0){
            //if users is empty, show empty layout.
            view.showEmpty();
        }else{
            //show content list here
            view.showContent();
            super.appendUsers(response, checkFollowStatus);
        }
    }
    
}
