/*
 * Keeps one Google Mobile Ads interstitial for the game. init stores the activity context, which
 * fetch needs to build the ad, so init must run first. fetchAdmob and showAdmob post fetch and
 * show onto the UI thread. Each fetch builds and loads a fresh InterstitialAd for the given unit
 * ID, replacing the previous one. Its listener logs the opening to Flurry, tells AppServices, and
 * fetches again on close. Every public method does nothing while
 * GooglePlayServices.playServicesAvailable is false.
 */
package com.welnozo.framework;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class AdmobInterstitial {
	// Activity Context and the GL View for functions.
	private static Context mContext = null;
	private static Cocos2dxGLSurfaceView mGLView = null;
	
	// Stores the Admob ID being used. Used to fetch another ad after one is displayed.
	private static String admobID;
	
	// Interstitial
	private static InterstitialAd interstitial = null;
	
	public static void init(Context context, Cocos2dxGLSurfaceView glView) {
		mContext = context;
		mGLView = glView;
	}
	
	public static void initialize()
	{
		if (!GooglePlayServices.playServicesAvailable) return;
	}
	
	public static void onPause() {
		if (!GooglePlayServices.playServicesAvailable) return;
	}
	
	public static void onResume() {
		if (!GooglePlayServices.playServicesAvailable) return;
	}
	
	public static void fetch(String unitID) {
		if (!GooglePlayServices.playServicesAvailable) return;
		
		// Kept so the close listener can load the next ad for the same unit without the caller
		// passing it again.
		admobID = unitID;
		
		interstitial = new InterstitialAd(mContext);
		
		interstitial.setAdUnitId(admobID);

		// Create ad request.
		AdRequest adRequest = new AdRequest.Builder().build();

		// Begin loading your interstitial.
		interstitial.loadAd(adRequest);

		interstitial.setAdListener(new AdListener() {
		     @Override
		     public void onAdLoaded() {
		     }
		     @Override
		     public void onAdFailedToLoad(int errorCode) {
		     }
		     @Override
		     public void onAdOpened() {
		    	 FlurryAnalytics.LogEvent("ShowInterstitial", "Network", "Admob");
		    	 AppServices.willShowInterstitial();
		     }
		     @Override
		     public void onAdClosed() {
		    	 // Reloads the same unit right after the user dismisses the ad, so the next show
		    	 // call usually finds a loaded ad; this replaces the interstitial object.
		    	 fetch(admobID);
		     }
		     @Override
		     public void onAdLeftApplication() {}
		});
	}
	
	public static void show(String unitID) {
		if (!GooglePlayServices.playServicesAvailable) return;
		
		if (interstitial != null && admobID != null) {
			// A show before loading finishes, or after a failed load, does nothing and is not
			// retried.
			if (interstitial.isLoaded())
				interstitial.show();
		}
	}
	
	public static void showAdmob(final String admobID) {
		if (!GooglePlayServices.playServicesAvailable) return;
		
		((Activity)mContext).runOnUiThread(new Runnable() 
		{
		    public void run() 
		    {
		    	show(admobID);
		    }
		});
	}
	
	public static void fetchAdmob(final String admobID) {
		if (!GooglePlayServices.playServicesAvailable) return;
		
		((Activity)mContext).runOnUiThread(new Runnable() 
		{
		    public void run() 
		    {
		    	fetch(admobID);
		    }
		});
	}
	
	// Native callback for a completed video watch.
	public static native void vungleNativeWatchCompleted();
}
