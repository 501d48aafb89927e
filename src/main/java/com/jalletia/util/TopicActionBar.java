/*
 * Bar of topic actions: a like button with a count, a favourite star and a comment button with a
 * count, all taken from an inflated layout, plus extra views appended through addAction. Callers
 * wire click listeners through the setters and push state in. The like and comment counts are
 * clamped at zero before they are shown.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class TopicActionBar extends MyLinearLayout {
	public static class LikeState {
		boolean liked;
		int count;

		public LikeState(boolean liked, int count) {
			super();
			this.liked = liked;
			this.count = count;
		}
	}

	/**
	 * Computed once when the class loads, so the resources AppUtil reads must be available by
	 * then.
	 */
	public final static int ICON_SIZE = AppUtil.getDimensionPixelSize2(R.dimen.dp25);
	public final static int TEXT_COLOR = AppUtil.getColor2(R.color.font_black_3);
	public final static int TEXT_SIZE = AppUtil.getDimensionPixelSize2(R.dimen.sp14);

	IconText likeButton, commentButton;
	ImageView favouriteIcon;

	private void initViews() {
		inflateLayout(R.layout.topic_action_bar);
		setOrientation(LinearLayout.HORIZONTAL);
		setBackgroundResource(R.drawable.white_border_gray);
		setGravity(Gravity.CENTER);
		int textColor = AppUtil.getColor2(R.color.font_black_3);
		likeButton = (IconText) findViewById(R.id.like);
		likeButton.setTextColor(textColor);
		favouriteIcon = (ImageView) findViewById(R.id.favourite);
		commentButton = (IconText) findViewById(R.id.comment);
		commentButton.setIconBackground(R.drawable.cmt_icon);
		commentButton.setTextColor(textColor);
	}

	public TopicActionBar(Context context) {
		super(context);
		initViews();
	}

	public TopicActionBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	/**
	 * An icon gets a fixed ICON_SIZE square; any other action shares the width equally.
	 */
	public void addAction(android.view.View action, boolean icon) {
		// Width 0 with weight 1: three non-icon actions split the space left after the icons into
		// thirds.
		addView(action, icon ? new LayoutParams(ICON_SIZE, ICON_SIZE) : new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
	}

	public int getCommentCount() {
		// Reads the count back from the button text. setCommentCount always writes a non-negative
		// decimal; any other text makes parseInt throw NumberFormatException.
		return Integer.parseInt(commentButton.getText());
	}

	public void setCommentClickListener(
			android.view.View.OnClickListener listener) {
		commentButton.setOnClickListener(listener);
	}

	public void setCommentCount(int commentCount) {
		commentCount = Math.max(commentCount, 0);
		commentButton.setText(String.valueOf(commentCount));
	}

	public void setFavourite(boolean selected) {
		// true shows the yellow star, false the black one.
		favouriteIcon
				.setBackgroundResource(selected ? R.drawable.star_yellow
						: R.drawable.start_black);
	}

	public void setFavouriteClickListener(
			android.view.View.OnClickListener listener) {
		favouriteIcon.setOnClickListener(listener);
	}

	public void setLikeClickListener(android.view.View.OnClickListener listener) {
		likeButton.setOnClickListener(listener);
	}

	public void setLikeState(LikeState likeState) {
		boolean liked = likeState.liked;
		int likeCount = likeState.count;
		// A liked state shows the like drawable. A count of -3 is shown as 0.
		likeButton.setIconBackground(liked ? R.drawable.like
				: R.drawable.unlike);
		likeCount = Math.max(likeCount, 0);
		likeButton.setText(String.valueOf(likeCount));
	}
}
