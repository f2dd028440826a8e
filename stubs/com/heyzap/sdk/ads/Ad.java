// Part of the Heyzap stand-in: one kind of ad. A fetch waits until a test's deliver(), in place of
// the network, makes an ad available; showing it uses it up.
package com.heyzap.sdk.ads;

class Ad {
	static final String TAG = "default";

	boolean fetching = false;
	boolean available = false;

	boolean deliver() {
		if (!fetching) return false;
		fetching = false;
		available = true;
		HeyzapAds.statusListener.onAvailable(TAG);
		return true;
	}

	// Returns whether an ad was shown.
	boolean show() {
		if (!available) {
			HeyzapAds.statusListener.onFailedToShow(TAG);
			return false;
		}
		available = false;
		HeyzapAds.statusListener.onShow(TAG);
		return true;
	}
}
