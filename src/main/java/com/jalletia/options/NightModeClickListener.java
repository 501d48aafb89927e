/*
 * Toggles night mode when the theme item is clicked. It persists the new value, relabels the item,
 * and updates the activity's overlay through ActivityHelper.
 */
package com.jalletia.options;

import android.view.View;
import android.view.View.OnClickListener;

import com.jalletia.activity.ActivityHelper;
import com.jalletia.activity.MyActivity;
import com.jalletia.options.OptionsPages.OptionItemView;

class NightModeClickListener implements OnClickListener {
	private final OptionItemView item;
	private final MyActivity activity;
	NightModeClickListener(OptionItemView item, MyActivity activity) {
		this.item = item;
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// Flips the cached value, and setNightMode writes it to preferences.
		DisplaySettings.setNightMode(!DisplaySettings.isNightMode());
		item.bind(DisplaySettings.getThemeLabel(), null);
		// Refreshing the overlay right away makes the theme change show without a restart.
		ActivityHelper.updateOverlay(activity.state);
	}
}
