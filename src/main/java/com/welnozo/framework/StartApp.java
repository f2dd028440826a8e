/*
 * Starts StartApp with the developer and app IDs from AppConfig unless the app ID marks it off.
 */
package com.welnozo.framework;

import android.app.Activity;

import com.startapp.android.publish.StartAppSDK;
import com.welnozo.configuration.AppConfig;

/**
 * StartApp ads. A null, empty or "0" startAppID turns StartApp off.
 */
public class StartApp {
	// Called from the onCreate of App.
	public static void init(Activity activity) {
		// The null test comes first, so equals is never called on a null ID.
		if (AppConfig.startAppID == null || AppConfig.startAppID.equals("0") || AppConfig.startAppID.equals("")) return;
		
		StartAppSDK.init(activity, AppConfig.startAppDeveloperID, AppConfig.startAppID);
	}
}
