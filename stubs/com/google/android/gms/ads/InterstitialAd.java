// Stand-in for the AdMob SDK's interstitial: the ad service is not rebuilt and there is no network.
// A load waits until deliver(adUnitId), in place of the network, fills it. show() opens a loaded ad,
// which is then used up, and closes it again as the user would.
package com.google.android.gms.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class InterstitialAd {
	private static final List<InterstitialAd> loading = new ArrayList<InterstitialAd>();

	private String adUnitId;
	private AdListener listener = new AdListener() {};
	private boolean loaded = false;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * The request is ignored and no load ever fails here, whereas the SDK calls onAdFailedToLoad
	 * when no ad can be had.
	 */
	public void loadAd(AdRequest request) {
		loading.add(this);
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded) return;
		loaded = false;
		listener.onAdOpened();
		listener.onAdClosed();
	}

	// Test hook, in place of the network: fills every waiting load for that unit; returns how many.
	public static int deliver(String adUnitId) {
		List<InterstitialAd> filled = new ArrayList<InterstitialAd>();
		for (InterstitialAd ad : loading) {
			if (ad.adUnitId.equals(adUnitId)) filled.add(ad);
		}
		loading.removeAll(filled);
		for (InterstitialAd ad : filled) {
			ad.loaded = true;
			ad.listener.onAdLoaded();
		}
		return filled.size();
	}
}
