package com.jalletia.topic.website;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.topic.TopicListBase;
import com.jalletia.topic.TopicSearchActivity;
import com.jalletia.util.UrlUtil;

public class RWTTopicSearchGridActivity extends TopicSearchActivity {

	@Override
	public TopicSearchActivity.SearchListView createListView() {
		RWTTopicSearchGridView view = new RWTTopicSearchGridView(this);
		view.setGridMode(false);
		return view;
	}
	
	/**
	 * When gridMode is false, only page 0 builds the search url and later pages follow nextUrl.
	 * When it is true, every page builds its url from the page number.
	 */
	public static class RWTTopicSearchGridView extends com.jalletia.topic.website.RWTTopicSearchActivity.RWTSearchListView {
		
		public RWTTopicSearchGridView(Context context) {
			super(context);
			setGridLayout(true);
		}
		
		boolean gridMode = false;

		public void setGridMode(boolean gridMode) {
			this.gridMode = gridMode;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			TopicListBase.TopicListItem item = (TopicListBase.TopicListItem) getItem(position);
			RWTTopicContentActivity.open(getContext(), item.title, item.url, RWTTopicContentActivity.class);
		}

		@Override
		public Object loadItems(String searchUrl, int page) {
			if(gridMode||page==0) {
				// For example, page 0 gives "<site>/page/1/?s=<encoded query>".
				pageUrl = String.format("%s/page/%d/?s=%s", getSiteUrl(), page+1, UrlUtil.encode(searchUrl));
			}
			RWTTopicGridActivity.PageResult result = RWTTopicGridActivity.PageLoader.load(gridMode, pageUrl, page);
			if(result.hasNext) {
				pageUrl = result.nextUrl;
			} else {
				setNoMorePages();
			}
			return result.items;
		}

		/**
		 * The query passes through unchanged, so it is encoded only once, in loadItems.
		 */
		@Override
		public String formatQuery(String query) {
			return query;
		}
		
	}
	
}
