/*
 * Star toggle view: inflates its layout, shows one of two star images for the starred flag, and on
 * click flips the flag through SaveItemClickListener, leaving subclasses to react in
 * onStarChanged.
 */
package com.jalletia.topic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;

public abstract class TopicSaveItem extends MyLinearLayout {
	public TopicSaveItem(Context context) {
		super(context);
		initView();
	}

	public TopicSaveItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	/**
	 * Instance initialisers run before the constructor body, so initView sees starred as false and
	 * the view starts unstarred.
	 */
	boolean starred = false;
	ImageView icon;

	private void initView() {
		inflateLayout(R.layout.topic_save_item);
		icon = (ImageView) findViewById(R.id.icon);

		setStarred(starred);
		setOnClickListener(new SaveItemClickListener(this));
	}

	public void setStarred(boolean starred) {
		this.starred = starred;
		icon.setImageResource(starred ? R.drawable.star_yellow : R.drawable.start_black);
	}

	public abstract void onStarChanged(boolean starred);
}
