/*
 * Connects MyAd's shared key and flag logic to the GDT ad type, and builds interstitials and
 * banner views from the stored keys. Banners keep a once-per-day "downloaded" state. A click
 * stores today's date under a preference key that includes the version code. isDownloaded compares
 * that date with today and caches the answer in a static status until updateConfig resets it.
 * shouldShowAd combines that state with the "ad_download_one" flag to decide whether a banner is
 * visible.
 */
package com.jalletia.advertise;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.jalletia.base.AppHelper;
import com.qq.e.ads.AdRequest;
import com.qq.e.ads.AdSize;
import com.qq.e.ads.AdView;
import com.qq.e.ads.InterstitialAd;

public class GdtAd extends MyAd {
	public static void updateConfig(AdConfig config) {
		applyConfig(config);
		// The stored date is cleared before status is reset, so the next isDownloaded call
		// re-reads preferences instead of using a cached answer.
		AppHelper.putPreference(getLastAdKey(), "");
		GdtBannerAd.resetStatus();
	}

	public static AdType getAdType() {
		return AdType.TYPE_GDT;
	}

	public static String getLastAdKey() {
		// Because the key includes the version code, a new app version starts with no stored date.
		return "last_ad" + AppHelper.getVersionCode();
	}

	/**
	 * Returns true once loading starts. InterstitialListener shows the ad only when it arrives, so
	 * true does not mean the ad was displayed.
	 */
	public static boolean showInterstitial(Activity ctx) {
		if (!isScreenAdEnabled()) {
			return false;
		}
		InterstitialAd iad = new InterstitialAd(ctx,
				getAKey(getAdType()), getSoneKey(getAdType()));
		iad.setAdListener(new InterstitialListener(iad));
		iad.loadAd();
		return true;
	}


	public static class GdtBannerAd extends BaseAdBanner {

		/**
		 * Shared by all banners for the life of the process. STATUS_UNKNOWN means the stored date
		 * has not been read yet.
		 */
		private static DownloadStatus status = DownloadStatus.STATUS_UNKNOWN;
		AdView adView;
		public GdtBannerAd(Context context, String posId) {
			super(context, getAdType(), posId);
		}

		@Override
		public boolean onInterceptTouchEvent(MotionEvent ev) {
			return super.onInterceptTouchEvent(ev);
		}
		private static void resetStatus() {
			status = DownloadStatus.STATUS_UNKNOWN;
		}
		public static void markDownloaded() {
			final String TIME_FORMAT = "yyyy-MM-dd";
			String time = AppHelper.formatDate(TIME_FORMAT);
			AppHelper.putPreference(getLastAdKey(), time);
			status = DownloadStatus.STATUS_DOWNLOADED;
		}

		public static boolean isDownloaded() {
			// Only the first call after a reset reads preferences. Later calls return the cached
			// status, even after the day changes.
			if (status == DownloadStatus.STATUS_UNKNOWN) {
				final String TIME_FORMAT = "yyyy-MM-dd";
				String time = AppHelper.formatDate(TIME_FORMAT);
				if (AppHelper.getPreference(getLastAdKey(), "").equals(time)) {
					status = DownloadStatus.STATUS_DOWNLOADED;
				} else {
					status = DownloadStatus.STATAUS_UNDOWNLOAD;
				}
			}
			return status == DownloadStatus.STATUS_DOWNLOADED;
		}

		private enum DownloadStatus {
			STATUS_DOWNLOADED, STATAUS_UNDOWNLOAD, STATUS_UNKNOWN
		}

		@Override
		void loadAd(Activity act, String appKey, String posId) {
			adView = new AdView(act, AdSize.BANNER, appKey, posId);
			adView.setAdListener(new BannerListener(this));
			addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}

		/**
		 * Hides the banner only when a download is recorded and the flag is on. With the flag off,
		 * the banner shows whatever date is stored.
		 */
		static boolean shouldShowAd() {
			return !isDownloaded() || !GdtAd.isEnabled("ad_download_one");
		}

		@Override
		public void updateVisibility() {
			setVisible(shouldShowAd());
		}

		public void requestAd(int interval) {
			AdRequest adRequest = new AdRequest();
			adRequest.setTestAd(false);
			adRequest.setRefresh(interval);
			adView.fetchAd(adRequest);
		}

		/**
		 * Returns null when banners are off, the channel is shielded or shouldShowAd is false, so
		 * callers must check for null. The 30 is passed on as the AdRequest refresh value.
		 */
		public static GdtBannerAd create(Context ctx) {
			GdtBannerAd view = null;
			if (isBannerEnabled() && shouldShowAd()) {
				view = new GdtBannerAd(ctx, getBoneKey(getAdType()));
				view.requestAd(30);
			}
			return view;
		}
	}
}
