// Stand-in for the AdColony SDK: the ad service is not rebuilt and there is no network. configure
// keeps what it was given; a configured zone has an ad only once deliver(zoneId), in place of the
// network, gives it one.
package com.jirbo.adcolony;

import android.app.Activity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AdColony {
	public static int configurations = 0;
	public static String clientOptions = null;
	public static String appId = null;
	public static List<String> zoneIds = Arrays.asList();
	public static boolean paused = false;

	static final Set<String> zonesWithAd = new HashSet<String>();

	/**
	 * The activity and client options are only stored; the SDK uses them to start its service and
	 * fetch ads for the zones.
	 */
	public static void configure(Activity activity, String clientOptions, String appId, String... zoneIds) {
		configurations++;
		AdColony.clientOptions = clientOptions;
		AdColony.appId = appId;
		AdColony.zoneIds = Arrays.asList(zoneIds);
	}

	public static void pause() {
		paused = true;
	}

	public static void resume(Activity activity) {
		paused = false;
	}

	// Test hook, in place of the network: gives a configured zone an ad.
	public static void deliver(String zoneId) {
		if (zoneIds.contains(zoneId)) zonesWithAd.add(zoneId);
	}
}
