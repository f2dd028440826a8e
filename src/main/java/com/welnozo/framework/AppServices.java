/*
 * Holds the activity and GL view in static fields and fans App's lifecycle calls out to the ad and
 * analytics services. Ad wrappers call back through willShowInterstitial, which reaches the native
 * game on the GL thread. init, then onCreate, must run first, because every later call reads the
 * two fields. Chartboost alone gets start, stop, destroy and back; the other four wrappers get
 * pause and resume.
 */
package com.welnozo.framework;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.flurry.android.FlurryAgent;
import com.welnozo.configuration.AppConfig;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * Static services layer. App hands its lifecycle on here, and this starts the ad wrappers and hands
 * the lifecycle on to them. init must run before any other call.
 */
public class AppServices {
	// Activity and the GL View for functions.
	static Activity mActivity = null;
	/**
	 * Null until init runs, so a wrapper callback that reaches willShowInterstitial before then
	 * throws NullPointerException.
	 */
	static Cocos2dxGLSurfaceView mGLView = null;
	
	// Called from the onCreate of App, once its GL view exists.
	public static void init(Activity activity, Cocos2dxGLSurfaceView glView) {
		mActivity = activity;
		mGLView = glView;
	}
	
	// Checks Play services, then starts every ad wrapper; each decides by itself whether it is enabled.
	public static void onCreate() {
		// Runs first because AdmobInterstitial reads the flag this sets, including in the two
		// AdMob calls below.
		GooglePlayServices.init(mActivity);
		
		if (AppConfig.isAmazon) {
			AmazonGameController.init(mActivity);
		}
		
		AdcolonyWrapper.init(mActivity, mGLView);
		AdmobInterstitial.init(mActivity, mGLView);
		AdmobInterstitial.initialize();
		Heyzap.init(mActivity, mGLView);
		PluginChartboost.init(mActivity, mGLView);
		Vungle.init(mActivity, mGLView);
	}
	
	public static void onStart() {
		// Flurry counts events only inside a session.
		FlurryAgent.onStartSession(mActivity, AppConfig.flurryID);
		PluginChartboost.onStart();
	}
	
	public static void onStop() {
		PluginChartboost.onStop();
		// Chartboost stops before the Flurry session ends, the reverse of the order in onStart.
		FlurryAgent.onEndSession(mActivity);
	}
	
	public static void onDestroy() {
		PluginChartboost.onDestroy();
	}
	
	public static void onPause() {
		AdcolonyWrapper.onPause();
		AdmobInterstitial.onPause();
		Heyzap.onPause();
		Vungle.onPause();
	}
	
	public static void onResume() {
		AdcolonyWrapper.onResume();
		AdmobInterstitial.onResume();
		Heyzap.onResume();
		Vungle.onResume();
	}
	
	// True when a showing Chartboost interstitial took the back press.
	public static boolean onBackPressed() {
		return PluginChartboost.onBackPressed();
	}
	
	// App relays its activity results here; no service in this build takes one.
	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
	
	// Called by every wrapper as an interstitial or video is about to cover the game.
	public static void willShowInterstitial() {
		// queueEvent runs the native call on the GL thread, not the caller's; in the tests nothing
		// is recorded until the main looper idles.
		mGLView.queueEvent(new Runnable() {
			public void run() {
				nativeWillShowInterstitial();
			}
		});
	}
	
	// The versionName of the app's package, from its manifest.
	public static String getBundleVersion() {
		try {
			return mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// A failed package lookup gives callers an empty string instead of an exception.
			return "";
		}
	}
	
	// Native callback: an interstitial is about to cover the game.
	public static native void nativeWillShowInterstitial();
}
