/*
 * Handles banner ad callbacks for one GdtBannerAd: when an ad is received it shows or hides the
 * banner by shouldShowAd, and it reacts to clicks. It ignores every other event.
 */
package com.jalletia.advertise;

import com.jalletia.advertise.GdtAd.GdtBannerAd;
import com.jalletia.base.ToastHelper;
import com.qq.e.ads.AdListener;

class BannerListener implements AdListener {

	final GdtBannerAd bannerAd;

	BannerListener(GdtBannerAd bannerAd) {
		this.bannerAd = bannerAd;
	}

	public void onNoAd() {
	}

	public void onBannerClosed() {
	}

	public void onAdReceiv() {
		bannerAd.setVisible(GdtBannerAd.shouldShowAd());
	}

	public void onAdExposure() {
	}

	public void onAdClicked() {
		if (GdtAd.isEnabled("ad_download_one")) {
			ToastHelper.showShort(bannerAd.getContext(), "广告已关闭");
			// Once this is marked, shouldShowAd stays false as long as the flag stays on.
			GdtBannerAd.markDownloaded();
			bannerAd.setVisible(false);
		}
	}
}
