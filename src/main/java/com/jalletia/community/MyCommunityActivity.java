/*
 * Shows one topic's feed list, optionally with a bottom-right row of seek-partner and chat buttons
 * built from intent extras. onCreate creates the feed loader and adds the button frame. For any
 * find type other than FETCH it loads feeds at once. For FETCH it adds a search bar and an edit
 * icon, then loads topics matching the name wrapped in # marks. Callers build the extras with
 * createArguments and putButtonArgs, or with start. Feed detail and edit screens report back
 * through onActivityResult, which either replaces one row or reloads the list.
 */
package com.jalletia.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.community.MyCommunityFeedListLoader.FeedFindType;
import com.jalletia.diy.SeekPartnerListActivity;
import com.jalletia.util.AppUtil;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.jalletia.util.SearchInputer;
import com.jalletia.util.TextUtil;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.impl.CommunityFactory;

import java.util.ArrayList;

/**
 * A topic detail activity that contains a list of topic feed.
 */
public class MyCommunityActivity extends MyPageActivity {
	
	/**
	 * Keys written by putButtonArgs and read by createButtonFrame; a button is built only when its
	 * name key is present, and its click listener receives the whole extras bundle.
	 */
	static final String CHAT_PARAM_KEY = "CHAT_PARAM";
	static final String CHAT_BTN_NAME_KEY = "CHAT_BTN_NAME";
	static final String SEEKPARTNER_PARAM_KEY = "SEEKPARTNER_PARAM";
	static final String SEEKPARTNER_BTN_NAME_KEY = "SEEKPARTNER_BTN_NAME";

	/**
	 * Request codes matched in onActivityResult: a detail result replaces one row, and an edited
	 * result reloads the list.
	 */
	static final int REQUEST_FEED_DETAIL = 1;

	static final int REQUEST_FEED_EDIT = 2;

	MyCommunityFeedListLoader feedLoader;

	CommunitySDK sdk;

	/**
	 * Passed as the name argument of loadFeeds(FETCH, ...) when an edit result triggers a reload.
	 */
	String feedId = "";

	/**
	 * -1 means no row; replaceFeed receives this value unchanged on a detail result, so it must
	 * hold the opened row's position by then.
	 */
	int feedPosition = -1;

	/**
	 * Set only on the FETCH path, e.g. topic name "hiking" becomes "#hiking#".
	 */
	String topicTag;

	SearchInputer searchInputer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before the SDK, views and any load in this method are set up.
		CommunityHelper.clearCache();
		//获取到创建的sdk实例
		sdk = CommunityFactory.getCommSDK(this);
		// 搜索内容输入框
		searchInputer = new SearchInputer(this);
		searchInputer.getEditText().setHint("搜索话题内容");
		searchInputer.setSearchListener(new SearchListener(this));

		feedLoader = new FeedClickHandler(this, this);
		LinearLayout frame = createButtonFrame();
		// createButtonFrame returns null when neither button key is in the extras, and then no
		// overlay is added.
		if (frame != null) {
			feedLoader.addView(frame, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		}
		setContentView(feedLoader);
		String topicName = getIntent().getStringExtra(AppUtil.getString2(R.string.id));
		
		// A missing type reads as null, which also differs from FETCH, so it takes the loadFeeds
		// branch.
		FeedFindType type = (MyCommunityFeedListLoader.FeedFindType)getIntent().getSerializableExtra(AppUtil.getString2(R.string.type));
		
		if(type != FeedFindType.FETCH){
			feedLoader.loadFeeds(type, topicName);
			
		}else{
			feedLoader.setItemView(searchInputer, ViewGroup.LayoutParams.MATCH_PARENT, AppUtil.getDimensionPixelSize2(R.dimen.edit_text_bar_height));
			addActionIcon(R.drawable.edit, new AddFeedClickListener(this));
			
			topicTag = String.format("#%s#", topicName);
			CommunityHelper.loadTopics(this, sdk, topicTag, new TopicLoadCallback(this));
		}

	}
	
