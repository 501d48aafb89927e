/*
 * Activity whose content always sits inside a MyPage frame inflated from frame_page. Both
 * setContentView overloads rebuild the frame and then place the caller's content in it, so each
 * call replaces the previous page. Nav bar, action and ad settings are stored in fields and pushed
 * to the page whenever one exists, so they may be set before or after content. The header title
 * comes from the page_title intent extra, which createPageArgs writes under the same key.
 */
package com.jalletia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalletia.advertise.GdtAd;
import com.jalletia.util.ActionBarItem;
import com.jalletia.util.AppUtil;
import com.jalletia.util.MyEditText;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.MyPage;
import com.jalletia.util.MyScrollView;
import com.jalletia.util.R;

public class MyPageActivity extends MyActivity
{
	/**
	 * Read from the intent in onCreate; set to "" during frame setup when no extra was given, so
	 * it may be null only before the first setContentView.
	 */
	String pageTitle;
	
	protected MyPage page = null;
	private boolean navBarVisible = true;
	private boolean actionEnabled = false;
	private boolean animationEnabled = true;


	private void initPageFrame()
	{
		// Calls super.setContentView because this class's override would recurse back into
		// initPageFrame.
		super.setContentView(R.layout.frame_page);
		page = (MyPage) super.findViewById(R.id.frame_page);

		// Reapplies settings that may have been stored while page was still null.
		setNavBarVisible(navBarVisible);
		setActionEnabled(actionEnabled);
		setAnimationEnabled(animationEnabled);

		page.backButton.setOnClickListener(new FinishClickListener(this));
		
		if (pageTitle != null)
			setHeaderText(pageTitle);
		else
			pageTitle = "";
	}
	/**
	 * Returns the page's head bar, not its content container.
	 */
	public LinearLayout getContentLayout()
	{
		return page.getHeadBar();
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
		setNavBarVisible(false);
	}
    public void showNavBar()
	{
		setNavBarVisible(true);
	}

    /**
     * Saves the flag so a later initPageFrame can reapply it; the page is touched only once the
     * frame exists.
     */
    private void setNavBarVisible(boolean visible)
	{
		navBarVisible = visible;
		if (page != null)
		{
			if (navBarVisible)
				page.hideBack();
			else
				page.showBack();
		}
	}

	public void enableAction()
	{
		setActionEnabled(true);
	}

	private void setActionEnabled(boolean enable)
	{
		actionEnabled = enable;
		if (page != null)
		{
			if (actionEnabled)
				page.setSettingsClickListener(new AboutClickListener(this));
			else
				page.showSettings(this);
		}
	}

	public void disableAction()
	{
		setActionEnabled(false);
	}

	@Override
	public void setAnimationEnabled(boolean enable)
	{
		animationEnabled = enable;
		if (page != null)
			page.setAdEnabled(animationEnabled);
	}
	public void applyAdLayout()
	{
		// When showInterstitial returns true, the page's ad is turned off through
		// setAnimationEnabled.
		if (GdtAd.showInterstitial(this))
		{
			setAnimationEnabled(false);
		}
	}

	@Override
	protected void onResume()
	{
		// Refreshes the page ad before super.onResume, which passes the holder to
		// ActivityHelper.pauseOverlay.
		if (page != null) {
			page.refreshAd();
		}
		super.onResume();
	}
	
	/**
	 * This method and the header methods below use page directly, so setContentView must have run
	 * first.
	 */
	public void addActionItem(ActionBarItem item)
	{
		page.addActionItem(item);
	}

	public void setTitleView(View view)
	{
		page.addActionView(view);
	}

	public ImageView addActionIcon(int resId, android.view.View.OnClickListener listener)
	{
		return page.addActionIcon(resId, listener);
	}

	public void setHeaderText(String text)
	{
		page.setTitle(text);
	}
	public String getHeaderText()
	{
		return page.getTitle();
	}
    public void setHeaderVisible(boolean visibe)
    {
        page.setHeadVisible(visibe);
    }
    /**
     * Returns the negation of isHeadHidden, so the result is true when the header is shown.
     */
    public boolean isHeaderVisible()
    {
        return !page.isHeadHidden();
    }

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The key is the page_title string resource, the same key createPageArgs uses, so a bundle
        // from createPageArgs added as intent extras fills this field.
        pageTitle = intent.getStringExtra(AppUtil.getString2(R.string.page_title));
	}
	@Override
	public void setContentView(int layoutResID)
	{
		initPageFrame();
		page.inflateContent(layoutResID);
	}
	@Override
	public void setContentView(View view)
	{
		initPageFrame();
		page.addContent(view);
	}

	public static Bundle createPageArgs(String pageTitle)
	{
		Bundle args = new Bundle();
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
        // Full width at the content's own height; with fillViewport on the scroll view the layout
        // fills the screen height, so CENTER gravity centers short content vertically.
        ll.addView(content, android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
        MyScrollView ms = new MyScrollView(this);
        ms.setFillViewport(true);
        // Setting the scroll view as content first builds the page frame, then the layout is
        // placed inside.
        setContentView(ms);
        ms.addContentView(ll);
    }

    @Override
    public void showScrollView(View sView)
    {
        MyScrollView ms = new MyScrollView(this);
        // Unlike the MyActivity version, fillViewport stretches short content to the visible
        // height.
        ms.setFillViewport(true);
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
        MyEditText.EditTextContainer sv = new MyEditText.EditTextContainer(this);
        sv.showWithResultCallback(hint, content, resultListener);
        setContentView(sv);
    }
}
