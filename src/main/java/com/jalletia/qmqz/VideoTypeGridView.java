/*
 * Icon-and-text list whose item clicks open a video topic, handing the item's title and its extra
 * value, which must be a String, to VideoTopicRouter.openVideoTopic.
 */
package com.jalletia.qmqz;

import android.content.Context;
import android.view.View;

import com.jalletia.util.IconTextListView;
import com.jalletia.video_topic.VideoTopicRouter;

class VideoTypeGridView extends IconTextListView {
	final VideoTypeActivity activity;
	
	VideoTypeGridView(VideoTypeActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}
	
	@Override
	public void onItemClicked(View item_view, int position, IconTextListView.IconTextItem item) {
		VideoTopicRouter.openVideoTopic(getContext(), item.title, (String) item.extra);
	}
}
