/*
 * A star toggle for a video that shows whether the video is stored locally, and adds or deletes it
 * with a short toast when toggled.
 */
package com.jalletia.video;

import android.content.Context;
import android.util.AttributeSet;

import com.jalletia.topic.TopicSaveItem;
import com.jalletia.util.AppUtil;
import com.jalletia.util.R;
import com.jalletia.util.ToastUtil;
import com.jalletia.video.VideoApi.VideoInfo;

public class VideoSaveItem extends TopicSaveItem {
	VideoInfo item;
	public VideoSaveItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setItem(VideoInfo item){
		// setItem must run before any toggle, since onStarChanged uses this item.
		this.item = item;
		
		boolean isSaved = LocalVideoDao.exists(item);
		setStarred(isSaved);
	}
	
	@Override
	public void onStarChanged(boolean checked) {
		if (checked) {
			LocalVideoDao.insert(item);
			ToastUtil.showShort(getContext(), AppUtil.getString2(R.string.save_ok));
		} else {
			LocalVideoDao.delete(item);
			ToastUtil.showShort(getContext(), AppUtil.getString2(R.string.unsave_ok));
		}

	}
}
