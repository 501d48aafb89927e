// Stand-in for the Youku player SDK: the base of the app's player manager, fed the activity's life cycle;
// it holds no player state, so each call does nothing and keys go to the activity.
package com.youku.player.base;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.KeyEvent;

public abstract class YoukuBasePlayerManager
{
	public YoukuBasePlayerManager(Activity activity)
	{
	}

	public abstract void onInitializationSuccess(YoukuPlayer player);

	public abstract void setPadHorizontalLayout();

	public abstract void onFullscreenListener();

	public abstract void onSmallscreenListener();

	protected void addPlugins()
	{
	}

	public void onCreate()
	{
	}

	public void onStart()
	{
	}

	public void onResume()
	{
	}

	public void onPause()
	{
	}

	public void onStop()
	{
	}

	public void onDestroy()
	{
	}

	public void onLowMemory()
	{
	}

	public void onBackPressed()
	{
	}

	public void onConfigurationChanged(Configuration newConfig)
	{
	}

	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return false;
	}

	public boolean shouldCallSuperKeyDown()
	{
		return true;
	}

	public boolean onSearchRequested()
	{
		return false;
	}
}
