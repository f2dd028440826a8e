// Stand-in for the Vungle SDK: the ad service is not rebuilt and there is no network. After init, an
// ad is cached only when deliverAd(), in place of the network, brings one; playAd plays it, which
// uses it up, until endAd(), the user's act, says how long it was watched.
package com.vungle.publisher;

import android.content.Context;

public class VunglePub {
	private static final VunglePub instance = new VunglePub();

	public int inits = 0;
	public String appId = null;
	public boolean paused = false;

	private EventListener listener = null;
	private int cachedAdMillis = 0;
	private int playingAdMillis = 0;

	public static VunglePub getInstance() {
		return instance;
	}

	/**
	 * The context is ignored and nothing is fetched; the SDK starts caching ads after init, while
	 * this stub caches one only through deliverAd().
	 */
	public void init(Context context, String appId) {
		inits++;
		this.appId = appId;
	}

	public void setEventListener(EventListener listener) {
		this.listener = listener;
	}

	public boolean isCachedAdAvailable() {
		return cachedAdMillis > 0;
	}

	public void playAd() {
		if (!isCachedAdAvailable()) {
			listener.onAdUnavailable("No cached ad");
			return;
		}
		playingAdMillis = cachedAdMillis;
		cachedAdMillis = 0;
		listener.onAdStart();
	}

	public void onPause() {
		paused = true;
	}

	public void onResume() {
		paused = false;
	}

	// Test hook, in place of the network: caches an ad of that length once the SDK is initialised.
	public void deliverAd(int videoDurationMillis) {
		if (appId == null) return;
		cachedAdMillis = videoDurationMillis;
		listener.onCachedAdAvailable();
	}

	// Test hook, in place of the user: ends the playing ad after that much of it was watched.
	public void endAd(int watchedMillis) {
		if (playingAdMillis == 0) return;
		int duration = playingAdMillis;
		playingAdMillis = 0;
		listener.onVideoView(watchedMillis >= duration, Math.min(watchedMillis, duration), duration);
		listener.onAdEnd();
	}
}
