/*
 * Two-tab page for one weapon, named by the page title. The first tab opens WeaponInfoActivity
 * with the name under the activity_data key. The second tab opens a video topic list for a search
 * URL built from that name.
 */
package com.jalletia.qmqz.weapon;

import android.os.Bundle;

import com.jalletia.activity.MyPageTabActivity;
import com.jalletia.activity.TabBarView;
import com.jalletia.qmqz.R;
import com.jalletia.util.AppUtil;
import com.jalletia.video_topic.SKVideoTopicListActivity;
import com.jalletia.video_topic.SKVideoTopicListTabActivity;

public class WeaponAboutActivity extends MyPageTabActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		String weaponName = getPageTitle();
		TabBarView.TabBuilder tabBuilder = new TabBarView.TabBuilder();

		Bundle bundles = new Bundle();
		bundles.putString(AppUtil.getString2(R.string.activity_data),
				weaponName);
		tabBuilder.addTab(false, "武器属性", WeaponInfoActivity.class, bundles);

		String url = AppUtil.getString2(R.string.url);
		String title;
		bundles = new Bundle();
		// The search phrase is a fixed prefix, a full-width space, then the weapon name.
		title = "全民枪战　" + weaponName;
		bundles.putString(url, SKVideoTopicListActivity.SearchResultLoader.buildSearchUrl(title));
		tabBuilder.addTab(true, "解说视频", SKVideoTopicListTabActivity.class,
				bundles);

		setTabListener(tabBuilder);
	}

}
