/*
 * Drives one interstitial after it loads: it shows the ad when received and closes its popup when
 * clicked. Exposure, back and failure events do nothing.
 */
package com.jalletia.advertise;

import com.qq.e.ads.InterstitialAd;
import com.qq.e.ads.InterstitialAdListener;

class InterstitialListener implements InterstitialAdListener {
	private final InterstitialAd interstitialAd;

	InterstitialListener(InterstitialAd iad) {
		interstitialAd = iad;
	}

	@Override
	public void onAdReceive() {
		interstitialAd.show();
	}

	@Override
	public void onClicked() {
		interstitialAd.closePopupWindow();
	}

	@Override
	public void onExposure() {
	}

	@Override
	public void onBack() {
	}

	@Override
	public void onFail() {
	}

}
