package com.welnozo.framework;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.chartboost.sdk.CBPreferences;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.welnozo.configuration.AppConfig;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

//////////////////////////////////////////////////////////////////////
/**
 * PluginChartboost
 * Ads provider
 */
//////////////////////////////////////////////////////////////////////
public class PluginChartboost {
	
	// Member
	private static Context mContext;
	private static Cocos2dxGLSurfaceView mGLView;
	private static Chartboost cb;
	
	// Flags
	private static boolean enabled = false;
	private static boolean initialized = false;
	private static boolean canShowInterstitial = false;
	
	/**
	 * canShowInterstitial gates every interstitial display, including one the SDK tries to show as
	 * soon as it is cached.
	 */
	private static ChartboostDelegate chartBoostDelegate = new ChartboostDelegate(){
	        
       // Should return whether or not to allow the Interstitial to show
       @Override
       public boolean shouldDisplayInterstitial(String location) {
    	   // If you don't want the interstitial to show right when it's cached, return
    	   // false here and display it later
           if (canShowInterstitial) {
        	   FlurryAnalytics.LogEvent("ShowInterstitial", "Network", "Chartboost");
               AppServices.willShowInterstitial();
           }
    	   // Returning false keeps a cached interstitial hidden. Logging and the AppServices
    	   // notice happen only when display is allowed.
    	   return canShowInterstitial;
       }
     
       // Should return whether or not to allow the Interstitial to auto-prefetch when it's dismissed
       @Override
       public boolean shouldRequestInterstitial(String location) {
            // The SDK may prefetch a new interstitial after each dismissal.
            return true;
       }
     
       // Called when Interstitial is cached
       @Override
       public void didCacheInterstitial(String location) {
     
       }
     
       // Called if loading of interstitial failed
       @Override
       public void didFailToLoadInterstitial(String location,CBError.CBImpressionError error) {
     
       }
     
       // Called when an interstitial is dismissed
       @Override
       public void didDismissInterstitial(String location) {
            // Caching again after a dismissal keeps one ready for the next showChartboost call.
            cb.cacheInterstitial();

       }
     
       // Called when the interstitial view is closed
       @Override
       public void didCloseInterstitial(String location) {

       }
     
       // Called when the user clicks on the interstitial screen
       @Override
       public void didClickInterstitial(String location) {
    	   FlurryAnalytics.LogEvent("CompleteInterstitial", "Network", "Chartboost");

       }
    
       @Override
       public boolean shouldDisplayLoadingViewForMoreApps() {
    	   return true; 
       }
   
       @Override
       public void didFailToLoadMoreApps(CBError.CBImpressionError error) {

       }
    
       @Override
       public void didCacheMoreApps() {

       }
  
       @Override
       public void didDismissMoreApps() {

       }
  
       @Override
       public void didCloseMoreApps() {

       }
  
       @Override
       public void didClickMoreApps() {

       }
    
       @Override
       public void didShowMoreApps() {

       }
      
       @Override
       public boolean shouldRequestMoreApps() {
           return true;
       }
      
       @Override
       public boolean shouldDisplayMoreApps() {
           return true;
       }
      
       @Override
       public boolean shouldRequestInterstitialsInFirstSession() {
           return true;
       }
      
       // Called when the interstitial view is shown to the user for the first time.
       @Override
       public void didShowInterstitial(String location) {

       }

	    @Override
	    public void didFailToRecordClick(String location, CBError.CBClickError error) {

	    }

	    @Override
	    public boolean shouldPauseClickForConfirmation(Chartboost.CBAgeGateConfirmation callback) {
	    	// Returning false means clicks are never held for age-gate confirmation.
	    	return false;
	    }
   };   
	
    //===============================================================
    // initialize
    //===============================================================
    public static void init(Context context,
    		                Cocos2dxGLSurfaceView glView) {
    	
    	mContext = context;
    	mGLView = glView;
    	
		// An exception from SDK setup is logged and leaves Chartboost off: the flags below are set
		// only when setup worked.
		try { 
    	    //in android, allow chartboost to use Activities instead of context
    		CBPreferences.getInstance().setImpressionsUseActivities(true);

    	    // Set your app ID and Signature obtained from Chartboost
    		cb = Chartboost.sharedChartboost();
    		// The context is cast to Activity here, so init needs an Activity.
    		cb.onCreate((Activity)mContext, AppConfig.chartBoostAppID, AppConfig.chartBoostAppSignature, chartBoostDelegate);
		} catch ( Exception ex ) {
			Log.e("Ads", "Chartboost setup failed", ex);
			enabled = false;
			initialized = false;
			return;
		}
    	    
		// Set flags
		enabled = true;
		initialized = true;
				
    }
    
    //===============================================================
    // onStart
    //===============================================================
    public static void onStart(){
		// Lifecycle calls are forwarded only once init has set the SDK up.
		if (!(enabled && initialized)) return;
		cb.onStart((Activity)mContext);	

        // Caching on every start gives showChartboost an interstitial to display.
        cb.cacheInterstitial();
    }

    //===============================================================
    // onStop
    //===============================================================
    public static void onStop(){
		if (!(enabled && initialized)) return;
		cb.onStop((Activity)mContext);
    }

    //===============================================================
    // onDestroy
    //===============================================================
    public static void onDestroy(){
    	if (!(enabled && initialized)) return;
    	try { 
    		// Exceptions during SDK teardown are ignored.
    		cb.onDestroy((Activity)mContext);
        } catch ( Exception ex ) { }   
    }

    //===============================================================
    // onBackPressed
    //===============================================================
    public static boolean onBackPressed(){  
        // When this returns true, Chartboost has handled the back press.
        return enabled && initialized && cb.onBackPressed();
    }    
        
    //===============================================================
    // showChartboost
    //===============================================================
    public static void showChartboost(boolean allowInterstitial) {
    	// The flag is set on the caller's thread before posting, and it stays set until the next
    	// call. The delegate keeps allowing or blocking display until then.
    	canShowInterstitial = allowInterstitial;
    	if (!(enabled && initialized)) return;
    	
    	((Activity)mContext).runOnUiThread(new Runnable() {
    		public void run() {
    		    // It shows only an interstitial that is already cached. If none is cached, nothing
    		    // happens and nothing is fetched.
    		    if (canShowInterstitial && cb.hasCachedInterstitial()) {
    		    	cb.showInterstitial();
    		    }
    		}
    	});
    }
    
    //===============================================================
    // isInterstitialAvailable
    //===============================================================
    public static boolean isInterstitialAvailable() {
        // This queries cb directly on the calling thread, not on the UI thread.
        return enabled && initialized && cb.hasCachedInterstitial();
    }
}
