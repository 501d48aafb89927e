/*
 * PreferenceActivity version of MyActivity. The OverlayHolder is created and registered in
 * onCreate, passed to ActivityHelper.pauseOverlay on resume and unregistered on finish. Its flags
 * hide the settings item and skip the f.a call in onPause. The showXxx helpers wrap caller content
 * in scroll and comment views through setContentView. Because the holder only exists from onCreate
 * on, each flag setter must be called after it.
 */
package com.jalletia.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.Menu;
import android.view.View;

import com.jalletia.chat.ChatKeys;
import com.jalletia.options.OptionMenuDialog;
import com.jalletia.umeng.MyCommentView;
import com.jalletia.util.AppUtil;
import com.jalletia.util.MyScrollView;
import com.jalletia.util.R;

public class MyPreferenceActivity extends PreferenceActivity
{
	/**
	 * Null until onCreate; hideOptionsMenu and the other setters dereference it.
	 */
	public ActivityHelper.OverlayHolder state;
    AlertDialog optionsDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		state = new ActivityHelper.OverlayHolder(this);
		ActivityHelper.enterOverlay(state);
	}
	/**
	 * No-op here; MyPreferencePageActivity overrides it.
	 */
	public void setAnimationEnabled(boolean enabled)
	{
	}
	
	@Override
	public void finish()
	{
		super.finish();
		ActivityHelper.exitOverlay(state);
	}

	
	public void hideOptionsMenu()
	{
		state.keepAlive = true;
	}

	public void beginSession()
	{
        state.disabled = true;
        ActivityHelper.updateOverlay(state);
	}

	public void showOptionsMenu()
	{
		state.keepAlive = false;
	}

	public void disableAnalytics()
	{
		state.pauseRequested = true;
	}
	public void enableAnalytics()
	{
		state.pauseRequested = false;
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu)
	{
		// While keepAlive is true no item is added and optionsDialog keeps its last value, null if
		// it was never built.
		if (!state.keepAlive)
		{
			menu.add(0, 0, 4, R.string.setup);
            optionsDialog = OptionMenuDialog.create2(this);
		}
		return super.onCreateOptionsMenu(menu);
	}
	@Override
	public boolean onMenuOpened(int item, android.view.Menu menu)
	{
        if (optionsDialog != null) {
            optionsDialog.show();
            // Returning false keeps the system menu closed so only the dialog shows.
            return false;
        }
		return super.onMenuOpened(item, menu);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		ActivityHelper.pauseOverlay(state);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		if (!state.pauseRequested)
		{
			com.umeng.analytics.f.a(this);
		}
	}
    public void showScrollView(View sView)
    {
        MyScrollView ms = new MyScrollView(this);
        // Virtual call: MyPreferencePageActivity's override wraps the scroll view in a new page
        // frame before the content is added.
        setContentView(ms);
        ms.addContentView(sView);
    }
    public void showScrollView(int resId)
    {
        showScrollView(AppUtil.inflateView(resId));
    }
    public void showCommentView(View content, ChatKeys.ChatKey commentKey)
    {
        MyCommentView mcv = new MyCommentView(this);
        mcv.setComment(commentKey);
        mcv.addChildView(content);
        setContentView(mcv);
    }
    public void showCommentView(int contentResId, ChatKeys.ChatKey commentKey)
    {
         showCommentView(AppUtil.inflateView(contentResId), commentKey);
    }
    public void showScrollCommentView(View sView, ChatKeys.ChatKey commentKey)
    {
        MyScrollView ms = new MyScrollView(this);
        // The tree is assembled bottom-up and set as content in a single call.
        ms.addContentView(sView);
        MyCommentView mcv = new MyCommentView(this);
        mcv.setComment(commentKey);
        mcv.addChildView(ms);
        setContentView(mcv);
    }
    public void showScrollCommentView(int contentResId, ChatKeys.ChatKey commentKey)
    {
         showScrollCommentView(AppUtil.inflateView(contentResId), commentKey);
    }
}
