/*
 * Shows a paged list of the logged-in user's comments: either the replies they received or the
 * comments they posted, as chosen by the type extra. onCreate builds a CommentListView and starts
 * its first load. For page 0, fetchPage picks the SDK call by type; later pages follow the
 * next-page URL. Every fetch listener ends in onCommentsLoaded, which refills or extends the
 * activity's comments list and hands it to CommentRows. Each row shows the first comment of one
 * FeedItem and passes clicks to the shared listener.
 */
package com.jalletia.community;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.AppUtil;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.MyListView;
import com.jalletia.util.NetworkLoaderView;
import com.jalletia.util.R;
import com.jalletia.util.UMUserInfoOfChat;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.Comment;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.impl.CommunityFactory;
import com.umeng.comm.core.nets.responses.FeedCommentResponse;
import com.umeng.comm.ui.emoji.EmojiTextView;

import java.util.ArrayList;

/**
 * The logged-in user's comments, or the replies to them: one row per comment with the feed it was
 * made on; a row opens that feed.
 */
public class MyCommunityUserCommentListActivity extends MyPageActivity {

	/**
	 * REPLY_COMMENT loads received comments. Any other value loads posted comments, and so does a
	 * missing extra, which gives null here.
	 */
	public static enum UserCommentType {
		REPLY_COMMENT, POSTED_COMMENT
	}

	/**
	 * The feeds of the rows, in row order; each carries the row's comment first in its comments.
	 */
	ArrayList<FeedItem> comments = new ArrayList<FeedItem>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CommentListView listView = new CommentListView(this,
				(UserCommentType) getIntent().getSerializableExtra(AppUtil.getString2(R.string.type)));
		setContentView(listView);
		// fetchPage reads the URL only for pages after the first, so the empty string here has no
		// effect on which SDK call runs.
		listView.loadFirstPage("");
	}

	class CommentListView extends NetworkLoaderView implements MyListView.OnRefreshListener {
		CommunitySDK sdk = CommunityFactory.getCommSDK(getContext());
		UserCommentType type;
		/**
		 * One listener serves every row, so all row clicks reach the same CommentItemListener,
		 * which is built with this activity.
		 */
		MyCommunityFeedCommentList.CommentListener listener = new CommentItemListener(MyCommunityUserCommentListActivity.this);
		CommentRows rows;

		public CommentListView(Context context, UserCommentType type) {
			super(context);
			this.type = type;
			rows = new CommentRows(context);
			AppUtil.addViewWeighted(getContainer(), rows);
			rows.setRefreshListener(this);
		}

		@Override
		public void fetchPage(String url, int page) {
			// Page numbers above 0 follow the next-page URL passed in and expect a
			// FeedCommentResponse. Page 0 is chosen by type, as REPLY_COMMENT gets the received
			// comments.
			if (page != 0) {
				sdk.fetchNextPageData(url, FeedCommentResponse.class, new CommentMoreFetchListener(this));
			} else if (type == UserCommentType.REPLY_COMMENT) {
				sdk.fetchReceivedComments(new CommentFetchListener(this));
			} else {
				sdk.fetchPostedComments(new CommentStartFetchListener(this));
			}
		}

		/**
		 * The list's end was reached: load the next page, if there is one.
		 */
		@Override
		public void onRefresh() {
			retry();
		}

		/**
		 * refresh true drops the rows kept so far, while false appends. When handleResponse
		 * reports a failed response, the current rows stay and the parse error view is shown. On
		 * success, the next-page URL goes to onPageLoaded before the rows are rebuilt from the
		 * whole list.
		 */
		void onCommentsLoaded(boolean refresh, FeedCommentResponse response) {
			if (CommunityHelper.handleResponse(getContext(), AppUtil.getString2(R.string.loaded_failed), response)) {
				showParseError(false, null);
			} else {
				onPageLoaded(CommunityHelper.getNextPageUrl(response));
				if (refresh)
					comments.clear();
				comments.addAll(response.result);
				rows.setItems(comments);
			}
		}

		class CommentRows extends MyListView {

			public CommentRows(Context context) {
				super(context);
			}

			@Override
			public View createItemView(int position, View convertView, LayoutInflater inflater) {
				// Recycled views are cast to CommentRowView, which works because this adapter only
				// ever creates that type.
				CommentRowView row = (convertView != null) ? (CommentRowView) convertView : new CommentRowView(getContext());
				row.bind((FeedItem) getItemAt(position));
				return row;
			}

			@Override
			public void onItemClicked(AdapterView<?> av, View v, int position, long id) {
				// The clicked row's comment is taken the same way bind takes it: the first entry
				// of its feed's comments.
				listener.onCommentClicked(position, ((FeedItem) getItemAt(position)).comments.get(0));
			}
		}

		class CommentRowView extends MyLinearLayout {
			UMUserInfoOfChat userInfoView;
			EmojiTextView contentView;
			EmojiTextView feedView;

			public CommentRowView(Context context) {
				super(context);
				inflateLayout(R.layout.my_community_feed_comment_item);
				int paddingPx = AppUtil.getDimensionPixelSize2(R.dimen.dp10);
				setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
				userInfoView = (UMUserInfoOfChat) findViewById(R.id.user_info);
				contentView = (EmojiTextView) findViewById(R.id.content);
				feedView = (EmojiTextView) findViewById(R.id.reply);
				// Replies are written on the feed's own page.
				AppUtil.toggleGone(findViewById(R.id.reply_btn), true);
			}

			/**
			 * Expects feed.comments to hold at least one entry. If createTime parses to 0 or less,
			 * the raw createTime string is shown instead of a relative time. The body shows only
			 * the head part from unpackSegments, and the second line shows the feed's customField.
			 */
			void bind(FeedItem feed) {
				Comment comment = feed.comments.get(0);
				long timestamp = AppUtil.parseDefaultTime(comment.createTime);
				userInfoView.bind(comment.creator.iconUrl, comment.creator.name,
						timestamp > 0 ? AppUtil.formatRelativeTime(timestamp) : comment.createTime);
				contentView.setText(CommunityHelper.SegmentedText.unpackSegments(comment.text, comment.customField).head);
				feedView.setText(feed.customField);
			}
		}
	}
}
