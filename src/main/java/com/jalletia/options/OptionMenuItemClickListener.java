/*
 * Handles a tap in the tool menu grid. It closes the dialog, then runs the action for the tapped
 * position.
 */
package com.jalletia.options;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.jalletia.umeng.ShareHelper;
import com.jalletia.util.AppUtil;

class OptionMenuItemClickListener implements OnItemClickListener {
	private final AlertDialog dialog;
	private final Activity activity;
	OptionMenuItemClickListener(AlertDialog dialog, Activity activity) {
		this.dialog = dialog;
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Dismisses before dispatching, so the menu is already gone when the share UI, the market
		// page or the about page appears.
		dialog.dismiss();
		// Positions follow the label order in OptionMenuDialog.create2. Any other position only
		// closes the dialog.
		switch(position){			
		case 0://分享活动
			ShareHelper.configureShare(activity);
			break;
		case 1://去好评
			AppUtil.gotoMarket();
			break;
		case 2://关于界面
			AppUtil.startActivity2((Context) activity, OptionsAboutActivity.class, (Bundle) null);
			break;
		}
	}
}
