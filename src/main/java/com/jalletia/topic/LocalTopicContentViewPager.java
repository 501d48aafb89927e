package com.jalletia.topic;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.jalletia.chat.CommentSource;
import com.jalletia.umeng.MyCommentView;
import com.jalletia.viewpager.MyPageViewPager;

import java.util.ArrayList;

/*
 * 本地专题内容滑动界面
 * 
 * */
public class LocalTopicContentViewPager extends MyPageViewPager {

	/**
	 * Page view that shows stored data instead of fetching it. getContent ignores url and page and
	 * returns whatever setContent last stored.
	 */
	public static class TopicContentView extends ContentPageView {

		TopicContentParser.TopicContentData content;
		
		public TopicContentView(Context context) {
			super(context);
			setLocal(true);
		}
		
		@Override
		public TopicContentParser.TopicContentData getContent(String url, int page)throws Exception {
			return content;
		}
		
		public void load(String className, String key) {
			setContent(TopicContentParser.TopicContentData.loadLocal(className, key));
		}
		
		public void setContent(TopicContentParser.TopicContentData data) {
			// content must be assigned before loadContent, because loading reads it back through
			// getContent. The empty url is not used.
			content = data;
			loadContent("");
		}
		
	}
	
	String contentUrl;
	
	public LocalTopicContentViewPager(Context context) {
		super(context);
	}
	
	/**
	 * contentUrl must be set before setPages, because creating each page reads it to load that
	 * page's key.
	 */
	public void setup(FragmentManager fm, ArrayList<?> keys, int index, String url) {
		contentUrl = url;
		setPages(fm, keys, index);
	}


	/**
	 * Each key loads its content locally and gets a comment view tagged from the same key.
	 */
	@Override
	public View createPageView(Object itemData) {
		String key = (String)itemData;
		TopicContentParser.TopicContentData data = TopicContentParser.TopicContentData.loadLocal(contentUrl, key);
		TopicContentView contentView = new TopicContentView(getContext());
		contentView.setContent(data);
		MyCommentView commentView = new MyCommentView(getContext());
		commentView.setContent(contentView);
		String className = TopicContentActivity.getCommentTag(key);
		CommentSource.CommentSourceEntry commentSource = new CommentSource.CommentSourceEntry(key, className);
		commentView.setCommentSource(commentSource);
		return commentView;
	}

	/**
	 * Keys double as page titles.
	 */
	@Override
	public String getPageTitle(Object itemData) {
		String key = (String)itemData;
		return key;
	}

	
}
