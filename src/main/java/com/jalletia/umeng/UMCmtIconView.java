/*
 * Icon-and-text view for comments, styled in the constructor with a 25dp comment icon, 14sp text
 * and a CmtIconClickListener. setItem binds a comment and has UmengUtils.ensureAuthorized run a
 * CmtIconUpdater for this view. The two factories restyle a fresh instance for a vertical large
 * layout or a padded white-text layout.
 */
package com.jalletia.umeng;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.jalletia.chat.ChatKeys;
import com.jalletia.util.AppUtil;
import com.jalletia.util.ImageText;
import com.jalletia.util.R;

public class UMCmtIconView extends ImageText {

	public UMCmtIconView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initStyle();
	}

	public UMCmtIconView(Context context) {
		super(context);
		initStyle();
	}

	private void initStyle() {
		setIconResource(R.drawable.cmt_icon);
		int padding = AppUtil.getDimensionPixelSize2(R.dimen.dp25);
		setIconSize(padding, padding);
		//
		// 文本样式
		//
		setTextColor(AppUtil.getColor2(R.color.font_zheng_wen2));
		setTextSizePx(AppUtil.getDimensionPixelSize2(R.dimen.sp14));
		setLayoutOrientation(LinearLayout.HORIZONTAL);
		setOnClickListener(new CmtIconClickListener(this));
	}

	//
	// 评论
	//
	ChatKeys.ChatKey    comment;
	
	public void setItem(ChatKeys.ChatKey comnt) {
		comment = comnt;
		// comment must be non-null, since its key is read straight away for the ensureAuthorized
		// call.
		UmengUtils.ensureAuthorized(com.umeng.socialize.controller.a.a(comment.getKey()), getContext(), new CmtIconUpdater(this));
	}

	public static UMCmtIconView createLargeIcon(Context context, String cmtKey) {
		UMCmtIconView view = new UMCmtIconView(context);
		// The constructor already applied the horizontal 25dp style; these calls override it with
		// a vertical layout and a 35dp icon, and the click listener from initStyle stays.
		view.setLayoutOrientation(LinearLayout.VERTICAL);
		//
		// 图标大小
		//
		int padding = AppUtil.getDimensionPixelSize2(R.dimen.dp35);
		view.setIconSize(padding, padding);
		//
		// 文本颜色
		//
		view.setTextColor(AppUtil.getColor2(R.color.font_zheng_wen2));
		view.setTextSizePx(AppUtil.getDimensionPixelSize2(R.dimen.sp14));
		return view;
	}
	
	public static UMCmtIconView createPaddedIcon(Context context, String cmtKey) {
		UMCmtIconView view = new UMCmtIconView(context);
		view.setLayoutOrientation(LinearLayout.HORIZONTAL);
		//
		// 图标大小
		//
		int padding = AppUtil.getDimensionPixelSize2(R.dimen.dp25);
		view.setIconSize(padding, padding);
		//
		// 文本颜色
		//
		view.setTextColor(AppUtil.getColor2(R.color.white));
		view.setTextSizePx(AppUtil.getDimensionPixelSize2(R.dimen.sp14));
		// Padding is a fifth of the icon size in pixels by integer division: 75px gives 15px on
		// each side, and 50px gives 10px.
		padding /= 5;
		view.setPadding(padding, padding, padding, padding);
		return view;
	}
}
