/*
 * Network image view that shows a placeholder resource for blank URLs. Otherwise it requests the
 * image with loading and load-failed drawables set.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;

import com.umeng.comm.core.imageloader.ImgDisplayOption;
import com.umeng.comm.ui.widgets.NetworkImageView;

public class UMNetworkImageView extends NetworkImageView {
	int placeholderRes = -1;

	public UMNetworkImageView(Context context) {
		super(context);
		disableCache();
	}

	public UMNetworkImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		disableCache();
	}

	private void disableCache() {
		willNotCacheDrawing();
	}

	public void setPlaceholderRes(int resId) {
		placeholderRes = resId;
	}

	@Override
	public void a(String url) {
		if (TextUtil.isBlank(url)) {
			// With no placeholder set (-1), a blank URL leaves the current image unchanged.
			if (placeholderRes > 0)
				setImageResource(placeholderRes);
			return;
		} else {
			ImgDisplayOption option = new ImgDisplayOption();
			option.requestOrigin = true;
			option.setLoadFailedResId(R.drawable.load_img_failed);
			// Without a placeholder, this passes -1 as the loading resource.
			option.setLoadingResId(placeholderRes);
			super.a(url, option);
		}
	}
}