	/**
	 * Stores topicName under the id key and the find type under the type key; onCreate reads both
	 * back with the same keys.
	 */
	public static Bundle createArguments(String topic, FeedFindType topicCategory, String topicName) {
		Bundle extras = createPageArgs(topic);
		extras.putString(AppUtil.getString2(R.string.id), topicName);
		extras.putSerializable(AppUtil.getString2(R.string.type), topicCategory);
		return extras;
	}
	

	/**
	 * Only createArguments is used here, so button extras from putButtonArgs require building the
	 * Bundle directly.
	 */
	public static void start(Context context, Class<?> cls, String topic, FeedFindType topicCategory, String topicName) {
		AppUtil.startActivity2(context, cls, createArguments(topic, topicCategory, topicName));
	}
	
	/**
	 * A button's name and parameter are stored together and only when the name is not blank, e.g.
	 * chatBtnText "" writes neither chat key, so no chat button appears.
	 */
	public static void putButtonArgs(Bundle args, String chatBtnText, String chatParam, String btnText, SeekPartnerListActivity.PartnerPageData seekParam) {
		if (!TextUtil.isBlank(chatBtnText)) {
			args.putString(CHAT_BTN_NAME_KEY, chatBtnText);
			args.putString(CHAT_PARAM_KEY, chatParam);
		}
		if (!TextUtil.isBlank(btnText)) {
			args.putString(SEEKPARTNER_BTN_NAME_KEY, btnText);//组队按钮的名字
			args.putSerializable(SEEKPARTNER_PARAM_KEY, seekParam);
		}		
	}

	// handle result of feed details activity requests
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Other result codes from the edit screen leave the list as it is.
		if (requestCode == REQUEST_FEED_EDIT && resultCode == MyCommunityFeedEditActivity.RESULT_EDITED) {
			//重新加载当前的列表
			feedLoader.loadFeeds(MyCommunityFeedListLoader.FeedFindType.FETCH, feedId);
		}
		// Any result code from the detail screen triggers the replacement, using the feed that
		// screen returns under the activity_data key.
		if (requestCode == REQUEST_FEED_DETAIL) {
			FeedItem latestFeed = data.getParcelableExtra(AppUtil.getString2(R.string.activity_data));
			// update single view
			feedLoader.replaceFeed(latestFeed, feedPosition);

		}
	}

	@Override
	public void finish() {
		super.finish();
		feedLoader.reset();
	}

	/**
	 * Adds the seek-partner button first, then the chat button, into a padded horizontal row
	 * inside a frame aligned bottom-right. Returns null when there are no buttons.
	 */
	public LinearLayout createButtonFrame() {
		Bundle args = getIntent().getExtras();
		ArrayList<TextView> items = new ArrayList<TextView>();
		if (args.containsKey(SEEKPARTNER_BTN_NAME_KEY)) {
			TextView button = new TextView(this);
			items.add(button);
			
			button.setGravity(Gravity.CENTER);
			button.setTextColor(AppUtil.getColor2(R.color.white));
			button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			button.setText(args.getString(SEEKPARTNER_BTN_NAME_KEY));
			button.setBackgroundResource(R.drawable.seek_partner_icon);
			button.setOnClickListener(new SeekPartnerClickListener(this, args));
		}
		// The chat button gets no text; only its background image shows.
		if (args.containsKey(CHAT_BTN_NAME_KEY)) {//发送消息的按钮
			TextView button = new TextView(this);
			items.add(button);
			
			button.setBackgroundResource(R.drawable.comment_reply);
			button.setOnClickListener(new ChatClickListener(this, args));
		}
		if (items.size() != 0) {			
			LinearLayout page = new LinearLayout(this);
			page.setOrientation(LinearLayout.HORIZONTAL);
			int paddingPx = AppUtil.getDimensionPixelSize2(R.dimen.dp10);
			page.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
			MyLinearLayout frame = new MyLinearLayout(this);
			frame.setOrientation(LinearLayout.HORIZONTAL);
			frame.setGravity(Gravity.BOTTOM | Gravity.RIGHT);

			for (TextView item : items) {
				page.addView(item);
				page.setClickable(true);
			}
			frame.addView(page);
			return frame;
		}
		return null;
	}

}
