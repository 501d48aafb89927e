/*
 * A comment list view that loads, caches and pages the comments of one topic and lets the user
 * post new ones. The cached comments, their total count and the current topic id are static, so
 * all instances share them. Reopening the same topic shows the cache without a fetch, and a
 * different topic clears it. load must run before paging or posting, because it creates the
 * fetcher. The isPosting and isLoadingMore flags stop a refresh or a next page from starting while
 * either is set.
 */
package com.jalletia.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.jalletia.umeng.CommentFetcher;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.MyPage;
import com.jalletia.util.NetworkUtil;
import com.jalletia.util.R;
import com.jalletia.util.AppUtil;
import com.jalletia.util.TextUtil;
import com.umeng.socialize.bean.UMComment;

import java.util.ArrayList;

public class CommentList extends MyLinearLayout{
	private static String currentTopicId = "";
	static ArrayList<CommentItem> comments = new ArrayList<CommentItem>();
	/**
	 * -1 means the total is not known yet; load resets it to -1 when the topic changes.
	 */
	static int totalCount = -1;
	private CommentFetcher loader;
	
	ChatList chatList;
	ProgressBar loadingBar;
	boolean hasMore;
	boolean isRefreshing = false;
	boolean isLoaded = false;
	boolean isPosting = false;
	boolean isLoadingMore = false;
	public CommentItem getFirstComment(){
		return comments.size() > 0 ? 
				comments.get(0) : 
					null;
	}
	public int getTotalCount(){
		return totalCount;
	}
	ChatList.DataListener dataListener = null;
	CommentFetcher.SimpleCallback onSuccess = null;
	CommentFetcher.SimpleCallback onError = null;
	MyPage page;
	private String pageKey;
	
	public CommentList(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	public CommentList(Context context) {
		super(context);
		init();
	}
	
	public static class CommentParams{
		public MyPage page;
		public String topicId;
	};
	
	public void load(CommentParams params, ChatList.DataListener dataListener,
			CommentFetcher.SimpleCallback onSuccess, CommentFetcher.SimpleCallback onError){
		this.dataListener = dataListener;
		this.onSuccess = onSuccess;
		this.onError = onError;
		// params.topicId must not be null. Switching to another topic drops the shared cache;
		// staying on the same topic keeps it.
		if (!params.topicId.equals(currentTopicId)) {
			currentTopicId = params.topicId;
			comments.clear();
			totalCount = -1;
		}		
		this.loader = new CommentFetcher(this.getContext(), currentTopicId);
		this.page = params.page;
		if(page != null) {
			// The title is captured once here, so showComments appends progress to this base and
			// not to a title it has already changed.
			this.pageKey = page.getTitle();
			com.jalletia.activity.ActivityHelper.addLoginEntry(page);
		}
		this.chatList.setAutoScroll(true);
		this.chatList.setDataListener(this.dataListener);
		this.chatList.setReplyListener(new CommentItemClickListener(this));
		// Example: a total of 20 with 20 cached gives hasMore false; a total of -1 with an empty
		// cache gives true.
		this.hasMore = totalCount == CommentList.comments.size() ?
				false : true;
		if (CommentList.comments.size() == 0){
			loadNextPage();
		} else {
			showComments(CommentList.comments);
		}
	}
	private void init(){
		this.inflateLayout(R.layout.t_list);
		this.chatList = (ChatList)findViewById(R.id.list_t);
		this.chatList.setRefreshListener(new CommentScrollListener(this));

		loadingBar = (ProgressBar)findViewById(R.id.loading_bar);
	}
	
	boolean isBusy(){
		return this.isPosting || this.isLoadingMore;
	}
	void refresh(){
		if (!isBusy()){
			isRefreshing = true;
			this.hasMore = true;
			// Only the cached items are dropped before the refetch; totalCount keeps its value.
			comments.clear();
			loadNextPage();
		}
	}
	void showComments(ArrayList<CommentItem> comments){
		this.chatList.setItems(comments);
		if(this.page != null) {
			this.page.setTitle(TextUtil.appendProgress(this.pageKey, comments.size(), CommentList.totalCount));
		}
	}
	public ChatList getChatList(){
		return this.chatList;
	}
	void loadNextPage(){
		// The network check runs first, so the toast appears even when a load is already running
		// or no pages are left.
		if(!NetworkUtil.isNetworkAvailable()) {
			NetworkUtil.showNoNetworkToast();
			return;
		}
		if (isBusy()) return;
		if (!this.hasMore){
			return;
		}
		this.isLoadingMore = true;
		AppUtil.toggleGone(this.loadingBar, false);
		// Pages by the create time of the last cached comment that has an id. -1 asks for the first
		// page when no cached comment has one.
		loader.fetchComments(lastCommentId(comments), 
			new CommentLoadCallback(this));
	}
	static long lastCommentId(ArrayList<CommentItem> comments){
		// Walks backwards from the end of the list. For ids 5, 7 and null it returns 7; for an
		// empty list or a list where every id is null it returns -1.
		for (int i = comments.size() - 1; i >= 0; i--) {
			Long id = comments.get(i).getId();
			if (id != null) return id;
		}
		return -1L;
	}
	public void postComment(UMComment comment){
		// Setting isPosting makes isBusy true, so refresh and loadNextPage do nothing until the
		// flag is cleared.
		this.isPosting = true;
		AppUtil.toggleGone(this.loadingBar, false);
		this.loader.postComment(comment, new CommentPostCallback(this));
	}
}
