/*
 * Page frame inflated from R.layout.my_page2: a head bar with title, back and settings buttons
 * plus an action bar, above a content area. addContent gives the content the remaining height and,
 * unless banners are suppressed, appends a banner ad under it. A static title click listener is
 * attached to every page built after it is set.
 */
package com.jalletia.util;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.advertise.GdtAd;

public class MyPage extends LinearLayout{


	/**
	 * Read only in initView, so pages built before setTitleClickListener keep their earlier
	 * listener or none.
	 */
	static OnClickListener titleClickListener = null;
	
	public MyPage(Context ctx) {
		super(ctx);
		initView();
	}
	
	
	public MyPage(Context ctx, AttributeSet attrs) {
		super(ctx, attrs);
		initView();
	}
    
	public static void setTitleClickListener(OnClickListener listener)
	{
		titleClickListener = listener;
	}

	boolean adEnabled = false;
	
	// The field holds the inverse of the argument: when true, no banner is shown.
	public void setAdEnabled(boolean enabled)
	{
		adEnabled = !enabled;
		// Suppressing removes a banner already shown; allowing banners again adds none until the
		// next addContent.
		if (adEnabled)
		{
			removeAd();
		}
	}

    public  TextView titleView;
    public  ImageView backButton;
    public  ImageView settingsButton;
    
    public  LinearLayout headBar;
    public  LinearLayout contentContainer;
    
    private LinearLayout actionBar;
    
    /**
     * Holds the banner from the latest addContent call, the one removeAd and refreshAd act on.
     */
    GdtAd.GdtBannerAd adView = null;

    private void removeAd() {
    	if (adView != null) {
    		contentContainer.removeView(adView);
    		adView = null;
    	}
	}


	public void refreshAd() {
		if (adView != null) {
			adView.updateVisibility();
		}
	}


	private void initView() {
    	View v = AppUtil.inflateView(R.layout.my_page2);
    	addView(v);
    	headBar = (LinearLayout)v.findViewById(R.id.page_head);
		titleView = (TextView)v.findViewById(R.id.name);
		if (titleClickListener != null)
		{
			titleView.setOnClickListener(titleClickListener);
		}
    	backButton = (ImageView)v.findViewById(R.id.btn_return);
		settingsButton = (ImageView)findViewById(R.id.btn_set_up);
    	contentContainer = (LinearLayout)v.findViewById(R.id.content);
    	actionBar = (LinearLayout)v.findViewById(R.id.action_bar_item_container);
    }

	public void setHeadVisible(boolean visible) {
		AppUtil.toggleGone(headBar, !visible);
	}

	public boolean isHeadHidden() {
		return (headBar.getVisibility() == GONE);
	}

	public LinearLayout getHeadBar() {
		return headBar;
	}

	public View inflateContent(int resId)
	{
		return addContent(AppUtil.inflateView(resId));
	}

	public View addContent(View content)
	{
		// Height 0 with weight 1 lets the content take whatever height the banner leaves. create
		// may return null, in which case no banner is added.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
		lp.weight = 1.0f;
		contentContainer.addView(content, lp);
		if (!adEnabled)
		{
			adView = GdtAd.GdtBannerAd.create(contentContainer.getContext());
			if (adView != null)
			{
				contentContainer.addView(adView);
			}
		}
		return content;
	}
    
    public void showBack() {
		AppUtil.toggleInvisible(backButton, true);
    }
    
    public void hideBack() {
		AppUtil.toggleInvisible(backButton, false);
    }
    
    public void setSettingsClickListener(View.OnClickListener listener)
    {
    	if (settingsButton != null)
    	{
    		// Passing false to toggleGone matches setHeadVisible(true), so attaching a listener
    		// also shows the button; pages without the button skip both steps.
    		AppUtil.toggleGone(settingsButton, false);
    		settingsButton.setOnClickListener(listener);
    	}
    }
    
    public void showSettings(Activity activity)
    {
    	if (settingsButton != null)
    	{
    		AppUtil.toggleGone(settingsButton, true);
    	}
    }
    
	public void addActionItem(ActionBarItem item)
	{
		// Index 0 puts the newest item at the front of the action bar, whereas addActionView
		// appends at the end.
		addActionItem(item, 0);
	}

	public void addActionItem(ActionBarItem item, int idx)
	{
		actionBar.addView(item, idx);
	}
	
	
	/**
	 * Every child of the action bar is cast to ActionBarItem, so views from addActionView must not
	 * be present when this runs. No match puts the item at the front. With children A, B, C and
	 * str B, before=true inserts at 2 (after B) and before=false at 1 (ahead of B); with str C,
	 * both insert at 2, ahead of C.
	 */
	public void addActionItemByText(ActionBarItem item, String str, boolean before)
	{
		int N = actionBar.getChildCount();
		int i = 0;
		for (; i < N; ++i)
		{
			ActionBarItem ai = (ActionBarItem)actionBar.getChildAt(i);
			if (ai.getText().equals(str))
			{
				break;
			}
		}
		if (i == N)
		{
			addActionItem(item);
		}
		else
		{
			if (before && i == N-1)
			{
				addActionItem(item, i);
			}
			else
			{
				addActionItem(item, i+(before?1:0));
			}
		}
	}

	public void addActionView(View v)
	{
		actionBar.addView(v);
	}

	public ImageView addActionIcon(int drawableResId, View.OnClickListener listener)
	{
		ImageView iv = new ImageView(getContext());
		int dim = AppUtil.getDimensionPixelSize2(R.dimen.dp25);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dim, dim);
		lp.setMargins(0, 0, AppUtil.getDimensionPixelSize2(R.dimen.normal_spacing), 0);
		iv.setLayoutParams(lp);
		iv.setOnClickListener(listener);
		iv.setBackgroundResource(drawableResId);
		addActionView(iv);
		return iv;
	}


	public void setTitle(String title) {
		titleView.setText(title);		
	}


	public String getTitle() {
		return titleView.getText().toString();
	}

}
