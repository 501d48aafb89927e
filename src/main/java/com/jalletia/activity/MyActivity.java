/*
 * Base activity that ties an OverlayHolder to ActivityHelper across the lifecycle: it is
 * registered in onCreate, passed to pauseOverlay in onResume and removed in finish. The holder's
 * flags also act as per-screen switches: keepAlive suppresses the settings menu item and its
 * dialog, and pauseRequested skips the f.a call in onPause. The showXxx helpers build wrapper
 * views around caller content and route them through setContentView, so subclasses that override
 * setContentView wrap that content too.
 */
package com.jalletia.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import com.jalletia.chat.ChatKeys;
import com.jalletia.options.OptionMenuDialog;
import com.jalletia.umeng.MyCommentView;
import com.jalletia.util.AppUtil;
import com.jalletia.util.MyScrollView;
import com.jalletia.util.R;

/**
 * Base activity that registers an OverlayHolder with ActivityHelper on create and unregisters it
 * on finish, and owns the options dialog and analytics toggle.
 */
public class MyActivity extends Activity{

	AlertDialog optionsDialog;
	
	/**
	 * Created with the object rather than in onCreate, so the flag setters below work even before
	 * onCreate runs.
	 */
	public ActivityHelper.OverlayHolder state = new ActivityHelper.OverlayHolder(this);

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		ActivityHelper.enterOverlay(state);
	}
	/**
	 * No-op hook; MyPageActivity overrides it to forward the flag to its page.
	 */
	public void setAnimationEnabled(boolean enabled)
	{
	}

	@Override
	public void finish()
	{
		// The holder is unregistered only after super.finish returns.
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
		// While keepAlive is true (set by hideOptionsMenu) no item is added and optionsDialog
		// keeps its previous value, null if it was never built.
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
            // Returning false keeps the system options menu from opening, so only the dialog
            // appears.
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
        // setContentView is virtual, so in MyPageActivity the scroll view is first wrapped in a
        // page frame; the content is added after the scroll view is attached.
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
        // The tree is built bottom-up and set as content in one call at the end.
        MyScrollView ms = new MyScrollView(this);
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
