// Stand-in for Heyzap's incentivized video: the ad service is not rebuilt. A shown video plays until
// finish(), the user's act, tells whether it was watched to the end.
package com.heyzap.sdk.ads;

import android.app.Activity;

public class IncentivizedAd {
	private static final Ad ad = new Ad();
	private static boolean playing = false;

	public static boolean isAvailable() {
		return ad.available;
	}

	public static void fetch() {
		ad.fetching = true;
	}

	public static void display(Activity activity) {
		// The activity is ignored and nothing is drawn on it, whereas Heyzap plays the video over
		// it.
		playing = ad.show();
	}

	// Test hook, in place of the network: answers a waiting fetch; returns whether there was one.
	public static boolean deliver() {
		return ad.deliver();
	}

	// Test hook, in place of the user: ends the playing video, completed or not.
	public static void finish(boolean completed) {
		if (!playing) return;
		playing = false;
		if (completed) {
			HeyzapAds.incentiveResultListener.onComplete();
		} else {
			HeyzapAds.incentiveResultListener.onIncomplete();
		}
		HeyzapAds.statusListener.onHide(Ad.TAG);
	}
}
