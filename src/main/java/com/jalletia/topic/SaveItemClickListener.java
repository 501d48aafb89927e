/*
 * Click handler for the star view: flips the starred flag, redraws the icon, then reports the new
 * state to onStarChanged.
 */
package com.jalletia.topic;

import android.view.View;

class SaveItemClickListener implements View.OnClickListener {
	final TopicSaveItem item;

	SaveItemClickListener(TopicSaveItem topicSaveItem) {
		this.item = topicSaveItem;
	}

	@Override
	public void onClick(View v) {
		item.starred = !item.starred;
		item.setStarred(item.starred);
		item.onStarChanged(item.starred);
	}
}
