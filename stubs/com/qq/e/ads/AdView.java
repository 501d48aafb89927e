// Stand-in for the GDT ad SDK: a banner that never loads an ad; each fetch tells the listener "no ad",
// and with no ad it takes no room.
package com.qq.e.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View
{
	private AdListener listener;

	public AdView(Activity activity, AdSize size, String appId, String posId)
	{
		super(activity);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		setMeasuredDimension(0, 0);
	}

	public void setAdListener(AdListener listener)
	{
		this.listener = listener;
	}

	public void fetchAd(AdRequest request)
	{
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener != null)
			{
				listener.onNoAd();
			}
		});
	}
}
