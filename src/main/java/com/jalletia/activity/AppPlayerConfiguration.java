package com.jalletia.activity;

import android.app.Activity;
import android.content.Context;

import com.jalletia.video.YKVideoCachedActivity;
import com.jalletia.video.YKVideoCachingActivity;
import com.youku.player.YoukuPlayerBaseConfiguration;

/**
 * Player settings of the application: the screens listing downloads in progress and finished
 * ones; the player's own download folder is kept.
 */
class AppPlayerConfiguration extends YoukuPlayerBaseConfiguration
{
	/**
	 * Not read anywhere in this class; only the context goes to the player base configuration.
	 */
	final MyApplication application;

	AppPlayerConfiguration(MyApplication application, Context context)
	{
		super(context);
		this.application = application;
	}

	/**
	 * The player opens this screen for downloads still in progress, and opens the class below for
	 * finished ones.
	 */
	@Override
	public Class<? extends Activity> getCachingActivityClass()
	{
		return YKVideoCachingActivity.class;
	}

	@Override
	public Class<? extends Activity> getCachedActivityClass()
	{
		return YKVideoCachedActivity.class;
	}

	/**
	 * No download folder of the app's own is set here.
	 */
	@Override
	public String configDownloadPath()
	{
		return null;
	}
}
