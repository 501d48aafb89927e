/*
 * Shows a wallpaper group, received as a serializable intent extra, in a three-column grid, and
 * clears the grid's cache once the activity finishes.
 */
package com.jalletia.util;

import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;

public class WallpaperGridActivity extends MyPageActivity {
	WallpaperGridView gridView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// If the extra is missing, items is null and items.items below throws
		// NullPointerException.
		WallpaperGridView.WallpaperGroup items = (WallpaperGridView.WallpaperGroup) getIntent()
				.getSerializableExtra(AppUtil.getString2(R.string.activity_data));
		gridView = new WallpaperGridView(this);
		gridView.setItemsWithColumns(items.items, 3);
		setContentView(gridView);
	}

	@Override
	public void finish() {
		super.finish();
		gridView.clearCache();
	}
}
