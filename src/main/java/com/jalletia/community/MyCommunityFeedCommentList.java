/*
 * Shows a feed's comments as a paged list with pull refresh. setFeed must run first, because
 * fetchPage and postComment use the SDK, feed and publisher it stores. Page 0 fetches by feed id
 * and later pages follow the next-page URL. onCommentsLoaded either shows a parse error or hands
 * the page to CommentListView, which replaces or appends rows. Each row binds one Comment: a reply
 * shows a quoted line with the replied user's name, and a delete button appears only when deletion
 * is allowed. An optional CommentListener receives row clicks and can stop the list from
 * intercepting touches.
 */
package com.jalletia.community;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.jalletia.util.AppUtil;
import com.jalletia.util.CallerInfo;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.MyListView;
import com.jalletia.util.NetworkLoaderView;
import com.jalletia.util.R;
import com.jalletia.util.TextUtil;
import com.jalletia.util.UMUserInfoOfChat;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.Comment;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.nets.responses.CommentResponse;
import com.umeng.comm.ui.emoji.EmojiTextView;

import java.util.ArrayList;
import java.util.List;

/*详细的话题的回复列表*/
public class MyCommunityFeedCommentList extends NetworkLoaderView {
	CommunitySDK sdk;

	FeedItem feedItem;

	CommentListView commentAdapter;

	/**
	 * Null means row clicks and touch checks are not reported to anyone.
	 */
	CommentListener listener = null;

	CommentPublisher commentPublisher = null;

	/**
	 * When true, the next successful load selects position 1 and clears the flag; with the one
	 * header the detail screen adds, that is the first comment.
	 */
	boolean scrollToTopPending = false;

	/**
	 * Read in each row's constructor, so a row keeps the delete button state it was built with.
	 */
	boolean canDeleteComments = false;

	public interface CommentListener {
		boolean onTouchIntercepted(MotionEvent event);

		void onCommentClicked(int position, Comment comment);

		void onReplyClicked(Comment comment);

		void onLoadStateChanged(boolean loading);
	}

	class CommentListView extends MyListView {

		class CommentItemView extends MyLinearLayout {
			final MyCommunityFeedCommentList commentList = MyCommunityFeedCommentList.this;

			Comment comment = null;

			UMUserInfoOfChat userInfoView;

			EmojiTextView replyView;

			EmojiTextView contentView;

			ImageView replyButton;

			ImageView deleteButton;

			public CommentItemView(Context context) {
				super(context);
				inflateLayout(R.layout.my_community_feed_comment_item);
				int paddingPx = AppUtil.getDimensionPixelSize2(R.dimen.dp10);
				setPadding(paddingPx, paddingPx, paddingPx, paddingPx);

				userInfoView = (UMUserInfoOfChat) findViewById(R.id.user_info);
				userInfoView.setAvatarClickListener(new CommentAvatarClickListener(this));

				replyView = (EmojiTextView) findViewById(R.id.reply);
				
				contentView = (EmojiTextView) findViewById(R.id.content);

				replyButton = (ImageView) findViewById(R.id.reply_btn);
				replyButton.setOnClickListener(new CommentReplyClickListener(this));

				// When deletion is not allowed, deleteButton stays null and the layout's button is
				// left as it is.
				if (canDeleteComments) {
					deleteButton = (ImageView) findViewById(R.id.delete_btn);
					AppUtil.toggleGone(deleteButton, false);
					deleteButton.setOnClickListener(new CommentDeleteClickListener(this));
				}
			}

			public void bind(Comment comment) {
				this.comment = comment;
				// A parsed time above 0 is shown as relative time; otherwise the raw createTime
				// string is shown unchanged.
				long timestamp = AppUtil.parseDefaultTime(comment.createTime);
				String time = timestamp > 0 ? AppUtil.formatRelativeTime(timestamp) : comment.createTime;
				userInfoView.bind(this.comment.creator.iconUrl, comment.creator.name, time);

				// A comment counts as a reply only if replyUser exists and has a non-blank id;
				// otherwise the quote line is hidden and the whole text shown.
				if (this.comment.replyUser == null || TextUtil.isBlank(this.comment.replyUser.id)) {
					AppUtil.toggleGone(replyView, true);
					contentView.setText(comment.text);
				} else {
					AppUtil.toggleGone(replyView, false);
					// The text and customField are split into head and tail: head becomes the
					// content, and tail follows the replied user's name in colored HTML, e.g. name
					// "A" and tail "hi" render as "A：hi".
					CommunityHelper.SegmentedText commentSegments = CommunityHelper.SegmentedText.unpackSegments(comment.text, comment.customField);
					contentView.setText(commentSegments.head);
					String theReplyText = String.format("<font color=\"#663300\">%s：</font>%s", this.comment.replyUser.name, commentSegments.tail);
					replyView.setText(Html.fromHtml(theReplyText));
				}
			}
		}

