/*
 * Frame that switches between a loading indicator, an empty placeholder and a data container for a
 * paged comment list, and also posts new comments. setup must run first: it creates the
 * CommentFetcher for a key, installs the UMCmtAdapter in the container and loads the first page.
 * Each page is requested with the id of the last loaded comment, or -1 when none are held. The
 * loading flag set in showStatus makes setup, refresh, loadPage and postComment return early.
 * Results come back through CommentFetchListener and CommentPostCallback, which hold this view.
 */
package com.jalletia.umeng;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.jalletia.util.AppUtil;
import com.jalletia.util.NetworkUtil;
import com.jalletia.util.R;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.socialize.bean.UMComment;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class UMCmtListLoadder extends FrameLayout {

	public UMCmtListLoadder(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public UMCmtListLoadder(Context context) {
		super(context);
		initViews();
	}
	
	View		 loadingView;
	View		 emptyView;
	LinearLayout container;
	
	//
	// 布局
	//
	private void initViews() {
		// attachToRoot is true, so the indicator layout's views become children of this frame and
		// can be found by id right away.
		LayoutInflater.from(getContext()).inflate(R.layout.data_status_indicator, this, true);
		//
		// 重新加载
		//
		loadingView = findViewById(R.id.loading);
		emptyView   = findViewById(R.id.no_data);
		// Tapping the empty placeholder goes through ReloadClick.
		emptyView.setOnClickListener(new ReloadClick(this));

		int padding = AppUtil.getDimensionPixelSize2(R.dimen.normal_margin);
		container   = (LinearLayout)findViewById(R.id.data_container);
		container.setPadding(padding, padding, padding, padding);
	}
	
public static interface UMCmtLoadListener {
		
		//
		// 数量改变
		//
		void onCountChanged(int size, int total);
		
		//
		// 发送结果
		//
		void onCommentSent(boolean success);
	}
	
	//
	// 评论数据
	//
	ArrayList<UMCmtItem> comments = new ArrayList<UMCmtItem>();

	//
	// 有更多
	//
	boolean hasMore    = true;

	//
	// 是否刷新
	//
	boolean refreshing = false;

	/**
	 * Chooses the empty or normal status purely from whether any comments are held, and this also
	 * clears the loading flag.
	 */
	void updateStatus() {
		//
		// 是否空
		//
		if (comments.size() == 0) {
			showStatus(DataStatus.DATA_STATUS_EMPTY);
		} else {
			showStatus(DataStatus.DATA_STATUS_NORMAL);
		}
	}

	/**
	 * Any result other than RESULT_OK is ignored. On success the UMCmtData stored under the
	 * activity_data key is wrapped with the gender and posted, and that post is itself skipped
	 * while loading.
	 */
	public static void handleCommentResult(Intent data, int resultCode, UMCmtListLoadder cmtComment, CommUser.Gender gender) {
		if (resultCode == Activity.RESULT_OK) {
			final String activityDataKey = AppUtil.getString2(R.string.activity_data);
			UMCmtData     cmtData = (UMCmtData)data.getSerializableExtra(activityDataKey);
			cmtComment.postComment(new UMCmtItem(cmtData, gender));
		}
	}
	
	boolean paused  = false;
	
	//
	// 加载监听
	//
	UMCmtLoadListener listener;
	
	//
	// 评论请求
	//
	private CommentFetcher commentRequest;
	
	//
	// 提交评论
	//
	private void submitComment(Context context, CommentFetcher request, final UMComment comment) {
		// Showing the loading status first sets loading, so other loads are refused until the
		// status changes again.
		showStatus(DataStatus.DATA_STATUS_LOADING);
		request.postComment(comment, new CommentPostCallback(this));
	}

	//
	// 发表评论
	//
	public void postComment(UMCmtItem comment) {
		if (loading) {
			return;
		}
		UMComment cmtComment = new UMComment();
		// The item's JSON, as text, is the only value set on the outgoing UMComment.
		cmtComment.a = comment.getJson().toString();
		submitComment(getContext(), commentRequest, cmtComment);
	}
	
	//
	// 初始化评论请求
	//
	public void setup(UMCmtAdapter dataView, String key, UMCmtLoadListener l) {
		// A call made while loading is dropped entirely, new key and listener included.
		if (loading) {
			return;
		}
		this.refreshing  = true;
		this.hasMore     = true;
		this.comments.clear();
		commentRequest   = new CommentFetcher(getContext(), key);
		this.key         = key;
		this.dataView    = dataView;
		// The container is emptied so only this dataView remains, and its refresh listener routes
		// load-more requests back to this loader.
		container.removeAllViews();
		container.addView(this.dataView);
		this.dataView.setRefreshListener(new ListLoadMoreListener(UMCmtListLoadder.this));
		
		listener = l;
		loadPage();
	}
	
	void loadPage() {
		if (loading) {
			return;
		}
		//
		// 不加载了
		//
		if (hasMore == false)
			return;
		
		showStatus(DataStatus.DATA_STATUS_LOADING);
		if (NetworkUtil.isNetworkAvailable() == false) {
			// Without a network the loading status stays set and NoNetworkRunnable is posted with
			// a delay of 1, not run inline; no request is made.
			AppUtil.postDelayed2(new NoNetworkRunnable(this), 1);
			return;
		}
		// The last comment's id is the paging cursor. The list is empty after setup or refresh
		// clears it, so -1 is sent.
		long lastTime = (comments.size() == 0) ? -1 : comments.get(comments.size() - 1).getId();
		commentRequest.fetchComments(lastTime, new CommentFetchListener(this));
	}
	
	ParseResult parseStatus;
	
	enum ParseResult {
		PARSE_OK,
		PARSE_ERROR,
		PARSE_TIMEOUT,
		PARSE_NO_NETWORK
	}
	
	int pageIndex;
	int pageCount;
	
	UMCmtAdapter  dataView;
	String key;
	
	//
	// 刷新数据
	//
	final void refresh() {
		// Same reset as setup, but the current fetcher, adapter and listener are kept.
		if (loading) {
			return;
		}
		this.refreshing = true;
		this.hasMore    = true;
		this.comments.clear();
		this.loadPage();
	}
	
	//
	// 显示状态
	//
	public static enum DataStatus {
		DATA_STATUS_LOADING,
		DATA_STATUS_EMPTY,
		DATA_STATUS_NORMAL
	}
	
	//
	// 现在是否加载
	//
	boolean loading = false;
	
	/**
	 * Each view's toggleGone flag is true except under its own status. The container's flag is
	 * true only for EMPTY, so it is treated alike under LOADING and NORMAL.
	 */
	void showStatus(DataStatus status) {
		//
		// 空页面
		//
		AppUtil.toggleGone(emptyView,   status != DataStatus.DATA_STATUS_EMPTY);
		//
		// 加载页面
		//
		AppUtil.toggleGone(loadingView, status != DataStatus.DATA_STATUS_LOADING);
		//
		// 数据区域
		//
		AppUtil.toggleGone(container, status == DataStatus.DATA_STATUS_EMPTY);
		// The only place loading is assigned: it is true exactly while the loading status is
		// shown.
		loading = status == DataStatus.DATA_STATUS_LOADING;
	}
	
	
/*********** 评论结构 *********************************************************/
	public static class UMCmtItem {

		String  content;
		String  author;
		String  sourceKey;
		String  extra;
		long	    id;
		CommUser.Gender gender = CommUser.Gender.MALE;
		/**
		 * Holds the app's extra fields plus the gender entry; the parsing constructor also fills
		 * content, author, id and extra.
		 */
		JSONObject json;
		
		//
		// 导出
		//
		public UMCmtItem(UMCmtData json, CommUser.Gender gener) {
			// Only json is filled here. Gender is written as female for FEMALE and male for
			// anything else, including null. A JSONException is printed and the item is still
			// built.
			this.json   = json.toJson();
			String genderText = (gener == CommUser.Gender.FEMALE) ? "female" : "male";
			try {
				this.json.put(GENDER_KEY, genderText);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		//
		// 解析
		//
		public UMCmtItem(UMComment cmt) throws JSONException {
			//
			// 附加JSON
			//
			json    = (JSONObject) new JSONTokener(cmt.a).nextValue();
			// Reached only if cmt.a parsed as a JSON object; invalid text throws JSONException to
			// the caller before any field is set.
			content = cmt.f;
			author  = cmt.e;
			id      = cmt.h;
			extra   = cmt.d_3;
			// A missing key keeps the default MALE, male maps to MALE and any other text to
			// FEMALE, so female written by the other constructor reads back as FEMALE.
			if (json.has(GENDER_KEY)) {
				String genderText = json.getString(GENDER_KEY);
				gender = genderText.equals("male") ? CommUser.Gender.MALE : CommUser.Gender.FEMALE;
			}
		}

		/**
		 * Both constructors use this key spelling, which keeps reading and writing in step.
		 */
		static final String GENDER_KEY = "gener";
		
		public long getId() {
			return id;
		}

		public String getTimeText() {
			// id is formatted as a relative time, so it doubles as the comment's timestamp.
			return AppUtil.formatRelativeTime(id);
		}

		public String getContent() {
			return content;
		}

		public String getAuthor() {
			return author;
		}
		
		public String getExtra() {
			return extra;
		}
		
		public JSONObject getJson() {
			return json;
		}

		public String getContentKey() {
			// Joins sourceKey and id with an underscore: sourceKey k and id 42 give k_42.
			return sourceKey + "_" + id;
		}
	}
	
	//
	// 附加数据
	//
	public static abstract class UMCmtData implements Serializable {
		
		/**
		 * Serializable so instances can travel as an intent extra; handleCommentResult reads them
		 * back with getSerializableExtra.
		 */
		private static final long serialVersionUID = 1L;

		public abstract JSONObject toJson();
		
		public abstract void       fromJson(JSONObject json);
	
		public static void logParseError(String action, JSONException e) {
			// The message is a fixed prefix plus the action, e.g. parse error : load.
			String error = "parse error : " + action;
			AppUtil.logException(error, e);
		}
	}
	
	public static String xToPercent(String size) {
		// Replaces every x with %, e.g. 50x becomes 50%.
		return size.replace("x", "%");
	}
}
