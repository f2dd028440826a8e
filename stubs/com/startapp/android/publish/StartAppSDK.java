// Stand-in for the StartApp ad SDK: the ad service is not rebuilt. It keeps the IDs it was started with.
package com.startapp.android.publish;

import android.app.Activity;

public class StartAppSDK {
	public static String developerId = null;
	public static String appId = null;

	public static void init(Activity activity, String developerId, String appId) {
		StartAppSDK.developerId = developerId;
		StartAppSDK.appId = appId;
	}
}
