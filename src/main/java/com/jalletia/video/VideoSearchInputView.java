package com.jalletia.video;

import android.content.Context;

import com.jalletia.util.MyEditText;

/**
 * Search input whose OK button sends the typed keyword to its loader.
 */
public class VideoSearchInputView extends MyEditText.EditTextContainer {
	VideoListLoader loader;
	MyEditText editText2;
	
	public VideoSearchInputView(Context context) {
		super(context);
		editText2 = getEditText();
		editText2.setOkButtonGone(false);
		editText2.setConfirmListener(new SearchInputListener(this));
	}

	public void setLoader(VideoListLoader loader) {
		this.loader = loader;
		// Showing the hint also attaches the loader.
		showWithHint("请输入要搜索的关键字", loader);
	}
}
