/*
 * Builds the list row used for video topics. It inflates the shared topic row layout, hides its
 * like widget, and adds an action strip next to the date that starts hidden. Callers add action
 * views and show the strip. bind fills the texts from a TopicListItem and keeps the item for
 * getItem.
 */
package com.jalletia.video_topic;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.topic.TopicList;
import com.jalletia.util.AppUtil;
import com.jalletia.util.ImageLoader;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;

public class VideoTopicList {
	/**
	 * One row (title, icon, summary, date and length) with a hidden strip for action widgets
	 * beside the date.
	 */
	public static class TopicItemView extends MyLinearLayout {
		ImageLoader imageLoader;
		LinearLayout actions;
		TopicList.TopicListItem item;

		public TopicItemView(Context context, ImageLoader imageLoader, Object tag) {
			super(context);
			this.imageLoader = imageLoader;
			setTag(tag);
			inflateLayout(R.layout.topic_list_item);
			// toggleGone with true hides the view; setActionsVisible passes the negation of its
			// argument in the same way.
			AppUtil.toggleGone(findViewById(R.id.like), true);
			actions = new LinearLayout(context);
			((LinearLayout) findViewById(R.id.date).getParent()).addView(actions);
			// The strip starts hidden; callers show it with setActionsVisible(true) after adding
			// actions.
			setActionsVisible(false);
		}

		public void setActionsVisible(boolean visible) {
			AppUtil.toggleGone(actions, !visible);
		}

		public ImageView getIconView() {
			return (ImageView) findViewById(R.id.icon);
		}

		public void addAction(View action) {
			actions.addView(action);
		}

		public TopicList.TopicListItem getItem() {
			return item;
		}

		public void bind(int position, TopicList.TopicListItem item) {
			// The icon is not set here; callers reach it through getIconView. Date and duration
			// share one text, separated by four spaces.
			this.item = item;
			((TextView) findViewById(R.id.title)).setText(item.title);
			((TextView) findViewById(R.id.brief)).setText(item.summary);
			((TextView) findViewById(R.id.date)).setText(item.date + "    " + item.duration);
		}
	}
}
