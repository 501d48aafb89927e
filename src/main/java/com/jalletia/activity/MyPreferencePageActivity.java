/*
 * Preference screen whose content is wrapped in a MyPage frame. setContentView(int) inflates the
 * layout and forwards it to setContentView(View), which builds a fresh page, adds the view and
 * hands the page to PreferenceActivity. The header title comes from the page_title intent extra,
 * which onCreate reads and each new page applies. Methods that touch page need content to be set
 * first; only onResume checks for null.
 */
package com.jalletia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalletia.util.ActionBarItem;
import com.jalletia.util.AppUtil;
import com.jalletia.util.MyEditText;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.MyPage;
import com.jalletia.util.MyScrollView;
import com.jalletia.util.R;

public class MyPreferencePageActivity extends MyPreferenceActivity
{
	/**
	 * Null until onCreate reads the extra; set to "" once a page is built if no extra was given.
	 */
	String pageTitle;
	
	protected MyPage page = null;
	
	private MyPage createPage()
	{
		// Inflated on its own rather than through setContentView, so the caller decides when it
		// becomes the content.
		MyPage page = (MyPage)AppUtil.inflateView(R.layout.frame_page);
		page.backButton.setOnClickListener(new PreferenceFinishClickListener(this));
		// the new page is not yet assigned to the field, so title it directly
		if (pageTitle != null)
			page.setTitle(pageTitle);
		else
			pageTitle = "";
		return page;
	}

	
	public void setBackgroundRes(int bgRes)
	{
		page.contentContainer.setBackgroundResource(bgRes);
	}
	public String getPageTitle()
	{
		return pageTitle;
	}

	public void hideNavBar()
	{
		page.showBack();
	}

	public void showNavBar()
	{
		page.hideBack();
	}
	
	public void enableAction()
	{
		page.setSettingsClickListener(new PreferenceAboutClickListener(this));
	}
	
	public void setupPageActions() {
		page.showSettings(this);
	}
	
	public String getHeaderText()
	{
		return page.getTitle();
	}
    @Override
    protected void onResume()
    {
        // Guarded because the screen can resume before any content has been set.
        if (page != null) {
            page.refreshAd();
        }
        super.onResume();
    }
	@Override
	public void setAnimationEnabled(boolean enabled)
	{
		// Unlike MyPageActivity, there is no null check and no stored flag: calling this before
		// setContentView fails, and a later page does not inherit the setting.
		page.setAdEnabled(enabled);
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
	public void setHeaderVisible(boolean visibe)
	{
		page.setHeadVisible(visibe);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        pageTitle = intent.getStringExtra(AppUtil.getString2(R.string.page_title));
	}
	@Override
	public void setContentView(int layoutResID)
	{
		// Both overloads end in the View version, so page setup happens in one place.
		setContentView(AppUtil.inflateView(layoutResID));
	}
	@Override
	public void setContentView(View view)
	{
		// Replaces any previous page; actions or ad state applied to the old page are not carried
		// over.
		page = createPage();
		page.addContent(view);
		super.setContentView(page);
	}


	public static Bundle createPageArgs(String pageTitle)
	{
		Bundle args = new Bundle();
		// Same key that onCreate reads, so these args can serve as this screen's intent extras.
		args.putString(AppUtil.getString2(R.string.page_title), pageTitle);
		return args;
	}
	public static Bundle createPageArgs(int resId)
	{
		return createPageArgs(AppUtil.getString2(resId));
	}
    ////for centered contentview
    public void showCenteredView(View content)
    {
        MyLinearLayout ll = new MyLinearLayout(this);
        ll.setGravity(android.view.Gravity.CENTER);
        // The content spans the width at its own height; fillViewport stretches the layout to the
        // screen so CENTER gravity centers it vertically.
        ll.addView(content, android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
        MyScrollView ms = new MyScrollView(this);
        ms.setFillViewport(true);
        setContentView(ms);
        ms.addContentView(ll);
    }

    @Override
    public void showScrollView(View sView)
    {
        MyScrollView ms = new MyScrollView(this);
        ms.setFillViewport(true);
        // Setting the scroll view first wraps it in a new page before the content is added.
        setContentView(ms);
        ms.addContentView(sView);
    }
    @Override
    public void showScrollView(int resId)
    {
        showScrollView(AppUtil.inflateView(resId));
    }


    public void showEditView(View content, String hint, MyEditText.TextResultListener resultListener)
    {
        final MyEditText.EditTextContainer sv = new MyEditText.EditTextContainer(this);
        sv.showWithResultCallback(hint, content, resultListener);
        setContentView(sv);
    }
}
