/*
 * Holds the avatar, name, content and time views of a comment message row. The layout and each
 * view id are resolved by resource name at runtime through ResFinder.
 */
package com.umeng.comm.ui.adapters.viewholder;

import android.widget.TextView;

import com.umeng.comm.core.utils.ResFinder;
import com.umeng.comm.ui.widgets.RoundImageView;

public class CommentViewHolder extends BaseViewHolder {
	public RoundImageView headerImage;

	public TextView contentView;

	public TextView nameView;

	public TextView timeView;

	@Override
	protected int getLayoutId() {
		return ResFinder.getLayout("umeng_comm_msg_comment_item");
	}

	@Override
	protected void onViewCreated() {
		// Runs from createView after inflation, so these fields stay null until the view has been
		// created.
		contentView = findView(ResFinder.getId("umeng_comm_msg_comment_content"));
		headerImage = findView(ResFinder.getId("umeng_comm_msg_comment_header"));
		nameView = findView(ResFinder.getId("umeng_comm_comment_name"));
		timeView = findView(ResFinder.getId("umeng_comm_comment_time"));
	}

}
