/*
 * Shows a bordered block with an icon title row and a content view below it. The title is created
 * in init(); content comes from setContent or the helpers that inflate a text view. replaceContent
 * decides whether new content replaces the previous view or is added under it.
 */
package com.jalletia.util;

import android.content.Context;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalletia.title_container.TitleIconTextAlignLeft;

public class InfoBlock extends MyLinearLayout{
	TitleIconTextAlignLeft titleView;
	View content;
	int padding=AppUtil.getDimensionPixelSize2(R.dimen.dp10);
	public InfoBlock(Context context) {
		super(context);
		init();
	}
	public InfoBlock(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	private void init() {
		setGravity(Gravity.CENTER_HORIZONTAL);
		setBackgroundResource(R.drawable.white_border_gray);
		// Uses the same padding on all four sides, and again below the title, to space the title
		// from the content.
		setPadding(padding,padding,padding,padding);
		titleView=new TitleIconTextAlignLeft(getContext());
		titleView.setIconResource(R.drawable.fire);
		titleView.setPadding(0, 0, 0, padding);
		addView(titleView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}
	/**
	 * When false, each setContent call appends, and content refers only to the newest view.
	 */
	boolean replaceContent=true;
	public void setReplaceContent(boolean b) {
		this.replaceContent=b;
	}
	public View setContent(View v) {
		// The first call finds content null, so nothing is removed.
		if(content!=null && replaceContent){
			removeView(content);
		}
		content=v;
		addView(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		return v;
	}
	public View inflateContent(int layoutId){
		return setContent(AppUtil.inflateView(layoutId));
	}
	public void setTitle(String text) {
		titleView.setTitle(text);
	}
	public void setText(String text) {
		addText(text, R.color.font_zheng_wen2);
	}

	public void addText(String text, int colorResId) {
		// Blank text passes true to toggleGone for the whole block and adds no view; otherwise the
		// text becomes the content.
		if (TextUtil.isBlank(text)) {
			AppUtil.toggleGone(this, true);
		}else {
			TextView textView = (TextView) inflateContent(R.layout.textview_normal_font);
			textView.setText(text);
			textView.setTextColor(AppUtil.getColor2(colorResId));
		}

	}

	/**
	 * Shares the content rules of setContent, and returns the view so the caller can style it
	 * further.
	 */
	public TextView addSpannedText(Spanned spanned) {
		TextView textView=(TextView) inflateContent(R.layout.textview_normal_font);
		textView.setText(spanned);
		return textView;
	}

	public void setTitleIcon(int resId) {
		this.titleView.setIconResource(resId);
	}
}
