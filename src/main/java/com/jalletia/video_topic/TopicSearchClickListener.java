/*
 * Confirm handler that reads the search bar's text as typed, without trimming, and passes it to
 * TopicSearchEditText.search.
 */
package com.jalletia.video_topic;

import com.jalletia.util.MyEditText;

class TopicSearchClickListener implements MyEditText.ConfirmListener {
	final TopicSearchEditText topicSearch;	

	TopicSearchClickListener(TopicSearchEditText searchResultLoader){
		this.topicSearch = searchResultLoader;
	}

	@Override
	public void onConfirm() {	
		String key = this.topicSearch.getEditText().getText();
		this.topicSearch.search(key);	
	}

}
