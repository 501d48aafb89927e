/*
 * Save button handler: it writes the loaded preview bitmap to a .jpeg-named file in the
 * wallpaper's group directory and shows a toast with that directory.
 */
package com.jalletia.util;

import android.view.View;

class SaveImageClickListener implements View.OnClickListener {
	final WallpaperInfoActivity.WallpaperInfoView holder;

	SaveImageClickListener(WallpaperInfoActivity.WallpaperInfoView holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View view) {
		// Does nothing until WallpaperLoadCallback has stored the bitmap.
		if (this.holder.previewBitmap != null) {
			try {
				String[] parts = this.holder.info.url.split("/");
				// last path segment up to the first "."
				String name = TextUtil.substringBefore(parts[(parts.length - 1)], ".");
				// A URL ending in /walls/abc.jpg gives the file name abc.jpeg. On any exception
				// the trace is only printed, and no toast is shown.
				BitmapUtil.saveBitmap(this.holder.info.group, name + ".jpeg", this.holder.previewBitmap);
				ToastUtil.show(this.holder.getContext(), "图片已保存到目录：\nSD卡/"
						+ this.holder.info.group.replace("/mnt/sdcard/", ""));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
