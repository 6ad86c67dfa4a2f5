// Stand-in for the ad network, which is not rebuilt here: it logs what the app asks of it and its
// interstitial never has an ad, so whatever waits for one goes on at once.
package com.torvavel.tamil.news;

import android.app.Activity;
import android.util.Log;

public class AdManager {

	private static final String TAG = "AdManager";

	public static final InterstitialHelperBase interstitial = new InterstitialHelperBase() {
		@Override
		protected boolean canShow(Activity activity) {
			return false;
		}

		@Override
		protected boolean isLoaded() {
			return false;
		}

		@Override
		protected int getState() {
			return InterstitialState.IDLE;
		}

		@Override
		protected boolean isClosed() {
			return true;
		}

		@Override
		protected boolean isReady() {
			return false;
		}

		@Override
		protected void load() {
		}
	};

	public static void loadAds(boolean banner) {
		Log.i(TAG, "loadAds(" + banner + ")");
	}

	public static void onInterstitialDone() {
		Log.i(TAG, "onInterstitialDone");
	}
}
