/*
 * Lays out a square image above a text label and binds both from an ImageTextItem, taking its
 * image resource and text.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 带文字的正方形Image -- 用于SquareImageTextGridView等
 */
public class SquareImageText extends MyLinearLayout {

	MySquareImageView imageView;
	TextView textView;

	private void initViews() {
		inflateLayout(R.layout.squareimage_text);
		setGravity(Gravity.CENTER);

		imageView = (MySquareImageView)findViewById(R.id.image);
		textView = (TextView) findViewById(R.id.text);
	}

	public SquareImageText(Context context) {
		super(context);
		initViews();
	}

	public SquareImageText(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public void bind(ImageText.ImageTextItem imageText) {
		imageView.setBackgroundResource(imageText.imageResId);
		textView.setText(imageText.text);
	}

	public void setSpacing(int spacing) {
		LayoutParams lp = (LayoutParams) imageView.getLayoutParams();
		// The image gets no bottom margin, so the text's top padding supplies the gap below it;
		// spacing 8 gives 8 pixels all round. The cast needs the image's params to be this
		// layout's LayoutParams.
		lp.setMargins(spacing, spacing, spacing, 0);
		imageView.setLayoutParams(lp);
		
		textView.setPadding(spacing, spacing, spacing, spacing);
	}
}
