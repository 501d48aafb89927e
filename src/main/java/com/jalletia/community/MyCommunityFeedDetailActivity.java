/*
 * Shows one feed with its comments and a bottom bar that switches between an action bar and a
 * comment input. onCreate reads the feed from the intent. If the feed is missing or deleted, it
 * shows a toast and closes. Otherwise it builds FeedDetailView, whose constructor wires the
 * comment list, input, like and favourite controls from the activity's feedItem. finish always
 * returns the feed as the result, which MyCommunityActivity uses to replace the matching row.
 */
package com.jalletia.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.AppUtil;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.jalletia.util.TopicActionBar;
import com.jalletia.util.ToastUtil;
import com.jalletia.util.UMEmojiTextInputer;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.Comment;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.impl.CommunityFactory;

public class MyCommunityFeedDetailActivity extends MyPageActivity {
	
	class FeedDetailView extends MyLinearLayout {
		final MyCommunityFeedDetailActivity activity = MyCommunityFeedDetailActivity.this;

		FeedHeaderView headerView;

		MyCommunityFeedCommentList commentList;

		UMEmojiTextInputer commentInput;

		TopicActionBar actionBar;

		/**
		 * Each view gets its SDK handle from its own context.
		 */
		CommunitySDK sdk = CommunityFactory.getCommSDK(getContext());

		Comment selectedComment = null;

		FeedLikeManager likeController;

		ClearDoneWrapper shareController;

		public FeedDetailView(Context context) {
			super(context);
			// Uses the activity's feedItem throughout, so the view must be built only after
			// onCreate has set and checked it.
			inflateLayout(R.layout.my_community_feed_detail);

			commentList = (MyCommunityFeedCommentList) findViewById(R.id.comment_list);
			commentList.setListener(new CommentListListener(this));

			commentInput = (UMEmojiTextInputer) findViewById(R.id.comment_edit_view);
			commentInput.setMaxLength(94);
			commentInput.getEditText().setBackInterceptor(new InputBackHandler(this));
			commentInput.setSendListener(new CommentSubmitHandler(this));
						
			actionBar = (TopicActionBar) findViewById(R.id.action_bar);
			actionBar.setCommentCount(feedItem.commentCount);
			actionBar.setLikeState(new TopicActionBar.LikeState(feedItem.isLiked, feedItem.likeCount));

			actionBar.setLikeState(ClearDoneWrapper.likeStateOf(feedItem));
			actionBar.setCommentClickListener(new ReplyClearClickListener(this));

			likeController = new FeedLikeManager(sdk, getContext(), feedItem, new LikeActionListener(this));
			actionBar.setLikeClickListener(new LikeToggleClickListener(this));

			shareController = new ClearDoneWrapper(sdk, getContext(), feedItem, new ShareCallback(this));
			actionBar.setFavouriteClickListener(new FavouriteClickListener(this));

			headerView = new FeedHeaderView(getContext());
			commentList.addHeaderView(headerView);
		}

		public void showFeed(FeedItem feedItem) {
			headerView.showFeed(feedItem);
			commentList.setFeed(sdk, feedItem);
			// The empty URL is never used, since fetchPage ignores the URL for page 0.
			commentList.loadFirstPage("");
		}

		/**
		 * true hides the action bar, shows the input and focuses it; false shows the bar and hides
		 * the input.
		 */
		public void setCommentMode(boolean replyActionMode) {
			AppUtil.toggleGone(actionBar,replyActionMode);
			AppUtil.toggleGone(commentInput,!replyActionMode);

			if (replyActionMode) {
				commentInput.requestInputFocus();
			}
		}

		public boolean isCommentInputVisible() {
			if (commentInput.getVisibility() == View.VISIBLE) {
				return true;
			}
			return false;
		}
	}

	FeedItem feedItem;

	FeedDetailView detailView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		feedItem = getIntent().getParcelableExtra(AppUtil.getString2(R.string.activity_data));
		// A missing or deleted feed shows the deleted-feed toast
		// and closes the screen.
		if (feedItem == null || CommunityHelper.isFeedDeleted(feedItem)) {
			ToastUtil.show(this, AppUtil.getString2(R.string.umeng_comm_feed_deleted));
			finish();
			return;
		}

		detailView = new FeedDetailView(this);
		detailView.showFeed(feedItem);
		setContentView(detailView);	

	}
	
	/**
	 * Result code 1 and the current feed are set on every finish, including the early finish in
	 * onCreate when feedItem is null.
	 */
	@Override
	public void finish() {
		Bundle data = new Bundle();
		data.putParcelable(AppUtil.getString2(R.string.activity_data), feedItem);
		Intent intent = new Intent();
		intent.putExtras(data);
		setResult(1, intent);

		super.finish();
		// detailView is still null when onCreate finished early.
		if (detailView != null) {
			detailView.headerView.clearImageCache();
		}
	}
}