		/**
		 * Holds every loaded page; only a refresh clears it.
		 */
		ArrayList<Comment> comments = new ArrayList<Comment>();

		public CommentListView(Context context) {
			super(context);
		}

		@Override
		public void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
			if (listener != null) {
				Comment comment = (Comment) getItemAt(position);
				listener.onCommentClicked(position, comment);
			}
		}

		@Override
		public View createItemView(int position, View convertView, LayoutInflater inflater) {
			// Recycled rows are cast back to CommentItemView and rebound, so each convertView must
			// be one made here.
			CommentItemView itemView = (convertView != null) ? (CommentItemView) convertView : new CommentItemView(getContext());

			itemView.bind((Comment) getItemAt(position));

			return itemView;
		}

		/**
		 * refresh true replaces the rows with this page; false appends, e.g. 20 loaded plus a page
		 * of 20 gives 40.
		 */
		public void setComments(boolean refresh, List<Comment> commentsPage) {
			if (refresh) {
				comments.clear();
			}
			comments.addAll(commentsPage);
			setItems(comments);
		}
	}

	public MyCommunityFeedCommentList(Context context, AttributeSet attrs) {
		super(context, attrs);
		reset();
	}

	public MyCommunityFeedCommentList(Context context) {
		super(context);
		reset();
	}

	/**
	 * Called by both constructors; it adds the list to the container with weight and hooks pull
	 * refresh.
	 */
	private void reset() {
		canDeleteComments = AppUtil.isDeveloperDevice();

		commentAdapter = new CommentListView(getContext());
		AppUtil.addViewWeighted(getContainer(), commentAdapter);
		commentAdapter.setRefreshListener(new CommentRefreshListener(this));
	}		

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Returns false, so no interception, when the listener handles the event; otherwise the
		// parent class decides.
		return listener != null && listener.onTouchIntercepted(ev) ? false : super.onInterceptTouchEvent(ev);
	}

	public void setListener(CommentListener listener) {
		this.listener = listener;
	}
	
	public void addHeaderView(View headerView) {
		commentAdapter.addHeaderView(headerView);
	}
	

	public void setFeed(CommunitySDK sdk, FeedItem feedItem) {
		this.sdk = sdk;
		this.feedItem = feedItem;
		// A new publisher is built for each feed, so postComment fails without an earlier setFeed.
		commentPublisher = new CommentPublisher(sdk, getContext(), feedItem, new CommentPublishCallback(this));
	}
	
	
	public void postComment(String content, String atId, CommUser atUser, String colorSn) {
		showLoading();
		commentPublisher.postComment(content, atId, atUser, colorSn);
	}

	@Override
	public void fetchPage(String nextPageUrl, int page) {
		// Page 0 ignores nextPageUrl and refetches by feed id. A later page with a null URL logs
		// an error and shows a parse error without a request.
		if (page == 0) {
			sdk.fetchFeedComments(feedItem.id, new FetchCommentsCallback(this));
		} else if (nextPageUrl == null) {
			AppUtil.logError(CallerInfo.callerFileName() + " download url is null");
			showParseError(true, null);
		} else {
			sdk.fetchNextPageData(nextPageUrl, CommentResponse.class, new NextPageCallback(this));
		}
	}

	/**
	 * anchorView is passed on as the refresh flag, so true replaces the rows. A true result from
	 * handleResponse marks a failure here and leaves the rows unchanged.
	 */
	void onCommentsLoaded(boolean anchorView, CommentResponse response) {
		if (CommunityHelper.handleResponse(getContext(), AppUtil.getString2(R.string.loaded_failed), response)) {
			showParseError(false, null);
		} else {
			// The next-page URL is recorded before the rows change.
			onPageLoaded(CommunityHelper.getNextPageUrl(response));
			commentAdapter.setComments(anchorView, response.result);
			
			if (scrollToTopPending) {
				commentAdapter.setSelection(1);
				scrollToTopPending = false;
			}
		}
	}
}
