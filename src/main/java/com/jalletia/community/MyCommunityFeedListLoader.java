/*
 * Shows community feeds in a list inside a network loading view and leaves it to a subclass to
 * react when a feed is tapped, through onFeedUpdated. Callers pick a lookup kind and a key through
 * loadFeeds, which stores the kind before starting the first page. fetchPage then sends page zero
 * to the SDK call for that kind and any later page to the SDK's next-page fetch. handleResponse
 * turns a response into list contents and a next page key. updateStatus keeps a loading flag that
 * isFeedLoading exposes.
 */
package com.jalletia.community;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalletia.util.AppUtil;
import com.jalletia.util.CallerInfo;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.MyListView;
import com.jalletia.util.NetworkLoaderView;
import com.jalletia.util.R;
import com.jalletia.util.TextUtil;
import com.jalletia.util.UMUserInfoOfChat;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.imageloader.UMImageLoader;
import com.umeng.comm.core.impl.CommunityFactory;
import com.umeng.comm.core.nets.responses.FeedsResponse;
import com.umeng.comm.core.sdkmanager.ImageLoaderManager;
import com.umeng.comm.core.utils.CommonUtils;
import com.umeng.comm.ui.emoji.EmojiTextView;

import java.util.ArrayList;

public abstract class MyCommunityFeedListLoader extends NetworkLoaderView {

	protected UMImageLoader imageLoader = ImageLoaderManager.getInstance()
			.getCurrentSDK();

	/**
	 * Field initializers run after the NetworkLoaderView constructor returns, so getContext()
	 * already holds the context passed to this object.
	 */
	CommunitySDK communitySDK = CommunityFactory
			.getCommSDK(getContext());

	public static enum FeedFindType {
		SEARCH, FETCH, TIME_LINE, FAVOURITE
	}

	/**
	 * Only loadFeeds sets this, and fetchPage switches on it for page zero, so a first page
	 * requested without loadFeeds would switch on null and throw.
	 */
	FeedFindType findType;

	/**
	 * This list is created during field initialization, before the constructor body adds it to the
	 * container and attaches the scroll listener.
	 */
	FeedListView feedListView = new FeedListView(getContext());

	public MyCommunityFeedListLoader(Context context) {
		super(context);
		AppUtil.addViewWeighted(getContainer(), feedListView);
		feedListView.setOnScrollListener(new FeedListScrollListener(this));
	}

	public abstract void onFeedUpdated(int itemIndex, FeedItem item);

	public void setItemView(View view, int gravity, int padding) {
		feedListView.addHeaderView(view, gravity, padding);
	}

	public void loadFeeds(FeedFindType findType, String searchKey) {
		this.findType = findType;
		super.loadFirstPage(searchKey);
	}

	/**
	 * This delegates to insertFeed, which overwrites the item at index instead of growing the list
	 * and ignores null feeds and out-of-range indexes.
	 */
	public void replaceFeed(FeedItem feed, int index) {
		feedListView.insertFeed(feed, index);
	}

	@Override
	public void fetchPage(final String searchKey, int pageNo) {
		// Every lookup needs a non-null key, even FAVOURITE, which never passes the key on;
		// without one the load stops with a parse error.
		if (searchKey == null) {
			AppUtil.logError(CallerInfo.callerFileName()
					+ " download url is null");
			showParseError(true, null);
			return;
		}
		// Page zero uses the SDK call that matches findType, each with its own listener class; any
		// later page passes searchKey to fetchNextPageData as the next-page URL.
		if (pageNo == 0) {
			switch (findType) {
			case SEARCH:
				communitySDK.searchFeed(searchKey,
						new FeedsRefreshListener(this));
				break;
			case FETCH:
				communitySDK.fetchTopicFeed(searchKey,
						new FeedsFetchListener(this));
				break;
			case TIME_LINE:
				communitySDK.fetchUserTimeLine(searchKey,
						new FeedsLoadMoreListener(this));
				break;
			case FAVOURITE:
				communitySDK.fetchFavoritesFeed(new FeedsPageListener(this));
				break;
			}
		} else {
			communitySDK.fetchNextPageData(searchKey, FeedsResponse.class,
					new FeedsMoreListener(this));
		}
	}

	void handleResponse(boolean refresh, FeedsResponse response) {
		// A null response shows a parse error with true as the first argument, and a response that
		// CommunityHelper.handleResponse returns true for shows one with false; only the remaining
		// case touches the list.
		if(response == null) {
			showParseError(true, null);
		} else if (CommunityHelper.handleResponse(getContext(), AppUtil.getString2(R.string.loaded_failed),
				response)) {
			showParseError(false, null);
			return;
		} else {
			feedListView.setFeeds(refresh, response);

			// key of the next page, null when nothing more to load
			String nextPageKey;
			// An empty result gives a null key whatever nextPageUrl holds.
			if (CommonUtils.isListEmpty(response.result)) {
				nextPageKey = null;
			} else {
				nextPageKey = response.nextPageUrl;
			}
			onPageLoaded(nextPageKey);
		}
	}

	void reset() {
		CommunityHelper.clearCache();
	}

	boolean loading = false;

