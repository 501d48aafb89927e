/*
 * Search screen whose results come from a RWTTopicSearchList subclass. requestData builds a search
 * url from the site host, a one-based page number and the UTF-8 encoded query. It loads that url
 * through RWTTopicGridActivity.PageLoader and keeps result.nextUrl for the next call, stopping
 * when hasNext is false. With grid mode off, as set here, only page 0 builds a url and later pages
 * follow nextUrl. A click opens RWTTopicContentActivity with the item's title and content.
 */
package com.jalletia.topic.website;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.topic.TopicListAdapter.TopicItem;
import com.jalletia.topic.TopicSearchActivity;
import com.jalletia.util.TextUtil;

public class RWTTopicSearchGridActivity extends TopicSearchActivity {

	@Override
	public SearchResultList initPageFrame() {
		RWTTopicSearchGridView view = new RWTTopicSearchGridView(this);
		view.setGridMode(false);
		return view;
	}
	
	public static class RWTTopicSearchGridView extends RWTTopicSearchActivity.RWTTopicSearchList {
		
		public RWTTopicSearchGridView(Context context) {
			super(context);
			setUseBriefContainer(false);
		}
		
		boolean gridMode = false;

		String getSiteUrl() {
			return "http://zyzz.appgame.com";
		}

		public void setGridMode(boolean gridMode) {
			this.gridMode = gridMode;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			TopicItem item = (TopicItem) getItem(position);
			RWTTopicContentActivity.startTopicActivity(getContext(), item.title, item.content, RWTTopicContentActivity.class);
		}

		@Override
		public Object requestData(String searchUrl, int page) {
			// Grid mode rebuilds the url on every page. For example, page 2 gives "/page/3/?s="
			// followed by the encoded query, while any nextUrl stored by the previous call is
			// replaced.
			if(gridMode||page==0) {
				currentUrl = String.format("%s/page/%d/?s=%s", getSiteUrl(), page+1, TextUtil.encodeUrlUtf8(searchUrl));
			}
			// currentUrl is inherited state. When grid mode is off, it carries the next link from
			// one call to the next.
			RWTTopicGridActivity.PageResult result = RWTTopicGridActivity.PageLoader.load(gridMode, currentUrl, page);
			if(result.hasNext) {
				currentUrl = result.nextUrl;
			} else {
				setNoMorePages();
			}
			return result.items;
		}

		/**
		 * The query passes through unchanged, so it is encoded only once, in requestData.
		 */
		@Override
		public String buildSearchUrl(String query) {
			return query;
		}
		
	}
	
}
