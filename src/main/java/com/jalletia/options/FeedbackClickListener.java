/*
 * Opens the feedback activity as a page titled "意见反馈" when the feedback item is clicked.
 */
package com.jalletia.options;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.umeng.UMFBDialogActivity;
import com.jalletia.util.AppUtil;

class FeedbackClickListener implements OnClickListener {
	final OptionsAboutActivity activity;
	FeedbackClickListener(OptionsAboutActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		// The page arguments carry the title that the feedback page shows.
		Bundle extras = MyPageActivity.createPageArgs("意见反馈");
		AppUtil.startActivity2((Context) activity, UMFBDialogActivity.class, extras);
	}
}
