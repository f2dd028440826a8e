// Stand-in for the Chartboost SDK's preferences: the ad service is not rebuilt.
package com.chartboost.sdk;

public class CBPreferences {
	private static final CBPreferences instance = new CBPreferences();

	private boolean impressionsUseActivities = false;

	public static CBPreferences getInstance() {
		return instance;
	}

	public void setImpressionsUseActivities(boolean impressionsUseActivities) {
		this.impressionsUseActivities = impressionsUseActivities;
	}
}
