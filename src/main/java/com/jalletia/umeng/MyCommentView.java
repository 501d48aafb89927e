/*
 * Vertical container that stacks content views above a single comment panel. setComment swaps in a
 * new panel built by CommentPrefetcher each time.
 */
package com.jalletia.umeng;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.jalletia.chat.ChatKeys;
import com.jalletia.util.AppUtil;

//
// 评论列表
//
public class MyCommentView extends LinearLayout {

	public MyCommentView(Context context) {
		super(context);
		initOrientation();
	}

	public MyCommentView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initOrientation();
	}

	private void initOrientation() {
		setOrientation(LinearLayout.VERTICAL);
	}
	
	public View addViewByRes(int id) {
		return addChildView(AppUtil.inflateView(id));
	}
	
	public View addChildView(View v) {
		// Index 0 puts each new child above all existing ones. A height of 0 with weight 1 lets
		// these children share whatever space the fixed-height comment panel leaves.
		addView(v, 0, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		return v;
	}
	
	CommentPrefetcher commentPanel;
	View		      currentView = null;
public void setComment(ChatKeys.ChatKey comment) {
		// Only one panel is kept: the old view is removed before a new one is created, and the new
		// one is appended last at CommentPrefetcher.normalViewHeight.
		if (currentView != null) {
			removeView(currentView);
		}
		commentPanel = new CommentPrefetcher(getContext(), comment);
		currentView  = commentPanel.createView(false);
		addView(currentView, LayoutParams.MATCH_PARENT, CommentPrefetcher.normalViewHeight);
	}
	
	public void setCommentVisible(boolean visible) {
		// Before the first setComment there is no panel, so nothing happens; toggleGone receives
		// the inverse of visible.
		if (currentView != null) {
			AppUtil.toggleGone(currentView, !visible);
		}
	}
}
