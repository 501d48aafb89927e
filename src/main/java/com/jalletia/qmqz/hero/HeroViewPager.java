package com.jalletia.qmqz.hero;

import android.content.Context;
import android.view.View;

import com.jalletia.chat.ChatKeys;
import com.jalletia.qmqz.R;
import com.jalletia.util.AppUtil;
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
	 * its cache key.
	 */
	@Override
	public View createContentView(Object itemData) {
		HeroAboutActivity.HeroInfo data = (HeroAboutActivity.HeroInfo)itemData;
		HeroAboutActivity.HeroView heroDetailView = new HeroAboutActivity.HeroView(getContext(),
				AppUtil.getDimensionPixelSize2("生化".equals(data.camp) ? R.dimen.dp140 : R.dimen.dp292));
		heroDetailView.bindInfo(data);
		ChatKeys.ChatKey commentSource = new ChatKeys.ChatKey(data.name, data.cacheKey());
		MyCommentView commentView = new MyCommentView(getContext());
		commentView.addChildView(heroDetailView);
		commentView.setComment(commentSource);
		return commentView;
	}

	/**
	 * The title uses the same name, so every item must be a HeroInfo or the cast throws.
	 */
	@Override
	public String getPageTitle(Object itemData) {
		HeroAboutActivity.HeroInfo data = (HeroAboutActivity.HeroInfo)itemData;
		return data.name;
	}
	
}
