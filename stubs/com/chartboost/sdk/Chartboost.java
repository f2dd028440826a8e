// Stand-in for the Chartboost SDK: the ad service is not rebuilt and there is no network. A cache
// request waits until deliver(), in place of the network, answers it. The delegate is asked before
// a cached interstitial shows, and told of the cache, the show and the dismissal; a shown
// interstitial stays until back is pressed or click() clicks it.
package com.chartboost.sdk;

import android.app.Activity;

public class Chartboost {
	private static final String LOCATION = "Default";
	private static final Chartboost shared = new Chartboost();

	public Activity activity = null;
	public String appId = null;
	public String appSignature = null;
	public ChartboostDelegate delegate = null;
	public boolean started = false;

	private boolean requested = false;
	private boolean cached = false;
	private boolean showing = false;

	public interface CBAgeGateConfirmation {}

	public static Chartboost sharedChartboost() {
		return shared;
	}

	public void onCreate(Activity activity, String appId, String appSignature, ChartboostDelegate delegate) {
		this.activity = activity;
		this.appId = appId;
		this.appSignature = appSignature;
		this.delegate = delegate;
	}

	public void onStart(Activity activity) {
		started = true;
	}

	public void onStop(Activity activity) {
		started = false;
	}

	public void onDestroy(Activity activity) {
		this.activity = null;
	}

	// Closes a showing interstitial; returns whether there was one.
	public boolean onBackPressed() {
		if (!showing) return false;
		showing = false;
		delegate.didDismissInterstitial(LOCATION);
		delegate.didCloseInterstitial(LOCATION);
		return true;
	}

	public void cacheInterstitial() {
		// This stub never asks the delegate's shouldRequestInterstitial, unlike the Chartboost
		// SDK, which asks it before requesting an interstitial.
		if (!cached) requested = true;
	}

	public boolean hasCachedInterstitial() {
		return cached;
	}

	public void showInterstitial() {
		if (!cached || !delegate.shouldDisplayInterstitial(LOCATION)) return;
		cached = false;
		showing = true;
		delegate.didShowInterstitial(LOCATION);
	}

	// Test hook, in place of the network: answers a waiting cache request; returns whether there was one.
	public boolean deliver() {
		if (!requested) return false;
		requested = false;
		cached = true;
		delegate.didCacheInterstitial(LOCATION);
		return true;
	}

	// Test hook, in place of the user: a click on the showing interstitial takes the user away from it.
	public void click() {
		if (!showing) return;
		showing = false;
		delegate.didClickInterstitial(LOCATION);
		delegate.didDismissInterstitial(LOCATION);
	}
}
