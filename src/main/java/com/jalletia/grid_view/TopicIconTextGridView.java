/*
 * Fills the grid with the titles of one type from the local_topic table, each shown with the book
 * icon. A click opens LocalTopicNormalContentActivity with that type and the clicked title.
 */
package com.jalletia.grid_view;

import android.content.Context;
import android.database.Cursor;
import android.util.AttributeSet;

import com.jalletia.topic.LocalTopicNormalContentActivity;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.R;

import java.util.ArrayList;

/**
 * Grid of the local topic titles of one type; a click opens that topic.
 */
public class TopicIconTextGridView extends IconTextGridView {
	String topic;

	public TopicIconTextGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Must run before any click is handled, since onItemClicked uses the stored type. A type with
	 * no rows gives an empty grid.
	 */
	public void setTopic(String topic, int columns) {
		this.topic = topic;
		ArrayList<IconTextGridItem> items = new ArrayList<IconTextGridItem>();
		// The type is bound as a query argument, not concatenated into the SQL. Rows arrive in
		// whatever order the database returns them.
		Cursor c = MyDBManager.getDatabase().rawQuery("select title from local_topic where type = ?", new String[] { topic });
		while (c.moveToNext()) {
			IconTextGridItem item = new IconTextGridItem();
			item.text = c.getString(0);
			item.iconId = R.drawable.book;
			items.add(item);
		}
		c.close();
		setItemsWithColumns(items, columns);
	}

	@Override
	public void onItemClicked(IconTextGridItem item) {
		LocalTopicNormalContentActivity.start(getContext(), topic, item.text);
	}
}
