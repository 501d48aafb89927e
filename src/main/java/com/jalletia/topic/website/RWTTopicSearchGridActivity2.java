/*
 * Same search screen as RWTTopicSearchGridActivity but with grid mode on, so each page's url is
 * built from the page number.
 */
package com.jalletia.topic.website;

import com.jalletia.topic.TopicSearchActivity;

public class RWTTopicSearchGridActivity2 extends TopicSearchActivity {

	@Override
	public SearchResultList initPageFrame() {
		RWTTopicSearchGridActivity.RWTTopicSearchGridView view = new RWTTopicSearchGridActivity.RWTTopicSearchGridView(this);
		view.setGridMode(true);
		return view;
	}
	
}
