/*
 * Tab screen assembled in onCreate: a TabBarView, placed according to the is_tab_bar_bottom intent
 * extra (false when absent), becomes the content of a MyPage frame whose own ad is turned off.
 * Callers then define tabs through setTabListener and stack views under them with addTabContent,
 * and showComments adds a comment list the same way. The header title comes from the page_title
 * extra, which createPageArgs writes under the same key.
 */
package com.jalletia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalletia.chat.ChatKeys;
import com.jalletia.umeng.CommentPrefetcher;
import com.jalletia.util.ActionBarItem;
import com.jalletia.util.AppUtil;
import com.jalletia.util.MyPage;
import com.jalletia.util.R;

public class MyPageTabActivity extends MyActivityGroup
{
	public static final String TAB_BAR_BOTTOM_EXTRA = "is_tab_bar_bottom";
	String pageTitle;

	protected MyPage page;
	TabBarView tabBar = null;
	public String getPageTitle()
	{
		return pageTitle;
	}
	public void addActionItem(ActionBarItem item)
	{
		page.addActionItem(item);
	}

	public void setTitleView(View view)
	{
		page.addActionView(view);
	}

	public void setHeaderText(String text)
	{
		page.setTitle(text);
	}
	public String getHeaderText()
	{
		return page.getTitle();
	}

	public static Bundle createPageArgs(String pageTitle)
	{
		Bundle args = new Bundle();
		args.putString(AppUtil.getString2(R.string.page_title), pageTitle);
		return args;
	}
	public static Bundle createPageArgs(int titleResId)
	{
		return createPageArgs(AppUtil.getString2(titleResId));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        pageTitle = intent.getStringExtra(AppUtil.getString2(R.string.page_title));
		boolean isTabBarBottom = intent.getBooleanExtra(TAB_BAR_BOTTOM_EXTRA, false);
		
		//tabBar
		tabBar = new TabBarView(this, isTabBarBottom);
		// The ad is scheduled on the tab bar, while the frame's ad is disabled below.
		tabBar.scheduleAd();

		//pageFrame
		super.setContentView(R.layout.frame_page);
		// frame_page is installed just above through the platform setContentView, since
		// MyActivityGroup does not override it.
		page = (MyPage) super.findViewById(R.id.frame_page);
		page.setAdEnabled(false);
		page.backButton.setOnClickListener(new TabFinishClickListener(this));
		
		page.addContent(tabBar);
		// Without a title extra the header is left as inflated and pageTitle becomes "".
		if (pageTitle != null)
			setHeaderText(pageTitle);
		else
			pageTitle = "";
	}
	
	public void setTabListener(TabBarView.TabBuilder builder)
	{
		tabBar.setTabs(builder);
	}
	public void addTabContent(View content)
	{
		// Default size is full width at the content's own height.
		addTabContent(content, android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
	}
	public void addTabContent(View content, int width, int height)
	{
		tabBar.addView(content, width, height);
	}
    @Override
    protected void onResume()
    {
        // The tab bar's ad is destroyed before super.onResume passes the holder to
        // ActivityHelper.pauseOverlay.
        if (tabBar != null) {
            tabBar.destroyAd();
        }
        super.onResume();
    }
	public void showComments(ChatKeys.ChatKey commentKey)
	{
		CommentPrefetcher cp = new CommentPrefetcher(this, commentKey);
		// Uses CommentPrefetcher.normalViewHeight as a fixed height instead of wrapping the view.
		addTabContent(cp.createView(false), android.widget.LinearLayout.LayoutParams.MATCH_PARENT, CommentPrefetcher.normalViewHeight);
	}
}
