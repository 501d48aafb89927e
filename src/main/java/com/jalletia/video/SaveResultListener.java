/*
 * Click handler that writes every collected search result to a fixed text file on external
 * storage, one toString() per entry with each followed by a newline, then shows a saved toast.
 * With no results, an empty string is written.
 */
package com.jalletia.video;

import android.view.View;

import com.jalletia.util.TextUtil;
import com.jalletia.util.ToastUtil;

class SaveResultListener implements View.OnClickListener {
	final VideoSearchView searchView;
	
	SaveResultListener(VideoSearchView videoSearchView) {
		super();
		this.searchView = videoSearchView;
	}

	@Override
	public void onClick(View v) {
		String content = "";
		for (VideoApi.VideoInfo info : searchView.results) {
			content += info.toString();
			content += "\n";
		}
		TextUtil.writeFile("/mnt/sdcard/1.txt", content);
		ToastUtil.show(v.getContext(), "已保存");
	}

}
