// Stand-in for the GDT ad SDK: banner listener.
package com.qq.e.ads;

public interface AdListener
{
	void onNoAd();

	void onBannerClosed();

	void onAdReceiv();

	void onAdExposure();

	void onAdClicked();
}
