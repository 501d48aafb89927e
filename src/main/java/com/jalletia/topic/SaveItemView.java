/*
 * Star view shown in the topic page's title bar; starring saves the current topic to the database
 * and unstarring deletes it, each followed by a toast.
 */
package com.jalletia.topic;

import android.content.Context;

import com.jalletia.util.AppUtil;
import com.jalletia.util.R;
import com.jalletia.util.ToastUtil;

class SaveItemView extends TopicSaveItem {
	final TopicContentActivity.ContentWebView owner;

	SaveItemView(TopicContentActivity.ContentWebView contentWebView,
			Context context) {
		super(context);
		this.owner = contentWebView;
	}

	@Override
	public void onStarChanged(boolean starred) {
		// Nothing happens before a topic has loaded; the author is set to the topic type first,
		// since TopicDao matches rows by title and author.
		if (owner.activity.topic != null) {
			owner.activity.topic.author = owner.activity.topicType;
			if (starred) {
				TopicDao.saveTopic(owner.activity.topic);
				ToastUtil.show(owner.activity, AppUtil.getString2(R.string.save_ok));
			} else {
				TopicDao.deleteTopic(owner.activity.topic);
				ToastUtil.show(owner.activity, AppUtil.getString2(R.string.unsave_ok));
			}
		}
	}
}
