/*
 * Stack of network images for a list of ImageItems. setImages keeps the list and adds one
 * ImageItemView per item, loading the item's middle-size URL and recording its index. Each view's
 * clicks go to an ImageItemClickListener built on that view.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.jalletia.community.CommunityHelper;
import com.jalletia.community.CommunityPanel;
import com.umeng.comm.core.beans.ImageItem;

import java.util.List;

public class UMNetworkImageListView extends MyLinearLayout {
	List<ImageItem> items;
	CommunityPanel panel;
	int spacing = AppUtil.getDimensionPixelSize2(R.dimen.normal_spacing);

	class ImageItemView extends UMNetworkImageView {
		int position;
		final UMNetworkImageListView parent = UMNetworkImageListView.this;

		public ImageItemView(Context context) {
			super(context);
			setPlaceholderRes(R.drawable.umeng_comm_not_found);
			setAdjustViewBounds(true);
			setOnClickListener(new ImageItemClickListener(this));
		}

		public void setImage(String url, int i) {
			this.position = i;
			// Loads through UMNetworkImageView.a, so a blank URL shows the not-found placeholder
			// instead.
			a(url);
		}
	}

	public UMNetworkImageListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER_HORIZONTAL);
		panel = new CommunityPanel(getContext());
		setPadding(spacing, spacing, spacing, spacing);
	}

	public void clearCache() {
		CommunityHelper.clearCache();
	}

	public void setImages(List<ImageItem> images) {
		this.items = images;
		int i = 0;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		params.setMargins(spacing, spacing, spacing, spacing);
		// Views are appended after any existing children. All of them share the same params
		// object: full width, with spacing margins.
		for (ImageItem item : images) {
			ImageItemView v = new ImageItemView(getContext());
			v.setImage(item.middleImageUrl, i++);
			addView(v, params);
		}
	}
}
