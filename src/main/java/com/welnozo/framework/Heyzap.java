package com.welnozo.framework;

import android.app.Activity;
import android.content.Context;

import com.welnozo.configuration.AppConfig;
import com.heyzap.sdk.ads.HeyzapAds;
import com.heyzap.sdk.ads.IncentivizedAd;
import com.heyzap.sdk.ads.InterstitialAd;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

//////////////////////////////////////////////////////////////////////
/**
 * CCHeyzap
 * Ads provider
 */
//////////////////////////////////////////////////////////////////////
public class Heyzap { 
	
	// Member
	private static Context mContext;
	private static Cocos2dxGLSurfaceView mGLView;
	
	// Flags
	private static boolean enabled = false;
	private static boolean initialized = false;
    private static boolean videoAdsEnabled = false;
    
    //===============================================================
    // initialize
    //===============================================================
    public static void init(Context context,
    		                Cocos2dxGLSurfaceView glView) {
    	
    	// Later calls cast this context to Activity, so it must be an Activity, or they throw
    	// ClassCastException.
    	mContext = context;
    	mGLView = glView;
    	enabled = true;
        
        // Amazon builds pass an extra flag to start; all other builds use the default start.
        if (AppConfig.isAmazon) {
            HeyzapAds.start((Activity) mContext, 4);
        } else {
            HeyzapAds.start((Activity) mContext);
        }
    	
    	// The status listener only logs, reports the show to AppServices, and refetches once an ad
    	// is closed.
    	HeyzapAds.setOnStatusListener(new HeyzapAds.OnStatusListener() {

		    @Override
		    public void onAudioFinished() {}

		    @Override
		    public void onAudioStarted() {}

		    @Override
		    public void onAvailable(String tag) {
			        // Called when the ad becomes available.  Fetched and ready.
		    }

		    @Override
		    public void onClick(String tag) {
			        // Called when the user clicks on an ad.
			        FlurryAnalytics.LogEvent("CompleteInterstitial", "Network", "Heyzap");
		    }

		    @Override
		    public void onFailedToFetch(String tag) {
			        // Called if the system fails fetch an ad when the fetch method was 
			        // called directly by a developer
		    }

		    @Override
		    public void onFailedToShow(String tag) {
			        // Called when we fail to show an ad.
		    }

		    @Override
		    public void onHide(String tag) {
			        // Called when the ad is closed; fetch a new ad
			        fetch();
		    }

		    @Override
		    public void onShow(String tag) {
			        // Called when the ad has been shown
			        FlurryAnalytics.LogEvent("ShowInterstitial", "Network", "Heyzap");
			        // This is logged before AppServices is told, for every interstitial the SDK
			        // shows.
			        AppServices.willShowInterstitial();
		    }
		});
    	
		// The reward reaches native code only through onComplete; onIncomplete passes nothing on.
		HeyzapAds.setOnIncentiveResultListener( new HeyzapAds.OnIncentiveResultListener(){
	
		    @Override
		    public void onComplete() {
		        // Called when the user has completed the offer in an Incentivized
		        //  ad and is the time to give them their reward.
                mGLView.queueEvent(new Runnable() {
                    // queueEvent runs this on the Cocos2d-x GL thread, which the native callback
                    // runs on.
                    public void run() {
                        heyzapNativeWatchCompleted();
                    }
                });
                
		        
		    }
	
		    @Override
		    public void onIncomplete() {
		        // Called when the user has not completed the offer in an Incentivized
		        // ad and therefore should not be given a reward.
			}
		});    	
		
		// The first fetch covers video only if fetchVideo has already set videoAdsEnabled.
		fetch();
    }
    
    //===============================================================
    // fetch
    //===============================================================
    public static void fetch() {
    	
    	// Fetch interstitial if needed
    	if (!InterstitialAd.isAvailable()) {
    		// It fetches only when nothing is cached, so repeated calls add no extra requests.
    		InterstitialAd.fetch();
    	}
    	
        // Fetch video if needed
        if (videoAdsEnabled && !IncentivizedAd.isAvailable()) {
            // Video is fetched only after fetchVideo has turned video ads on.
            IncentivizedAd.fetch();
        }
    }
    
    //===============================================================
    // onPause
    //===============================================================
    public static void onPause() {

    }
    
    //===============================================================
    // onResume
    //===============================================================
    public static void onResume() {

    }
    
    //===============================================================
    // showInterstitial
    //===============================================================
    public static void showInterstitial() {
    	((Activity)mContext).runOnUiThread(new Runnable() {
    		public void run() {
    			// The SDK display runs on the UI thread, so it is safe to call showInterstitial
    			// from the GL thread.
    			InterstitialAd.display((Activity) mContext);	    			
    		}
    	});    	
    }
    
    //===============================================================
    // showVideo
    //===============================================================
    public static void showVideo() {
        ((Activity)mContext).runOnUiThread(new Runnable() {
            public void run() {
                IncentivizedAd.display((Activity) mContext);                
            }
        });    
    }
    
    //===============================================================
    // fetchInterstitial
    //===============================================================
    public static void fetchInterstitial() {
    	((Activity)mContext).runOnUiThread(new Runnable() {
    		public void run() {
    			fetch();    			
    		}
    	});    	
    }
    
    //===============================================================
    // fetchVideo
    //===============================================================
    public static void fetchVideo() {
        // The flag is set before the fetch so that the fetch also covers video. No code here
        // clears it again.
        videoAdsEnabled = true;
        
        // This goes through fetchInterstitial to run fetch on the UI thread, and that fetch covers
        // both ad kinds.
        fetchInterstitial();
    }    
    
    //===============================================================
    // isInterstitialAvailable
    //===============================================================
    public static boolean isInterstitialAvailable() {
        return InterstitialAd.isAvailable();
    }
    
    //===============================================================
    // isVideoAvailable
    //===============================================================
    public static boolean isVideoAvailable() {
        // This reports false until fetchVideo is called, whatever the SDK has cached.
        return videoAdsEnabled ? IncentivizedAd.isAvailable() : false;
    }
    
    //===============================================================
    // nativeWatchCompleted
    //===============================================================
    public static native void heyzapNativeWatchCompleted();  
       
    //===============================================================
    // nativeWatchCompleted
    //===============================================================
    public static native void vungleNativeWatchCompleted();      
}
