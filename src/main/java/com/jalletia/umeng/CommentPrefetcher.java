/*
 * Fetches one comment provider's newest comment and total count once, at construction. It shows
 * them in any number of preview cards made by createView. Every card is kept in views so that a
 * later result can rebind all of them. loading stays true until PrefetchCallback clears it and
 * calls refreshPreview. Tapping a card opens the full comment screen, which can send back a new
 * result through ChatPrefetchCallback.
 */
package com.jalletia.umeng;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.chat.ChatKeys;
import com.jalletia.chat.CommentActivity;
import com.jalletia.chat.CommentItem;
import com.jalletia.util.AppUtil;
import com.jalletia.util.NetworkUtil;
import com.jalletia.util.R;

import java.util.ArrayList;

public class CommentPrefetcher {
	/**
	 * One inflated preview card. Its like view is bound to the same provider key, and taps on the
	 * content or the user name open the comments.
	 */
	class CommentItemView {
		final CommentPrefetcher owner = CommentPrefetcher.this;
		LinearLayout root;
		TextView title;
		TextView userName;
		TextView content;
		UMLikeView like;

		public CommentItemView() {
			root = (LinearLayout) AppUtil.inflateView(R.layout.comment_prefetch);
			title = (TextView) root.findViewById(R.id.title);
			userName = (TextView) root.findViewById(R.id.user_name);
			content = (TextView) root.findViewById(R.id.content);
			like = (UMLikeView) root.findViewById(R.id.like);
			
			// The like icon is sized as a square of the dp20 size held in padding.
			like.setIconSize(padding, padding);
			View.OnClickListener listener = new PrefetchClickListener(this);
			content.setOnClickListener(listener);
			userName.setOnClickListener(listener);
			
			like.setLayoutOrientation(LinearLayout.VERTICAL);
			like.setTextSizePx(AppUtil.getDimensionPixelSize2(R.dimen.sp10));
			like.bindToService(commentProvider.getKey(), UMLikeView.ImageType.IMAGE_HEART);
		}

		/**
		 * Chooses one of three states. The first is the loading text. The second applies when
		 * count is above zero and a comment exists: the title shows the count, and the rows show
		 * the first comment's name and time. Otherwise the card shows an empty prompt, or the
		 * no-network string when offline.
		 */
		public void bind(boolean loading, PrefetchResult comment) {
			if (loading) {
				title.setText("评论");
				content.setText("正在获取评论信息，请稍候...");
				AppUtil.toggleGone(userName, true);
			} else if (comment != null && comment.count > 0
					&& comment.comment != null) {
				AppUtil.toggleGone(userName, false);
				title.setText("评论（" + comment.count + "条）");
				userName.setText(comment.comment.getName());
				content.setText(comment.comment.getTime());
			} else {

				boolean network = NetworkUtil.isNetworkAvailable();
				AppUtil.toggleGone(userName, true);
				title.setText("评论");
				content.setText(network ? "还没有评论，赶快来留言吧。"
						: AppUtil.getString2(R.string.no_network));
			}
		}

		public void setTitleVisible(boolean visible) {
			AppUtil.toggleGone(title, !visible);
		}

		public LinearLayout getRoot() {
			return root;
		}
	}

	int padding;
	boolean loading;
	PrefetchResult prefetched;

	Context context;

	ChatKeys.ChatKey commentProvider;

	public static int normalViewHeight = AppUtil
			.getDimensionPixelSize2(R.dimen.normal_view_height);

	ArrayList<CommentItemView> views;

	/**
	 * The fetch starts right away, so cards made before the reply arrives show the loading state.
	 */
	public CommentPrefetcher(Context context, ChatKeys.ChatKey commentProvider) {
		this.padding = AppUtil.getDimensionPixelSize2(R.dimen.dp20);
		loading = false;
		this.context = context;
		this.commentProvider = commentProvider;
		views = new ArrayList<>();
		loadPrefetch(context, commentProvider.getKey());
	}

	/**
	 * The result is stored for cards made later, even when no card is rebound. Visibility is
	 * judged only from the most recently added card.
	 */
	void refreshPreview(PrefetchResult comment) {
		prefetched = comment;
		int count = views.size();

		// only rebind while the previews are on screen
		View anyView = count > 0 ? views.get(count - 1).getRoot() : null;
		if (anyView != null && anyView.getVisibility() == View.VISIBLE) {
			for (int i = 0; i < count; i++) {
				views.get(i).bind(loading, comment);
			}
		}
	}

	public static class PrefetchResult {
		public CommentItem comment;
		public int count;

		/**
		 * count takes the given size, not the list length. comment stays null for an empty list.
		 */
		public static PrefetchResult fromComments(
				ArrayList<CommentItem> comments, int size) {
			PrefetchResult result = new PrefetchResult();
			result.count = size;
			if (comments.size() > 0) {
				result.comment = comments.get(0);
			}
			return result;
		}
	}

	void loadPrefetch(Context context, String path) {
		loading = true;

		CommentFetcher fetcher = new CommentFetcher(context, path);
		fetcher.fetchComments(-1L, new PrefetchCallback(this));
	}

	/**
	 * Each card is bound to the current state and added to views for later rebinds.
	 */
	public View createView(boolean titleVisible) {
		CommentItemView view = new CommentItemView();
		view.bind(loading, prefetched);
		view.setTitleVisible(titleVisible);

		views.add(view);

		return view.getRoot();
	}

	/**
	 * The static listener is set before launch, so the screen's result reaches this prefetcher.
	 */
	public void openComments() {
		CommentActivity.setListener(new ChatPrefetchCallback(this));
		CommentActivity.launch(context, commentProvider);
	}

}
