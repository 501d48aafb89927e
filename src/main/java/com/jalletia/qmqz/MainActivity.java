/*
 * Hands an ad configuration to the base tab activity through its constructor, then fills the
 * bottom tab bar in onCreate. Four tabs point straight at activity classes. A community tab
 * carries a partner-search form and a server list in its arguments, and a chat tab carries a room
 * id. setTabListener runs last, once every tab has been added to the builder.
 */
package com.jalletia.qmqz;

import android.os.Bundle;

import com.jalletia.activity.ActivityHelper;
import com.jalletia.activity.MyMainTabActivity;
import com.jalletia.activity.TabBarView;
import com.jalletia.chat.ChatActivity;
import com.jalletia.community.MyCommunityFeedListLoader;
import com.jalletia.community.MyCommunityMainSubActivity;
import com.jalletia.diy.SeekPartnerListActivity;
import com.jalletia.diy.ServerListView;
import com.jalletia.util.AppUtil;

public class MainActivity extends MyMainTabActivity {

	/**
	 * Static because it is called inside the super(...) argument, where no instance method can be
	 * used yet.
	 */
	static ActivityHelper.AdConfig createSdkConfig() {
		ActivityHelper.AdConfig adConfig = new ActivityHelper.AdConfig();
		adConfig.setGdtAd("YOUR_GDT_APP_ID", "YOUR_GDT_POS_ID_1", "YOUR_GDT_POS_ID_2");
		adConfig.set360Ad("YOUR_AD_APP_ID", "YOUR_AD_APP_KEY", "YOUR_AD_APP_SECRET");
		return adConfig;
	}

	public MainActivity() {
		super(createSdkConfig());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TabBarView.TabBuilder tabBuilder = new TabBarView.TabBuilder();

		// Of the four simple tabs, only the video tab passes true as the first argument.
		tabBuilder.addTabSimple(false, "武器库", WeaponTypeActivity.class);
		tabBuilder.addTabSimple(false, "攻略", TopicTypeActivity.class);
		tabBuilder.addTabSimple(true, "视频", VideoTypeActivity.class);
		tabBuilder.addTabSimple(false, "更多", FindActivity.class);

		// The channel id goes into the partner page data, while the form fields, title and server
		// groups are set directly on its public fields.
		String channel_id = "seekpartner";
		SeekPartnerListActivity.PartnerPageData data2 = new SeekPartnerListActivity.PartnerPageData(channel_id);
		data2.form.addItem("游戏昵称", true, true);
		data2.form.addItem("上线时间", false);
		data2.form.addItem("所在城市", false);
		data2.form.addItem("基情独白", true);
		data2.name = "玩家资料创建";
		data2.serverGroups = createServerList();
		Bundle args2 = MyCommunityMainSubActivity.createArguments("玩友圈",
				MyCommunityFeedListLoader.FeedFindType.FETCH, "qmqz");
		// Both null arguments are passed through unchanged; only the button label and partner data
		// are given.
		MyCommunityMainSubActivity.putButtonArgs(args2, null, null, "找战友", data2);
		tabBuilder.addTab(false, "玩友圈", MyCommunityMainSubActivity.class, args2);

		Bundle args = ChatActivity.createPageArgs("水区");
		args.putString(AppUtil.getString2(com.jalletia.util.R.string.id), "全民枪战助手_shuiqu");
		tabBuilder.addTab(false, "水区", ChatActivity.class, args);

		setTabListener(tabBuilder);
	}

	/**
	 * Five groups, each a region name followed by its server names as varargs, kept in the order
	 * added.
	 */
	ServerListView.ServerGroupList createServerList() {
		ServerListView.ServerGroupList serverList = new ServerListView.ServerGroupList();
		serverList.addGroup("华东大区", "华东1", "华东2", "华东3", "华东4", "华东5", "上海1",
				"上海2", "上海3", "上海4", "上海5", "上海6", "上海7");
		serverList.addGroup("华北大区", "华北服", "华北1", "华北2", "北京1", "北京2", "北京3", "北京4",
				"北京5");
		serverList.addGroup("东北大区", "东北1", "东北2", "沈阳1");
		serverList.addGroup("华中大区", "华中1", "成都1", "成都2", "成都3");
		serverList.addGroup("华南大区", "华南1", "华南2", "广州1", "广州2", "广州3", "广州4", "广州5");
		return serverList;
	}
}
