/*
 * Builds the local topic pager from the launching intent. The extra named by the R.string.type
 * resource is read as the content source and passed to setup together with the items and the start
 * index.
 */
package com.jalletia.topic;

import android.support.v4.app.FragmentManager;

import com.jalletia.util.R;
import com.jalletia.util.AppUtil;
import com.jalletia.viewpager.MyPageViewPager;
import com.jalletia.viewpager.MyViewPagerActivity;

import java.io.Serializable;
import java.util.ArrayList;

/*
 * 本地专题内容滑动界面
 * 
 * */
public class LocalTopicContentViewPagerActivity extends MyViewPagerActivity {

	@Override
	public MyPageViewPager createPager(FragmentManager fm, ArrayList<? extends Serializable> items, int firstIndex) {
		// If the extra is missing, getStringExtra returns null, and that null is passed to
		// TopicDao.findTopic for every page.
		String contentUrl = getIntent().getStringExtra(AppUtil.getString2(R.string.type));
		LocalTopicContentViewPager pager = new LocalTopicContentViewPager(this);
		pager.setup(fm, items, firstIndex, contentUrl);
		return pager;
	}
	
}
