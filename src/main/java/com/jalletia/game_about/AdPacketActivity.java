/*
 * Shows the ad-packet content as a standalone page: it reuses AdPacketMainActivity's tab view and,
 * when that returns null because the feature is hidden, a list built from the packet items
 * serialized into the intent's activity_data extra.
 */
package com.jalletia.game_about;

import android.os.Bundle;
import android.view.View;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.R;
import com.jalletia.util.AppUtil;

import java.util.ArrayList;

public class AdPacketActivity extends MyPageActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 显示广告礼包的TabHost／ListView
		View view = AdPacketMainActivity.createTabView(this);
		if (view == null) {
			@SuppressWarnings("unchecked")
			ArrayList<AdPacketMainActivity.PacketItem> list = (ArrayList<AdPacketMainActivity.PacketItem>) 
				getIntent().getSerializableExtra(AppUtil.getString2(R.string.activity_data));
			view = AdPacketMainActivity.createListView(AdPacketActivity.this, list);
		}
		setContentView(view);
	}
}
