// Stand-in for the GDT ad SDK: an interstitial that never loads; each load tells the listener it failed.
package com.qq.e.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd
{
	private InterstitialAdListener listener;

	public InterstitialAd(Activity activity, String appId, String posId)
	{
	}

	public void setAdListener(InterstitialAdListener listener)
	{
		this.listener = listener;
	}

	public void loadAd()
	{
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener != null)
			{
				listener.onFail();
			}
		});
	}

	public void show()
	{
	}

	public void closePopupWindow()
	{
	}
}
