/*
 * Shows one wallpaper passed as a serializable intent extra, with buttons to save the picture and
 * to set it as wallpaper. WallpaperInfoView wires both buttons to listeners that receive the view
 * itself. setInfo shows the loader's default drawable as background while the image at the item's
 * URL loads through a WallpaperLoadCallback bound to the same view.
 */
package com.jalletia.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import com.jalletia.activity.MyPageActivity;

public class WallpaperInfoActivity extends MyPageActivity {
	public static class WallpaperInfoView extends MyLinearLayout {

		WallpaperGridView.WallpaperItem info = null;
		ImageView iconView;
		Button saveButton;
		Button wallpaperButton;
		Bitmap previewBitmap;

		public WallpaperInfoView(Context context) {
			super(context);
			inflateLayout(R.layout.wallpapaer_info);
			iconView = (ImageView) findViewById(R.id.icon);
			saveButton = (Button) findViewById(R.id.save_pic);
			saveButton.setOnClickListener(new SaveImageClickListener(this));
			wallpaperButton = (Button) findViewById(R.id.set_wallpaper);
			wallpaperButton.setOnClickListener(new SetWallpaperClickListener(this));
		}

		/**
		 * As a field initializer this runs before the constructor body, so the loader exists by
		 * the time setInfo is called.
		 */
		ImageLoader imageLoader = new ImageLoader(
				R.drawable.transparent_border_gray);

		public void setInfo(WallpaperGridView.WallpaperItem itemInfo) {
			info = itemInfo;
			setBackgroundDrawable(imageLoader.getDefaultDrawable());
			imageLoader.load(info.url, new WallpaperLoadCallback(this));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WallpaperGridView.WallpaperItem itemInfo = (WallpaperGridView.WallpaperItem) getIntent()
				.getSerializableExtra(
						AppUtil.getString2(R.string.activity_data));
		WallpaperInfoView infoView = new WallpaperInfoView(this);
		infoView.setInfo(itemInfo);
		setContentView(infoView);
	}
}
