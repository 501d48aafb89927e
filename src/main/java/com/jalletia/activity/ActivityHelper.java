/*
 * Static helpers shared by the app's activities: one-time app setup, a press-back-twice exit rule,
 * night-mode overlay handling, and page and tab descriptors. Activities keep their own state in
 * small holder objects (ExitState, OverlayHolder) and pass them to these methods, which read and
 * update them in place. enterOverlay, pauseOverlay and exitOverlay expect the same OverlayHolder
 * for an activity's whole lifetime, so the overlay view added to the window can later be found and
 * removed.
 */
package com.jalletia.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.jalletia.advertise.GdtAd;
import com.jalletia.advertise.MyAd;
import com.jalletia.base.AppHelper;
import com.jalletia.community.CommunityHelper;
import com.jalletia.options.DisplaySettings;
import com.jalletia.umeng.UpdateHelper;
import com.jalletia.util.AppUtil;
import com.jalletia.util.ImageText;
import com.jalletia.util.MyCacheManager;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyPage;
import com.jalletia.util.R;
import com.jalletia.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;

public class ActivityHelper
{
	static final String MIN_VERSION_KEY = "app_min_version";

	/**
	 * Ad settings per ad network. initApp applies only the one matching the type GdtAd reports,
	 * and any setter that is never called leaves its field null.
	 */
	public static class AdConfig
	{
		MyAd.AdConfig gdtAd = null;
		MyAd.AdConfig appxAd = null;
		MyAd.AdConfig ad360;

		private MyAd.AdConfig createAd(MyAd.AdType adType, String a, String b, String s)
		{
			MyAd.AdConfig ret = new MyAd.AdConfig();
			ret.adType = adType;
			ret.aValue = a;
			ret.boneValue = b;
			ret.soneValue = s;
			return ret;
		}

		public void setGdtAd(String a, String b, String s)
		{
			this.gdtAd = this.createAd(MyAd.AdType.TYPE_GDT, a, b, s);
		}

		public void setAppxAd(String a, String b, String s)
		{
			this.appxAd = this.createAd(MyAd.AdType.TYPE_APPX, a, b, s);
		}

		public void set360Ad(String a, String b, String s)
		{
			this.ad360 = this.createAd(MyAd.AdType.TYPE_360, a, b, s);
		}
	}

	public static class ExitState
	{
		/**
		 * Starts far in the past so the first back press always counts as a first press: now minus
		 * -9999 always exceeds 2000.
		 */
		public long lastBackTime = -9999;
		public String exitPrompt = "再按一次退出软件";
		/**
		 * When true, the second press also closes the database and ends the process, instead of
		 * only finishing the activity.
		 */
		public boolean confirmExit = false;
	}

	public static void initApp(Activity currentActivity, AdConfig config)
	{
		AppUtil.init(currentActivity);

		// Only the config for the reported ad type is applied; a null type applies none.
		MyAd.AdType type = GdtAd.getAdType();
		if (type != null)
		{
			switch (type)
			{
			case TYPE_APPX:
				GdtAd.updateConfig(config.appxAd);
				break;
			case TYPE_GDT:
				GdtAd.updateConfig(config.gdtAd);
				break;
			case TYPE_360:
				GdtAd.updateConfig(config.ad360);
				break;
			default:
				break;
			}
		}
		UpdateHelper.autoUpdate(currentActivity, false);
		com.umeng.analytics.f.d(currentActivity);
		com.umeng.analytics.f.a(new AnalyticsCallback(currentActivity));
		CommunityHelper.initCommunity(currentActivity);
		if (GdtAd.GdtBannerAd.isBannerEnabled())
		{
			MyCacheManager.clearAdCache(currentActivity);
		}
	}

