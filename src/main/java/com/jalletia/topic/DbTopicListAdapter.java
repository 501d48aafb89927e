/*
 * Topic list adapter with a single page from the subclass's loadItems: each request first marks
 * that no more pages follow, and paging and the brief container are turned on.
 */
package com.jalletia.topic;

import android.content.Context;

import java.util.ArrayList;

public abstract class DbTopicListAdapter extends TopicListAdapter {
	public DbTopicListAdapter(Context context) {
		super(context);
		setPageEnabled(true);
		setUseBriefContainer(true);
	}

	@Override
	public Object requestData(String url, int page) {
		setNoMorePages();
		return loadItems(url);
	}

	public abstract ArrayList<TopicItem> loadItems(String username);
}
