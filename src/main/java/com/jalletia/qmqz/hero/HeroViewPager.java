package com.jalletia.qmqz.hero;

import android.content.Context;
import android.view.View;

import com.jalletia.chat.CommentSource;
import com.jalletia.umeng.MyCommentView;
import com.jalletia.viewpager.MyPageViewPager;

/*
 * 英雄滑动
 * 
 * */
public class HeroViewPager extends MyPageViewPager {

	public HeroViewPager(Context context) {
		super(context);
	}

	/**
	 * Each page wraps the hero detail in a comment view. Comments are keyed by the hero name and
	 * its comment tag.
	 */
	@Override
	public View createPageView(Object itemData) {
		HeroDetailView.HeroDetailData data = (HeroDetailView.HeroDetailData)itemData;
		HeroDetailView heroDetailView = new HeroDetailView(getContext());
		heroDetailView.setHeroData(data);
		CommentSource.CommentSourceEntry commentSource = new CommentSource.CommentSourceEntry(data.name, data.getCommentTag());
		MyCommentView commentView = new MyCommentView(getContext());
		commentView.setContent(heroDetailView);
		commentView.setCommentSource(commentSource);
		return commentView;
	}

	/**
	 * The title uses the same name, so every item must be a HeroDetailData or the cast throws.
	 */
	@Override
	public String getPageTitle(Object itemData) {
		HeroDetailView.HeroDetailData data = (HeroDetailView.HeroDetailData)itemData;
		return data.name;
	}
	
}
