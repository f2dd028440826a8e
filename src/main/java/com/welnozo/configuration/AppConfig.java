package com.welnozo.configuration;

/**
 * Build-wide settings read as static fields. cocos2dVersion 2 makes App load the cocos2d-2
 * library, and any other value loads cocos2d.
 */
public class AppConfig {

	// Chartboost App Info
	public static final String chartBoostAppID = "YOUR_CHARTBOOST_APP_ID";
	public static final String chartBoostAppSignature = "YOUR_CHARTBOOST_APP_SIGNATURE";

	public static final String googlePlayKey = "YOUR_GOOGLE_PLAY_LICENSE_KEY";
	
	public static boolean ads_Enabled = true;
	
	// Facebook App Id.
	public static String facebookAppID = "YOUR_FACEBOOK_APP_ID";
	
	// Stores Settings
	public static boolean isAmazon = false; // Amazon Settings.
	public static boolean isSamsung = false; // Samsung Apps settings.
	
	// Flurry Analytics ID.
	public static String flurryID = "YOUR_FLURRY_ID";
	
	// Vungle settings
	public static String vungleAppID = "YOUR_VUNGLE_APP_ID";
	
	// AdColony settings
	public static String adColonyAppID = "YOUR_ADCOLONY_APP_ID";
	/**
	 * AdcolonyWrapper turns AdColony off when adColonyAppID is null, empty or "0". The same zone
	 * ID is passed to configure and used for the video ad.
	 */
	public static String adColonyZoneID = "YOUR_ADCOLONY_ZONE_ID";
	
	// Everyplay settings
	public static String everyplayAppID = "YOUR_EVERYPLAY_APP_ID";

	// Cocos2d version
	public static int cocos2dVersion = 1;
	
	// StartApp settings
	public static String startAppDeveloperID = "YOUR_STARTAPP_DEVELOPER_ID";
    public static String startAppID = "0";
	
}
