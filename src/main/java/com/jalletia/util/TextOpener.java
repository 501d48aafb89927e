/*
 * Shows a title above a body of text that switches between a short and a full version, with a
 * clickable toggle line under it. Three TextSpec holders build and style the title, body and
 * toggle views in initViews. bindData copies the texts into the view's own bundle, indenting the
 * two body texts. toggle flips the expanded flag and refreshes the body text and the toggle label
 * from it.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextOpener extends LinearLayout {
	public static class TextBundle {
		public String title = "";
		public String collapsedText = "";
		public String expandedText = "";
	}

	public interface ExpandChecker {
		public boolean isExpanded();
	}

	/**
	 * Holds a TextView and optional styling. apply pushes onto the view only the values changed
	 * from their sentinels (0 for color or background, negative for size or gravity), so a color
	 * value of 0 cannot be applied through it.
	 */
	class TextSpec {
		TextView textView;
		View.OnClickListener clickListener;
		int textColor;
		int backgroundRes;
		float textSize;
		int gravity;

		public TextSpec(Context context) {
			textView = new TextView(context);
			textColor = 0;
			backgroundRes = 0;
			gravity = -1;
			textSize = -1;
			clickListener = null;
		}

		void apply() {
			if (textColor != 0) {
				textView.setTextColor(textColor);
			}
			if (backgroundRes != 0)
				textView.setBackgroundResource(backgroundRes);
			if (textSize > 0)
				textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			if (gravity >= 0) {
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				params.gravity = gravity;
				textView.setLayoutParams(params);
			}
			// Applied unconditionally, so a null listener clears any earlier one.
			textView.setOnClickListener(clickListener);
		}
	}

	protected TextBundle data;
	ExpandChecker expandChecker = null;
	/**
	 * Setting this directly changes only what currentText returns; the views refresh on the next
	 * bindData or toggle.
	 */
	public boolean expanded = false;
	protected TextSpec titleSpec;
	protected TextSpec contentSpec;
	protected TextSpec toggleSpec;

	public TextOpener(Context context) {
		super(context);
		data = new TextBundle();
		initViews();
	}

	public TextOpener(Context context, AttributeSet attrs) {
		super(context, attrs);
		data = new TextBundle();
		initViews();
	}

	public void bindData(TextBundle data) {
		this.data.title = data.title;
		this.data.expandedText = TextUtil.indentParagraphs(data.expandedText);
		this.data.collapsedText = TextUtil
				.indentParagraphs(data.collapsedText);
		// Picks the collapsed or expanded text from the current flag, so binding while expanded
		// shows the full text at once.
		contentSpec.textView.setText(currentText());
		titleSpec.textView.setText(this.data.title);
	}

	private String currentText() {
		return expanded ? data.expandedText : data.collapsedText;
	}

	private void initViews() {
		int padding = AppUtil.getDimensionPixelSize2(R.dimen.dp10);
		this.setOrientation(LinearLayout.VERTICAL);
		this.setPadding(0, padding, 0, padding);
		titleSpec = new TextSpec(getContext());
		titleSpec.textColor = AppUtil.getColor2(R.color.font_biao_ti2);
		titleSpec.textSize = AppUtil.getDimension2(R.dimen.normal_font_size);
		titleSpec.backgroundRes = R.color.font_title_text_bg;
		titleSpec.apply();
		titleSpec.textView.setPadding(padding / 2, 0, padding / 2, 0);
		this.addView(titleSpec.textView, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);

		contentSpec = new TextSpec(getContext());
		contentSpec.textColor = AppUtil.getColor2(R.color.font_zheng_wen2);
		contentSpec.textSize = AppUtil.getDimension2(R.dimen.sp16);
		contentSpec.apply();
		this.addView(contentSpec.textView);
		// Integer division: with a padding of 30 px the extra spacing is 3 px, on top of the 1.3
		// line multiplier.
		contentSpec.textView.setLineSpacing(padding / 10, 1.3f);

		toggleSpec = new TextSpec(getContext());
		// Copies the body's size, so contentSpec must be configured first.
		toggleSpec.textSize = contentSpec.textSize;
		toggleSpec.gravity = Gravity.RIGHT;
		toggleSpec.clickListener = new OpenerClickListener(this);
		toggleSpec.apply();
		// toggleSpec.textColor stays 0, so apply left the color alone, and this state-list color
		// is the one used.
		toggleSpec.textView.setTextColor(AppUtil
				.getColorStateList2(R.drawable.s_font_green_black));
		this.addView(toggleSpec.textView);
		updateToggleText();
	}

	public void setExpandChecker(ExpandChecker expandChecker) {
		this.expandChecker = expandChecker;
	}

	public void toggle() {
		expanded = !expanded;
		contentSpec.textView.setText(currentText());
		updateToggleText();
	}

	public void updateToggleText() {
		toggleSpec.textView.setText(expanded ? "--点击收起--" : "--点击展开全部内容--");
	}
}