	/**
	 * Records whether a page (or another request shown by the loading view) is running.
	 */
	@Override
	public void updateStatus(DataStatus status, boolean showError, String errorMessage) {
		loading = status == DataStatus.LOADING;
		super.updateStatus(status, showError, errorMessage);
	}

	boolean isFeedLoading() {
		return loading;
	}

	class FeedListView extends MyListView {

		final MyCommunityFeedListLoader loader = MyCommunityFeedListLoader.this;

		boolean showDivider = false;
		ArrayList<FeedItem> feedItems = new ArrayList<FeedItem>();

		public FeedListView(Context context) {
			super(context);
			initList();
		}

		private void initList() {
			setDividerHeight(AppUtil.getDimensionPixelSize2(R.dimen.dp7));
			showDivider = AppUtil.isDeveloperDevice();
		}

		@Override
		public void onItemClicked(AdapterView<?> adapterView, View view,
				int position, long id) {
			onFeedUpdated(position, (FeedItem) getItemAt(position));
		}

		@Override
		public View createItemView(int position, View convertView,
				LayoutInflater inflater) {
			FeedItemView feedItemView = null;
			// Recycled rows are cast to FeedItemView because this adapter creates no other row
			// type, and each row is rebound to the feed at its position.
			if (convertView == null) {
				feedItemView = new FeedItemView(getContext());
			} else {
				feedItemView = (FeedItemView) convertView;
			}
			feedItemView.setFeed((FeedItem) getItemAt(position));
			return feedItemView;
		}

		public void setFeeds(boolean refresh, FeedsResponse items) {
			// With refresh set, earlier pages are dropped so the first page replaces the list;
			// otherwise the new page is appended, so 10 shown plus 10 fetched gives 20.
			if (refresh)
				feedItems.clear();
			feedItems.addAll(items.result);
			setItems(feedItems);
		}

		public void insertFeed(FeedItem feed, int index) {
			// Accepted indexes run from 0 to getItemCount() - 1. Adding at index and then removing
			// index + 1 swaps one item: putting x at 1 in [a, b, c] gives [a, x, b, c] and then
			// [a, x, c].
			if (feed == null || index < 0 || index > getItemCount() - 1)
				return;
			ArrayList<Object> items = getItems();
			items.add(index, feed);
			items.remove(index + 1);
			refreshItems();
		}

		class FeedItemView extends MyLinearLayout {

			final FeedListView listView = FeedListView.this;

			UMUserInfoOfChat userInfoView;
			EmojiTextView briefView;
			EmojiTextView titleView;
			MyCommunityImageSudoku imageGrid;
			TextView likeCountView;
			TextView commentCountView;
			ImageView likeIcon;
			FeedItem feed;
			ImageView deleteButton;

			public FeedItemView(Context context) {
				super(context);
				inflateLayout(R.layout.my_community_feed_item);
				setBackgroundColor(AppUtil.getColor2(R.color.white));
				// The same normal_spacing value pads all four sides of the row and sets the
				// spacing of the image grid.
				int paddingValue = AppUtil
						.getDimensionPixelSize2(R.dimen.normal_spacing);
				setPadding(paddingValue, paddingValue, paddingValue,
						paddingValue);
				userInfoView = (UMUserInfoOfChat) findViewById(R.id.user_info);
				userInfoView.setAvatarClickListener(new UserAvatarClickListener(this));
				titleView = (EmojiTextView) findViewById(R.id.title);
				briefView = (EmojiTextView) findViewById(R.id.brief);
				likeCountView = (TextView) findViewById(R.id.like_count);
				likeIcon = (ImageView) findViewById(R.id.like_icon);
				commentCountView = (TextView) findViewById(R.id.comment_count);
				// The delete button is only wired up when showDivider is true, which initList
				// sets from the developer-device check. Otherwise deleteButton stays null.
				if(showDivider) {
					deleteButton = (ImageView) findViewById(R.id.delete_btn);
					AppUtil.toggleGone(deleteButton, false);
					deleteButton.setOnClickListener(new CommentClickListener(this));
				}
				imageGrid = (MyCommunityImageSudoku) findViewById(R.id.image_grid_view);
				imageGrid.disableInteraction(this);
				imageGrid.setSpacing(paddingValue);
			}

			public void setFeed(FeedItem feedItem) {
				feed = feedItem;
				// publishTime must be a numeric string, because Long.parseLong throws
				// NumberFormatException otherwise.
				userInfoView.bind(
						feed.creator.iconUrl,
						feed.creator.name,
						AppUtil.formatRelativeTime(Long
								.parseLong(feed.publishTime)));
				titleView.setText(feed.customField);
				// The title row is hidden when customField is blank.
				AppUtil.toggleGone(titleView, TextUtil.isBlank(feed.customField));
				briefView.setText(feed.text);
				likeCountView.setText(String.valueOf(feed.likeCount));
				commentCountView.setText(String.valueOf(feed.commentCount));
				imageGrid.setImages(feedItem.getImages());
				likeIcon.setBackgroundResource(feed.isLiked ? R.drawable.like
						: R.drawable.unlike);
			}
		}
	}
}
