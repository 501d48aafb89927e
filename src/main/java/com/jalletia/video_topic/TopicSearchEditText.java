/*
 * Search bar whose results appear in a SearchResultLoader built in the constructor. Confirming
 * goes through TopicSearchClickListener back to search, which adds the stored keyword in front of
 * the query.
 */
package com.jalletia.video_topic;

import android.content.Context;

import com.jalletia.util.MyEditText;
import com.jalletia.util.TextUtil;

public class TopicSearchEditText extends MyEditText.EditTextContainer{
	String keyword;
	SKVideoTopicListActivity.SearchResultLoader topicList;
	
	public TopicSearchEditText(Context context, boolean isSearchContentLayoutInitiallyHidden) {
		super(context);
		this.keyword = "";
		if (isSearchContentLayoutInitiallyHidden) this.setMainViewFirst();
		
		topicList = new SKVideoTopicListActivity.SearchResultLoader(this.getContext());
		this.showWithConfirm("视频搜索", topicList, new TopicSearchClickListener(this));
	}
	
	public void search(String key){
		this.searchWithPrefix(keyword, key);
	}
	
	public void searchWithPrefix(String pre, String key){
		// With keyword "music" and key "live" the query becomes "music live"; a blank keyword
		// sends key unchanged.
		String search = !TextUtil.isBlank(pre) ? String.format("%s %s", pre, key) : key;
		topicList.search(search);
	}
	
	/**
	 * The constructor has already set up the bar (hint, confirm listener, result list).
	 */
	public void initSearchBar(){
	}
	
	public void setKeyword(String keyword){
		this.keyword = keyword;
	}
}
