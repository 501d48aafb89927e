// Stand-in for the GDT ad SDK: interstitial listener.
package com.qq.e.ads;

public interface InterstitialAdListener
{
	void onAdReceive();

	void onClicked();

	void onExposure();

	void onBack();

	void onFail();
}
