// Stand-in for the Heyzap SDK: the ad service is not rebuilt and there is no network. It keeps how it
// was started and the listeners that its ads report to.
package com.heyzap.sdk.ads;

import android.app.Activity;

public class HeyzapAds {
	public static Activity activity = null;
	public static int flags = 0;

	static OnStatusListener statusListener = null;
	static OnIncentiveResultListener incentiveResultListener = null;

	/**
	 * onClick, onFailedToFetch and the audio callbacks are never called by this stub, unlike
	 * Heyzap, which reports clicks, failed fetches and audio.
	 */
	public interface OnStatusListener {
		void onShow(String tag);
		void onClick(String tag);
		void onHide(String tag);
		void onFailedToShow(String tag);
		void onAvailable(String tag);
		void onFailedToFetch(String tag);
		void onAudioStarted();
		void onAudioFinished();
	}

	public interface OnIncentiveResultListener {
		void onComplete();
		void onIncomplete();
	}

	public static void start(Activity activity) {
		start(activity, 0);
	}

	public static void start(Activity activity, int flags) {
		HeyzapAds.activity = activity;
		HeyzapAds.flags = flags;
	}

	public static void setOnStatusListener(OnStatusListener listener) {
		statusListener = listener;
	}

	public static void setOnIncentiveResultListener(OnIncentiveResultListener listener) {
		incentiveResultListener = listener;
	}
}
