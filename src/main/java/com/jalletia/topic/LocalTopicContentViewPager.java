/*
 * Pages through locally stored topic articles by key. setup stores a source string, and
 * createContentView passes it with each key to TopicDao.findTopic. Each page is a TopicContentView
 * given that result directly, wrapped in a comment view keyed by the topic key and its cache key.
 * The page title is the key itself.
 */
package com.jalletia.topic;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.jalletia.chat.ChatKeys;
import com.jalletia.umeng.MyCommentView;
import com.jalletia.viewpager.MyPageViewPager;

import java.util.ArrayList;

/*
 * 本地专题内容滑动界面
 * 
 * */
public class LocalTopicContentViewPager extends MyPageViewPager {

	/**
	 * A content page whose getContent ignores url and page and returns the article held in
	 * content, so it shows whatever setContent was last given.
	 */
	public static class TopicContentView extends ContentPageView {

		TopicContentFormatter.ArticleContent content;
		
		public TopicContentView(Context context) {
			super(context);
			setPageEnabled(true);
		}
		
		@Override
		public TopicContentFormatter.ArticleContent getContent(String url, int page)throws Exception {
			return content;
		}
		
		/**
		 * load looks up the topic by class name and key and goes through setContent, so content is
		 * assigned before the reload.
		 */
		public void load(String className, String key) {
			setContent(TopicDao.findTopic(className, key));
		}
		
		public void setContent(TopicContentFormatter.ArticleContent data) {
			// content must be assigned before reload, because loading reads it back through
			// getContent. The empty url is not used.
			content = data;
			reload("");
		}
		
	}
	
	String contentUrl;
	
	public LocalTopicContentViewPager(Context context) {
		super(context);
	}
	
	public void setup(FragmentManager fm, ArrayList<?> keys, int index, String url) {
		// contentUrl is set first because createContentView reads it for every page it builds.
		contentUrl = url;
		setPagerData(fm, keys, index);
	}


	@Override
	public View createContentView(Object itemData) {
		// Every item must be a String key, or the cast throws.
		String key = (String)itemData;
		TopicContentFormatter.ArticleContent data = TopicDao.findTopic(contentUrl, key);
		TopicContentView contentView = new TopicContentView(getContext());
		contentView.setContent(data);
		MyCommentView commentView = new MyCommentView(getContext());
		commentView.addChildView(contentView);
		commentView.setComment(new ChatKeys.ChatKey(key, TopicContentActivity.cacheKey(key)));
		return commentView;
	}

	@Override
	public String getPageTitle(Object itemData) {
		String key = (String)itemData;
		return key;
	}

	
}
