/*
 * Base splash screen. onCreate initializes AppUtil, lets the subclass fill a list of string pairs
 * through preload, and hands that list to the database setup before entering the overlay and
 * screen mode. A subclass then calls showViewThenLaunch or showImageThenLaunch, which sets the
 * content and posts a StartActivityRunnable that, after the delay, starts the next activity and
 * finishes this one.
 */
package com.jalletia.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalletia.util.AppUtil;
import com.jalletia.util.MyDBManager;

import java.util.ArrayList;

public abstract class MyWelcomeActivity extends Activity
{
	TextView splashView = null;
	/**
	 * Milliseconds before the next activity is launched; 500 unless setDelay is called before a
	 * launch method.
	 */
	int delay = 500;
	ActivityHelper.OverlayHolder overlay;
	public void setDelay(int d)
	{
		this.delay = d;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		AppUtil.init(this);
		ArrayList<AppUtil.StringPair> files = new ArrayList<AppUtil.StringPair>();
		this.preload(files);
		MyDBManager.initDatabase(this, "pic", files);
		overlay = new ActivityHelper.OverlayHolder(this);
		ActivityHelper.enterOverlay(overlay);
	}

	protected abstract void preload(java.util.ArrayList<AppUtil.StringPair> files);

	@Override
	public void finish()
	{
		super.finish();
		ActivityHelper.exitOverlay(overlay);
	}

	private void launchDelayed(Class<?> cls)
	{
		AppUtil.postDelayed2(new StartActivityRunnable(this, cls), this.delay);
	}

	public void showViewThenLaunch(View v, Class<?> cls)
	{
		super.setContentView(v);
		launchDelayed(cls);
	}

	public void showImageThenLaunch(int image, Class<?> cls)
	{
		ImageView view = new ImageView(this);
		view.setBackgroundResource(image);
		super.setContentView(view);
		launchDelayed(cls);
	}
}
