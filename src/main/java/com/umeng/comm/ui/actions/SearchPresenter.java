/*
 * Runs a keyword search that sends two requests together, one for feeds and one for users. Each
 * has its own listener writing into the SearchView. Only the user results can be paged further,
 * through loadNextPage and nextPageUrl.
 */
package com.umeng.comm.ui.actions;

import android.text.TextUtils;

import com.umeng.comm.core.nets.responses.UsersResponse;
import com.umeng.comm.core.utils.ToastMsg;
import com.umeng.comm.ui.mvpview.SearchView;

public class SearchPresenter extends BaseUserListPresenter {
    SearchView view;
    String nextPageUrl = "";
    /**
     * Set while a next-page request is running so a second one is not sent; SearchNextPageListener
     * clears it on both success and error.
     */
    boolean loading = false;
    

    public SearchPresenter(SearchView v) {
        super(v);
        this.view = v;
    }

    public void loadNextPage() {
        // Either no page is left or a request is already running; both cases show the load-over
        // message and hide loading.
        if(TextUtils.isEmpty(nextPageUrl) || loading){
            ToastMsg.showShortMsgByResName(context,"umeng_comm_text_load_over");
            view.hideLoading();
            return;
        }
        loading = true;
        api.fetchNextPageData(nextPageUrl, UsersResponse.class, new SearchNextPageListener(this));
    }

    public void search(String keywords) {
        // Null or empty keywords send no request and only show a prompt.
        if (TextUtils.isEmpty(keywords)) {
            ToastMsg.showShortMsgByResName(context,"umeng_comm_topic_search_no_keyword");
            return;
        }
        view.showLoading();
        // Both requests go out at once, and their listeners may complete in either order.
        api.searchFeed(keywords, new SearchFeedsListener(this));
        api.searchUser(keywords,new SearchUsersListener(this));
    }

    public String getNextPageUrl() {
        return this.nextPageUrl;
    }

    @Override
    public void refresh() {

    }

    @Override
    public void loadFromCache() {

    }


}