	/**
	 * Consumes back key-down events and returns true for them; key-up events and other keys return
	 * false. A press more than 2000 ms after the last prompt shows the prompt again and restarts
	 * the window, and a press within the window finishes the activity. Example: presses at t=5000
	 * and t=6500 finish the activity, while presses at t=5000 and t=7500 show the prompt twice.
	 */
	public static boolean handleBackKey(Activity currentActivity, KeyEvent event, ExitState state)
	{
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)
		{
			if (System.currentTimeMillis() - state.lastBackTime > 2000)
			{
				ToastUtil.show(currentActivity.getApplicationContext(), state.exitPrompt, Toast.LENGTH_SHORT);
				state.lastBackTime = System.currentTimeMillis();
			}
			else
			{
				currentActivity.finish();
				if (state.confirmExit)
				{
					// The database is closed before System.exit so the process does not end with
					// it still open.
					MyDBManager.closeDatabase();
					System.exit(0);
				}
			}
			return true;
		}
		return false;
	}

	public static void initActivity(MyActivity activity)
	{
		activity.disableAnalytics();
		activity.beginSession();
		activity.setAnimationEnabled(false);
	}

	/**
	 * Hides the nav bar and enables the action area, then runs the shared activity setup.
	 */
	public static void initPageActivity(MyPageActivity activity)
	{
		activity.hideNavBar();
		activity.enableAction();
		initActivity(activity);
	}

	public static void openFile(File f)
	{
		if (f.exists())
		{
			Uri uri = Uri.fromFile(f);
			viewImage(uri);
		}
	}

	public static void viewImage(Uri uri)
	{
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.setDataAndType(uri, "image/*");
		// Starts from whichever activity AppHelper currently holds, which enterOverlay and
		// pauseOverlay set.
		AppHelper.getActivity().startActivity(intent);
	}

	/**
	 * Per-activity overlay state. overlayView holds the view updateOverlay added to the window, or
	 * null when none is attached; disabled suppresses the view even in night mode.
	 */
	public static class OverlayHolder
	{
		public TextView overlayView = null;
		public boolean keepAlive = false;
		public boolean pauseRequested = false;
		public boolean disabled = false;
		public Activity activity;

		public OverlayHolder(Activity a)
		{
			this.activity = a;
		}
	}

	// Adds or removes a translucent dark view over the window depending on the night mode setting.
	public static void updateOverlay(OverlayHolder holder)
	{
		// Removal runs first, so turning night mode off or setting disabled takes the view out
		// before the add check runs.
		if ((holder.disabled || (!DisplaySettings.isNightMode())) && holder.overlayView != null)
		{
			WindowManager wm = (WindowManager) holder.activity.getSystemService(Context.WINDOW_SERVICE);
			wm.removeView(holder.overlayView);
			holder.overlayView = null;
		}
		if (DisplaySettings.isNightMode() && holder.overlayView == null && (!holder.disabled))
		{
			holder.overlayView = new TextView(holder.activity);
			// ARGB colour with alpha 0x99 (153 of 255), so roughly 60% black over the content.
			holder.overlayView.setBackgroundColor(0x99000000);
			// Not focusable and not touchable, so input passes through the overlay to the activity
			// below.
			WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.TYPE_APPLICATION, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSLUCENT);
			params.gravity = Gravity.BOTTOM;
			params.y = 10;
			WindowManager wm = (WindowManager) holder.activity.getSystemService(Context.WINDOW_SERVICE);
			wm.addView(holder.overlayView, params);
		}
	}

	public static void overrideTransition(Activity a, boolean open)
	{
		if (open)
			a.overridePendingTransition(R.anim.umeng_fb_slide_in_from_right, R.anim.umeng_fb_slide_out_from_left);
		else
			a.overridePendingTransition(R.anim.umeng_fb_slide_in_from_left, R.anim.umeng_fb_slide_out_from_right);
	}

	/**
	 * Registers the activity with AppHelper before the overlay check, so helpers such as viewImage
	 * start from it.
	 */
	public static void enterOverlay(OverlayHolder holder)
	{
		AppHelper.setActivity(holder.activity);
		DisplaySettings.applyScreenMode(holder.activity);
		overrideTransition(holder.activity, true);
		updateOverlay(holder);
	}

	public static void exitOverlay(OverlayHolder holder)
	{
		overrideTransition(holder.activity, false);
	}

	public static void pauseOverlay(OverlayHolder holder)
	{
		if (!holder.pauseRequested)
		{
			com.umeng.analytics.f.b(holder.activity);
		}
		AppHelper.setActivity(holder.activity);
		updateOverlay(holder);
	}

	public static class PageTarget
	{
		public PageTarget(Class<? extends MyPageActivity> cls, Bundle b)
		{
			this.pageClass = cls;
			this.extras = b;
		}

		public Class<? extends MyPageActivity> pageClass;
		public Bundle extras = null;
	}

	public static void addLoginEntry(MyPage page)
	{
		page.addActionIcon(R.drawable.login_white, new UserCenterClickListener());
	}

	public static void initPage(MyPageActivity page)
	{
		addLoginEntry(page.page);
	}

	/**
	 * Collects ImageText items whose tag is a PageTarget; a null bundle is replaced by page
	 * arguments built from the title.
	 */
	public static class PageTabs
	{
		public ArrayList<ImageText.ImageTextItem> items = new ArrayList<ImageText.ImageTextItem>();

		public void addPage(String title, int image, Class<? extends MyPageActivity> cls, Bundle b)
		{
			if (b == null)
			{
				b = MyPageActivity.createPageArgs(title);
			}
			PageTarget target = new PageTarget(cls, b);
			ImageText.ImageTextItem item = new ImageText.ImageTextItem(title, image, target);
			this.items.add(item);
		}

		public void addSudokuItem(ImageText.ImageTextItem item)
		{
			this.items.add(item);
		}
	}
}
