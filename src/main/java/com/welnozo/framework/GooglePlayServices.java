/*
 * Checks once, at start, whether Play services answered SUCCESS; any other result leaves the flag
 * false.
 */
package com.welnozo.framework;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

/**
 * Whether Google Play services is on the device. AdmobInterstitial reads the flag on every call.
 */
public class GooglePlayServices {
	/**
	 * Not rechecked after init; AppServicesTest installs the package and relaunches to see it turn
	 * true.
	 */
	public static boolean playServicesAvailable = false;
	
	// Called from AppServices.onCreate.
	public static void init(Context context) {
		playServicesAvailable = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
	}
}
