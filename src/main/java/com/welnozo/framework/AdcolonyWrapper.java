package com.welnozo.framework;

import android.app.Activity;
import android.content.Context;

import com.welnozo.configuration.AppConfig;
import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyVideoAd;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * Static bridge between native game code and AdColony. init must run before any other call,
 * because every method casts mContext to Activity.
 */
public class AdcolonyWrapper {
	
	
	
	private static boolean enabled = false;
	private static boolean initialized = false;

	// Activity Context and the GL View for functions.
	private static Context mContext = null;
	private static Cocos2dxGLSurfaceView mGLView = null;

	// Adcolony Ad object.
	private static AdColonyVideoAd ad = null;
	
	// Called from the onCreate of activity.
	// Sets up the variables that will be used for Ad Calls.
	public static void init(Context context, Cocos2dxGLSurfaceView glView)
	{
		mContext = context;
		mGLView = glView;

		// Check if this is enabled or not.
		if ((AppConfig.adColonyAppID != null) && (!AppConfig.adColonyAppID.equals("0")) && (!AppConfig.adColonyAppID.equals(""))) {
			enabled = true;
		}
		else
		{
			enabled = false;
		}
	}

	// Initialize the Ad call. Should be the first time a native call is made to it from the game.
	public static void initialize() {
		// AdColony is configured and the ad object built at most once per process, and only if
		// init found an app ID.
		if (enabled && (initialized == false)) {
			initialized = true;
			AdColony.configure(
							(Activity) mContext,
							"version:" + AppServices.getBundleVersion()+
							",store:google",
							AppConfig.adColonyAppID,
							AppConfig.adColonyZoneID);

			ad = new AdColonyVideoAd(AppConfig.adColonyZoneID).withListener(new AdColonyAdListener() {
	            @Override
	            public void onAdColonyAdStarted(AdColonyAd ad) {
					FlurryAnalytics.LogEvent("ShowInterstitial", "Network", "Adcolony");
					AppServices.willShowInterstitial();
	            }

	            @Override
	            public void onAdColonyAdAttemptFinished(AdColonyAd ad) {
	                if (ad.shown())
	                {
						FlurryAnalytics.LogEvent("CompleteInterstitial", "Network", "Adcolony");
						// The completion callback is queued onto the GL thread, where the engine's
						// native calls are made.
						mGLView.queueEvent(new Runnable() {
							public void run() {
								adColonyNativeWatchCompleted();
							}
						});
	                }
	            }
	        });
		}
	}

	// Called from the Activity's onPause function.
	public static void onPause() {
		if (enabled && initialized) {
            AdColony.pause();
        }
	}

	// Called from the Activity's onResume function.
	public static void onResume() {
		if (enabled && initialized) {
            // AdColony needs the Activity again on resume, so mContext must still be the live
            // activity.
            AdColony.resume((Activity) mContext);
        }
	}

	// Initialize Ad object.
	public static void adColonyAdInitialize() {
		((Activity) mContext).runOnUiThread(new Runnable() {
			public void run() {
				initialize();
			}
		});
	}
	
	/**
	 * The posted initialize runs later on the UI thread. A call made before initialization has
	 * happened returns false.
	 */
	public static boolean adColonyAdAvailable() {
		((Activity) mContext).runOnUiThread(new Runnable() {
			public void run() 
	    	{
				initialize();
	    	}
	    });
		if (enabled && initialized) {
			if (ad == null)
				return false;
			else
			{
				return ad.isReady();
			}
		}
		else
			return false;
	}

	/**
	 * Always returns true. The ad is shown later on the UI thread, and only if it is ready at that
	 * moment.
	 */
	public static boolean adColonyAdWatch() {
		((Activity) mContext).runOnUiThread(new Runnable() {
			public void run() 
			{
				initialize();
				if (adColonyAdAvailable()) {
					ad.show();
				}
			}
		});
		
		return true;
	}

	// Callback from Adcolony when a video has successfully completed.
	public static native void adColonyNativeWatchCompleted();
}
