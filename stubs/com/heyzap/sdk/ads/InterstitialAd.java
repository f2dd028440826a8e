// Stand-in for Heyzap's interstitial: the ad service is not rebuilt. A shown interstitial is closed
// again at once, as the user would.
package com.heyzap.sdk.ads;

import android.app.Activity;

public class InterstitialAd {
	private static final Ad ad = new Ad();

	public static boolean isAvailable() {
		return ad.available;
	}

	public static void fetch() {
		ad.fetching = true;
	}

	public static void display(Activity activity) {
		// The activity is ignored, where Heyzap shows the ad over it.
		if (ad.show()) HeyzapAds.statusListener.onHide(Ad.TAG);
	}

	// Test hook, in place of the network: answers a waiting fetch; returns whether there was one.
	public static boolean deliver() {
		return ad.deliver();
	}
}
