/*
 * Horizontal row showing a chat user's avatar, name and time from an inflated layout. bind fills
 * all three, and the avatar falls back to a default image when the URL is blank.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class UMUserInfoOfChat extends MyLinearLayout {
	UMNetworkImageView avatar;
	TextView nameView, timeView;

	private void initViews() {
		inflateLayout(R.layout.um_user_info_of_chat);
		this.setGravity(Gravity.CENTER_VERTICAL);
		this.setOrientation(LinearLayout.HORIZONTAL);
		avatar = (UMNetworkImageView) findViewById(R.id.user_icon);
		avatar.setPlaceholderRes(R.drawable.umeng_socialize_default_avatar);
		nameView = (TextView) findViewById(R.id.user_name);
		timeView = (TextView) findViewById(R.id.time);
	}

	public void setAvatarClickListener(android.view.View.OnClickListener listener) {
		avatar.setOnClickListener(listener);
	}

	public UMUserInfoOfChat(Context context) {
		super(context);
		initViews();
	}

	public UMUserInfoOfChat(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public void bind(String imgUrl, String userName, String timeString) {
		avatar.a(imgUrl);
		nameView.setText(userName);
		timeView.setText(timeString);
	}

	public void enlargeAvatar() {
		// The avatar's parent must be a LinearLayout; otherwise this cast throws
		// ClassCastException.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) avatar
				.getLayoutParams();
		int dimension = AppUtil.getDimensionPixelSize2(R.dimen.dp60);
		// Makes the avatar a square of the dp60 size; the params are set back so the change is
		// laid out.
		params.width = params.height = dimension;
		avatar.setLayoutParams(params);
	}
}
