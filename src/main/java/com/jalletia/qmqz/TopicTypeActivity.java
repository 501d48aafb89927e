/*
 * Builds a tabbed topic screen with a search box inserted into the tab host. Three list tabs go
 * through addTab, which picks an adapter from the URL and pairs it with a TopicTabListener. Three
 * grid tabs each get their own listener that loads a page on selection, and a saved-topics tab
 * refreshes on every callback. setTabs with 0 starts on the first tab. buildTagUrl is the hook
 * that SearchListener calls back into to form its search URL.
 */
package com.jalletia.qmqz;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.jalletia.activity.MyMainSubActvity;
import com.jalletia.qmqz.topic.GWTopicListAdapter;
import com.jalletia.topic.SavedTopicListActivity;
import com.jalletia.topic.TopicListAdapter;
import com.jalletia.topic.TopicSearchActivity;
import com.jalletia.topic.website.MFTopicListActivity;
import com.jalletia.topic.website.PPWTopicSearchActivity;
import com.jalletia.topic.website.SSJJTopicGridActivity;
import com.jalletia.topic.website.SSJJTopicListActivity;
import com.jalletia.topic.website.YXGTopicGridActivity;
import com.jalletia.topic.website.YXGTopicListActivity;
import com.jalletia.util.MyEditText;
import com.jalletia.util.MyTabHost;
import com.jalletia.util.TextUtil;

public class TopicTypeActivity extends MyMainSubActvity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyEditText.EditTextContainer searchBar = TopicSearchActivity.createSearchBox(this,
				"攻略搜索", PPWTopicSearchActivity.class);

		MyTabHost tabHost = new MyTabHost(this);
		// The search box is inserted at child position 1 of the tab host, not appended at the end.
		tabHost.addView(searchBar, 1, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		setContentView(tabHost);

		MyTabHost.TabItemList tabItemList = new MyTabHost.TabItemList();
		// These three tabs come first, in this order, so "综合" at index 0 is the one setTabs opens
		// on.
		addTab(tabItemList, "综合",
				"http://online.gamedog.cn/detail/509279/jingyan.html");
		addTab(tabItemList, "资讯", "http://news.4399.com/gonglue/qmqz/zixun/");
		addTab(tabItemList, "枪械", "http://www.mofang.com/qmqz/list_12406_1.html");

		SSJJTopicGridActivity.SSJJTopicGridList mapGrid = new SSJJTopicGridActivity.SSJJTopicGridList(this);
		tabItemList.addTab(false, "地图", mapGrid, new MapTabListener(this));

		YXGTopicGridActivity.YXGTopicGridList shenghuaGrid = new YXGTopicGridActivity.YXGTopicGridList(this);
		tabItemList.addTab(false, "生化", shenghuaGrid, new ShengHuaTabListener(
				this));

		YXGTopicGridActivity.YXGTopicGridList tiaozhanGrid = new YXGTopicGridActivity.YXGTopicGridList(this);
		tabItemList.addTab(false, "挑战", tiaozhanGrid, new TiaoZhanTabListener(
				this));

		SavedTopicListActivity.SavedTopicGridView savedGrid = new SavedTopicListActivity.SavedTopicGridView(this);
		tabItemList.addTab(false, "收藏", savedGrid, new SavedTabListener(this,
				savedGrid));

		tabHost.setTabs(tabItemList, 0);
		setTabBarEnabled(true);
	}

	// Picks the list implementation that matches the site the url points to
	void addTab(MyTabHost.TabItemList list, String title, String url) {
		// Checks run in order, so the first match wins; any URL that matches none of them falls
		// through to SSJJTopicList.
		TopicListAdapter adapter;
		if (MFTopicListActivity.MFTopicListAdapter.isMofangUrl(url)) {
			adapter = new MFTopicListActivity.MFTopicListAdapter(this);
		} else if (url.contains("http://ca.yingxiong.com")) {
			adapter = new GWTopicListAdapter(this);
		} else if (url.contains(YXGTopicListActivity.YXGTopicList.BASE_URL)) {
			adapter = new YXGTopicListActivity.YXGTopicList(this);
		} else {
			adapter = new SSJJTopicListActivity.SSJJTopicList(this);
		}
		// The same adapter is both the tab content and the listener's reload target, so selecting
		// the tab loads this URL into what is shown.
		list.addTab(false, title, adapter, new TopicTabListener(this, adapter,
				url));
	}

	/**
	 * Wraps an edit text in a container with a hint and the given view. It binds a SearchListener
	 * to that edit text, so confirming leads back to buildTagUrl on this activity.
	 */
	MyEditText.EditTextContainer createSearchBar(View view) {
		MyEditText.EditTextContainer searchBox = new MyEditText.EditTextContainer(this);
		MyEditText searchBar = searchBox.getEditText();

		searchBox
				.showWithConfirm("输入关键字进行搜索", view, new SearchListener(this, searchBar));
		return searchBox;
	}

	/**
	 * Joins a fixed prefix and an ideographic space (U+3000) to the keyword and encodes the whole
	 * string as UTF-8, then places it in the tag URL template. In UTF-8 the space is the bytes E3
	 * 80 80, which percent-encode as %E3%80%80.
	 */
	String buildTagUrl(String keyword) {
		keyword = TextUtil.encodeUrlUtf8("全民枪战\u3000" + keyword);
		return String.format("http://www.mofang.com/tag/%s-news", keyword);
	}
}
