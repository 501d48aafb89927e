/*
 * Activity-group version of MyActivity: the same OverlayHolder lifecycle with ActivityHelper and
 * the same flag switches for the settings menu and the f.a call, plus a hand-off of itself to
 * AppHelper.setActivity on every pause.
 */
package com.jalletia.activity;

import android.app.ActivityGroup;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Menu;

import com.jalletia.base.AppHelper;
import com.jalletia.options.OptionMenuDialog;
import com.jalletia.util.R;

public class MyActivityGroup extends ActivityGroup {
	/**
	 * Null until onCreate, so the flag setters and beginSession must not be called before it.
	 */
	ActivityHelper.OverlayHolder state;
    AlertDialog optionsDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		state = new ActivityHelper.OverlayHolder(this);
		ActivityHelper.enterOverlay(state);
	}
	
	@Override
	public void finish()
	{
		super.finish();
		ActivityHelper.exitOverlay(state);
	}

	
	public void beginSession()
	{
        state.disabled = true;
        ActivityHelper.updateOverlay(state);
	}
	

	public void hideOptionsMenu()
	{
		state.keepAlive = true;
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
            // Returning false stops the system menu from opening once the dialog is shown.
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
		// Runs on every pause, whether or not the f.a call was skipped.
		AppHelper.setActivity(this);
	}

}
