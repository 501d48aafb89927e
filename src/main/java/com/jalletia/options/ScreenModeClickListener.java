/*
 * Toggles the stored full-screen preference when the screen mode item is clicked.
 */
package com.jalletia.options;

import android.view.View;
import android.view.View.OnClickListener;

import com.jalletia.options.OptionsPages.OptionItemView;

class ScreenModeClickListener implements OnClickListener {
	private final OptionItemView item;
	ScreenModeClickListener(OptionItemView item) {
		this.item = item;
	}
	@Override
	public void onClick(View v) {
		// Negates the stored preference, not the running window state, so two clicks return to the
		// original setting.
		DisplaySettings.updateScreenMode(item, !DisplaySettings.isFullScreen());
	}
}
