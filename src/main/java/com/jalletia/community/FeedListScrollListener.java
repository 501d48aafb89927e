package com.jalletia.community;

import android.widget.AbsListView;

import com.jalletia.util.ToastUtil;

/**
 * 帖子列表滚动监听器
 */
class FeedListScrollListener implements AbsListView.OnScrollListener {
	final MyCommunityFeedListLoader loader;

	FeedListScrollListener(MyCommunityFeedListLoader loader) {
		this.loader = loader; 
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Images load only while the list is idle. Any other scroll state pauses them.
		switch (scrollState) {
		case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
			loader.imageLoader.resume();
			loadAdapter(view);
			break;
		default:
			loader.imageLoader.pause();
			break;
		}
	}
	
	private void loadAdapter(AbsListView view) {
        // When the list reaches its last row and no load is running, a logged-out user gets a
        // prompt and a logged-in one the next page.
        if (view.getLastVisiblePosition() == view.getCount() - 1 && !loader.isFeedLoading()) {
        	if (!loader.communitySDK.isLogined(loader.getContext())) {
        		ToastUtil.showShort(loader.getContext(), "要登录才能查看更多帖子哦");
        	} else {
        		loader.retry();
        	}
        }
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}
}
