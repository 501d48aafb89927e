/*
 * FragmentActivity version of the same base behaviour: the OverlayHolder is registered with
 * ActivityHelper in onCreate, passed to pauseOverlay on resume and removed on finish, and its
 * flags hide the settings item and skip the f.a call in onPause.
 */
package com.jalletia.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;

import com.jalletia.options.OptionMenuDialog;
import com.jalletia.util.R;

public class MyFragmentActivity extends FragmentActivity {


	/**
	 * Created in onCreate, so flag setters called before it would hit a null holder.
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
            // Returning false keeps the system options menu closed after the dialog is shown.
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
}
