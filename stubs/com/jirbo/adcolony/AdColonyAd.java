// Stand-in for the AdColony SDK's ad: the ad service is not rebuilt.
package com.jirbo.adcolony;

/**
 * Only shown() here; the SDK's ad also tells skipped, cancelled and no-fill attempts.
 */
public class AdColonyAd {
	boolean shown = false;

	// Whether the last show attempt played an ad.
	public boolean shown() {
		return shown;
	}
}
