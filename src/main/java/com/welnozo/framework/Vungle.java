/*
 * Wraps the Vungle video SDK for a Cocos2d-x game. init stores the activity and GL view and
 * decides from the configured app ID whether Vungle is enabled. The SDK itself is set up lazily by
 * initialize, which the initialized flag limits to one run. Availability and playback requests
 * first post that setup to the UI thread. Lifecycle calls are forwarded only after setup, and a
 * fully watched video is reported to native code on the GL thread.
 */
package com.welnozo.framework;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.welnozo.configuration.AppConfig;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

//////////////////////////////////////////////////////////////////////
/**
 * Vungle
 * Ads provider
 */
//////////////////////////////////////////////////////////////////////
public class Vungle {
	
	// Member
	private static Context mContext;
	private static Cocos2dxGLSurfaceView mGLView;
	
	// Flags
	private static boolean enabled = false;
	private static boolean initialized = false;

    /**
     * Taken once when the class loads and shared by every static method below.
     */
    private final static VunglePub vunglePub = VunglePub.getInstance();
	
    //===============================================================
    // initialize
    //===============================================================
    public static void init(Context context,
    		                Cocos2dxGLSurfaceView glView) {
    	
    	mContext = context;
    	mGLView = glView;
    	
    	// Check APP ID
        if (AppConfig.vungleAppID == null || AppConfig.vungleAppID.equals("0") || AppConfig.vungleAppID.equals("")) {
        	enabled = false;
        } else {
        	enabled = true;
        }
        
        // A repeat init after setup clears the flag and runs setup again with the new activity and
        // ID; on a first init, setup waits until initialize is called.
        if (initialized) {
        	initialized = false;
        	
        	initialize();
        }
    }
    
    //===============================================================
    // initialize
    //===============================================================
    public static void initialize() {
    	
    	if (!enabled || initialized) {
    		return;
    	}
        
        // The flag is set before the SDK call, so later calls, including the ones made by
        // vungleAdAvailable and vungleAdWatch, return at once.
        initialized = true;
        vunglePub.init((Activity) mContext, AppConfig.vungleAppID);
        
        // Setup event listeners for desired callbacks.
        vunglePub.setEventListener(new EventListener(){
            @Override
            public void onAdEnd()   {
                // Called after playing an ad.
            }
            
            @Override
            public void onAdStart() {
                // Called before playing an ad.
                FlurryAnalytics.LogEvent("ShowInterstitial", "Network", "Vungle");
                AppServices.willShowInterstitial();
            }
            
            @Override
            public void onAdUnavailable(String reason) {
                // Called if an ad request fails.
            }
            
            @Override
            public void onCachedAdAvailable() {
                // Called when a cached ad is available to the publisher for this moment.
            }
            
            @Override
            public void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis) {
                // Called after viewing a video; only a completed view is rewarded.
                if (isCompletedView) {
                    FlurryAnalytics.LogEvent("CompleteInterstitial", "Network", "Vungle");
                    
                    // queueEvent runs the native callback on the GL thread, where the Cocos2d-x
                    // code runs.
                    mGLView.queueEvent(new Runnable() {
                        public void run() {
                            vungleNativeWatchCompleted();
                        }
                    });
                }
            }
        });
    }
    
    //===============================================================
    // onPause
    //===============================================================
    public static void onPause() {
        // Calls made before initialize has run, or while disabled, are dropped.
        if (enabled && initialized) {
            vunglePub.onPause();
        }
    }    
    
    //===============================================================
    // onResume
    //===============================================================
    public static void onResume() {
        if (enabled && initialized) {
            vunglePub.onResume();
        }
    }    
    
    //===============================================================
    // vungleAdInitialize
    //===============================================================
    public static void vungleAdInitialize() {
    	((Activity)mContext).runOnUiThread(new Runnable() {
    		public void run() {
    			initialize();
    		}
    	});    	
    }
    
    
    //===============================================================
    // vungleAdAvailable
    //===============================================================
    public static boolean vungleAdAvailable() {
    	((Activity)mContext).runOnUiThread(new Runnable() {
    		// Off the UI thread, runOnUiThread only posts this setup, so the check below can run
    		// before it and return false on the first call; on the UI thread it runs at once.
    		public void run() {
    			initialize();
    		}
    	});
        
        boolean result = false;
        if (enabled && initialized) {
            result = vunglePub.isCachedAdAvailable();
            if (!result) Log.d("Ads", "No vungle available");
        }
        
        return result;
    }
    
    //===============================================================
    // vungleAdWatch
    //===============================================================
    public static boolean vungleAdWatch() {
    	((Activity)mContext).runOnUiThread(new Runnable() {
    		public void run() {
    			initialize();

    			// This already runs on the UI thread, so the nested setup inside vungleAdAvailable
    			// runs immediately and an ad plays only if one is cached.
    			if (vungleAdAvailable()) {
    				vunglePub.playAd();
    			}   			
    		}
    	});
        
        // Returns true whether or not an ad played; the result arrives later through onVideoView.
        return true;
    }
       
    //===============================================================
    // nativeWatchCompleted
    //===============================================================
    public static native void vungleNativeWatchCompleted();  
}
