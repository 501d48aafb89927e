/*
 * Updates an audio row's views while its download runs. When the request starts, the loading bar
 * appears and the download button goes away. On completion, the ".tmp" file is renamed to the item
 * key and a toast reports the result. The other callback stages do nothing.
 */
package com.jalletia.util;

import com.jalletia.net.RequestTask;

class DownloadCallback implements RequestTask.RequestCallback {
	final DownloadClickListener parent;

	DownloadCallback(DownloadClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onStart(int length) {

	}

	@Override
	public void onProgress(int current, int length) {


	}

	@Override
	public void onStarted() {
		AppUtil.toggleGone(parent.holder.loadingBar, false);
		AppUtil.toggleGone(parent.holder.downloadButton, true);
	}

	@Override
	public void onConnect() {

	}

	@Override
	public void onResponse(int statusCode, int length) {

	}

	@Override
	public void onComplete(boolean success) {
		AppUtil.toggleGone(parent.holder.loadingBar, true);
		// The success flag is passed straight through, so the row's buttons follow the download
		// result.
		parent.holder.setButtonsVisible(success);
		if (!success) {
			ToastUtil.showShort(parent.holder.getContext(), "文件下载失败");
		} else {
			// change the filename
			FileUtils.moveFile(parent.holder.getItemKey() + ".tmp",
					parent.holder.getItemKey());
			// The path shown is item.index with the app cache prefix removed, placed after the SD
			// card label.
			ToastUtil.showShort(parent.holder.getContext(), "文件已保存到目录：\nSD卡/"
					+ parent.holder.item.index.replace(
							FileUtils.getAppCacheRelative(parent.holder
									.getContext()), ""));
		}
	}
}
