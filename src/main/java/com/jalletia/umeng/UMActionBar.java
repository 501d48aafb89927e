/*
 * Builds a right-aligned horizontal bar holding a like view and a comment icon, both sized to
 * ICON_SIZE. bindData points both at one content, and callers may append extra buttons with
 * addViewWithMargin.
 */
package com.jalletia.umeng;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.jalletia.chat.ChatKeys;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.jalletia.util.AppUtil;

public class UMActionBar extends MyLinearLayout {
	/**
	 * Computed once when the class loads and shared by every bar.
	 */
	public final static int ICON_SIZE = AppUtil.getDimensionPixelSize2(R.dimen.dp20);
	
	UMLikeView likeView;
	UMCmtIconView cmtIconView;
	
	UMLikeView.LikeViewBinder likeCallback;
	
	private void initView() {
		inflateLayout(R.layout.um_action_bar);		
		setOrientation(HORIZONTAL);
		setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);		
		
		int padding = AppUtil.getDimensionPixelSize2(R.dimen.normal_spacing);
		setPadding(padding, padding, padding, padding);

		likeView = (UMLikeView)findViewById(R.id.like);
		likeView.setIconSize(ICON_SIZE, ICON_SIZE);
		likeView.setIconBackgroundResource(0);
		{
			cmtIconView = (UMCmtIconView)findViewById(R.id.cmt_icon);
			cmtIconView.setIconSize(ICON_SIZE, ICON_SIZE);
		}
	}
	
	public UMActionBar(Context context) {
		super(context);
		initView();
	}

	public UMActionBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public void addViewWithMargin(View v, int w, int h) {
		int margin = AppUtil.getDimensionPixelSize2(R.dimen.dp15);
		LayoutParams lp = new LayoutParams(w, h);
		// Only a left margin is set, so each added view is spaced from the one before it.
		lp.setMargins(margin, 0, 0, 0);
		addView(v, lp);
	}

	public void bindData(String sourceKey, String contentKey, UMLikeView.LikeViewBinder likeCallback) {
		// The like state is keyed by contentKey alone, while the comment icon gets a ChatKey built
		// from both keys.
		likeCallback.bindView(likeView, contentKey);
		cmtIconView.setItem(new ChatKeys.ChatKey(sourceKey, contentKey));
	}
}
