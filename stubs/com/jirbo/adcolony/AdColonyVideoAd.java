// Stand-in for the AdColony SDK's video ad: the ad service is not rebuilt. It is ready while its zone
// has an ad; show plays that ad, which is then used up, and always ends the attempt.
package com.jirbo.adcolony;

public class AdColonyVideoAd extends AdColonyAd {
	private final String zoneId;
	private AdColonyAdListener listener = null;

	public AdColonyVideoAd(String zoneId) {
		this.zoneId = zoneId;
	}

	public AdColonyVideoAd withListener(AdColonyAdListener listener) {
		this.listener = listener;
		return this;
	}

	public boolean isReady() {
		return AdColony.zonesWithAd.contains(zoneId);
	}

	public void show() {
		shown = AdColony.zonesWithAd.remove(zoneId);
		if (listener == null) return;
		if (shown) listener.onAdColonyAdStarted(this);
		listener.onAdColonyAdAttemptFinished(this);
	}
}
