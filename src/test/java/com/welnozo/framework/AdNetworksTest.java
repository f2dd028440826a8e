/*
 * Drives each ad wrapper through the static calls the native game makes, after a real launch of
 * App, with SDK stubs in place of the networks. Stub hooks such as deliver, finish and endAd play
 * the network and the user; runGLQueue then drains the GL queue so the recorded Flurry events and
 * native calls can be compared in order. Each test relies on AppStart.launch clearing both records
 * first.
 */
package com.welnozo.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;

import com.chartboost.sdk.Chartboost;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.InterstitialAd;
import com.heyzap.sdk.ads.IncentivizedAd;
import com.jirbo.adcolony.AdColony;
import com.vungle.publisher.VunglePub;
import com.welnozo.configuration.AppConfig;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each ad network after App's start, called as the native game calls it. */
@RunWith(RobolectricTestRunner.class)
public class AdNetworksTest {

	/**
	 * In these tests work queued with queueEvent runs when the main looper idles, so this flushes
	 * every pending native call.
	 */
	private static void runGLQueue() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void adColonyShowsTheZonesAdOnce() throws Exception {
		AppStart.launch().setup();
		int configurations = AdColony.configurations;

		// Called twice to show that the second call configures nothing: the count rises by one
		// only.
		AdcolonyWrapper.adColonyAdInitialize();
		AdcolonyWrapper.adColonyAdInitialize();
		assertEquals(configurations + 1, AdColony.configurations);
		assertEquals("version:1.0,store:google", AdColony.clientOptions);
		assertEquals(AppConfig.adColonyAppID, AdColony.appId);
		assertEquals(Arrays.asList(AppConfig.adColonyZoneID), AdColony.zoneIds);
		assertFalse(AdcolonyWrapper.adColonyAdAvailable());
		// Availability follows the zone's delivery, and one watch uses it up, so available turns
		// false again below.
		AdColony.deliver(AppConfig.adColonyZoneID);
		assertTrue(AdcolonyWrapper.adColonyAdAvailable());
		assertTrue(AdcolonyWrapper.adColonyAdWatch());
		assertFalse(AdcolonyWrapper.adColonyAdAvailable());
		runGLQueue();
		// Flurry gets the show and the completion; the game hears of the cover first, then of the
		// completed watch.
		assertEquals(Arrays.asList("ShowInterstitial {Network=Adcolony}", "CompleteInterstitial {Network=Adcolony}"), FlurryAgent.events);
		assertEquals(Arrays.asList("nativeWillShowInterstitial", "adColonyNativeWatchCompleted"), NativeCalls.calls);
	}

	/**
	 * Each of the three off values relaunches App; no configure call is made and a delivered zone
	 * is never reported available.
	 */
	@Test
	public void adColonyIsOffWithoutAnAppId() throws Exception {
		String appId = AppConfig.adColonyAppID;
		try {
			for (String off : new String[] {"0", "", null}) {
				AppConfig.adColonyAppID = off;
				int configurations = AdColony.configurations;
				AppStart.launch().setup();
				AdColony.deliver(AppConfig.adColonyZoneID);
				assertFalse(AdcolonyWrapper.adColonyAdAvailable());
				assertEquals(configurations, AdColony.configurations);
			}
		} finally {
			// Restored because AppConfig is static and shared with the tests that run after this
			// one.
			AppConfig.adColonyAppID = appId;
		}
	}

	/**
	 * Play services must look installed before launch, because GooglePlayServices.init reads it
	 * only at start.
	 */
	@Test
	public void admobShowsALoadedInterstitialAndLoadsTheNext() throws Exception {
		PackageInfo playServices = new PackageInfo();
		playServices.packageName = "com.google.android.gms";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playServices);
		AppStart.launch().setup();

		AdmobInterstitial.fetchAdmob("unit-1");
		// Shown before any load was delivered, so this call shows nothing and logs nothing, as the
		// single event below confirms.
		AdmobInterstitial.showAdmob("unit-1");
		// unit-2 was never fetched, so deliver finds nothing waiting for it; unit-1 has the load
		// that fetchAdmob started.
		assertEquals(0, InterstitialAd.deliver("unit-2"));
		assertEquals(1, InterstitialAd.deliver("unit-1"));
		AdmobInterstitial.showAdmob("unit-1");
		// Closing the shown ad loaded a new one for the same unit.
		assertEquals(1, InterstitialAd.deliver("unit-1"));
		runGLQueue();
		// One show for two showAdmob calls, and no completion event for AdMob, unlike AdColony and
		// Vungle.
		assertEquals(Arrays.asList("ShowInterstitial {Network=Admob}"), FlurryAgent.events);
		assertEquals(Arrays.asList("nativeWillShowInterstitial"), NativeCalls.calls);
	}

	/**
	 * Launch already asked for a Heyzap interstitial, so the first deliver finds a request; no
	 * video is asked for until fetchVideo.
	 */
	@Test
	public void heyzapShowsFetchedAdsAndRewardsOnlyCompletedVideos() throws Exception {
		AppStart.launch().setup();

		assertFalse(Heyzap.isInterstitialAvailable());
		assertTrue(com.heyzap.sdk.ads.InterstitialAd.deliver());
		assertTrue(Heyzap.isInterstitialAvailable());
		// False because no video request is waiting yet.
		assertFalse(IncentivizedAd.deliver());
		Heyzap.showInterstitial();
		// The hide fetched again.
		assertTrue(com.heyzap.sdk.ads.InterstitialAd.deliver());

		Heyzap.fetchVideo();
		assertFalse(Heyzap.isVideoAvailable());
		assertTrue(IncentivizedAd.deliver());
		assertTrue(Heyzap.isVideoAvailable());
		Heyzap.showVideo();
		// finish(true) completes the view and earns heyzapNativeWatchCompleted; finish(false)
		// below earns nothing.
		IncentivizedAd.finish(true);
		assertTrue(IncentivizedAd.deliver());
		Heyzap.showVideo();
		IncentivizedAd.finish(false);
		runGLQueue();
		// Only the last of the three events is checked; the native calls show three covers, with
		// the reward after the first video only.
		assertEquals(3, FlurryAgent.events.size());
		assertEquals("ShowInterstitial {Network=Heyzap}", FlurryAgent.events.get(2));
		assertEquals(Arrays.asList("nativeWillShowInterstitial", "nativeWillShowInterstitial", "heyzapNativeWatchCompleted", "nativeWillShowInterstitial"), NativeCalls.calls);
	}

	@Test
	public void chartboostShowsACachedInterstitialOnlyWhenAllowed() throws Exception {
		AppStart.launch().setup();
		Chartboost chartboost = Chartboost.sharedChartboost();

		assertEquals(AppConfig.chartBoostAppID, chartboost.appId);
		assertEquals(AppConfig.chartBoostAppSignature, chartboost.appSignature);
		assertFalse(PluginChartboost.isInterstitialAvailable());
		assertTrue(chartboost.deliver());
		assertTrue(PluginChartboost.isInterstitialAvailable());
		// With false nothing shows and the cached ad stays; with true it shows and the cache is
		// used up.
		PluginChartboost.showChartboost(false);
		assertTrue(PluginChartboost.isInterstitialAvailable());
		PluginChartboost.showChartboost(true);
		assertFalse(PluginChartboost.isInterstitialAvailable());
		// click stands in for the user tapping the ad; the dismissal after it sends a new cache
		// request, which deliver then answers.
		chartboost.click();
		// The dismissal cached again.
		assertTrue(chartboost.deliver());
		runGLQueue();
		// Chartboost gets a completion event in Flurry but no native watch call.
		assertEquals(Arrays.asList("ShowInterstitial {Network=Chartboost}", "CompleteInterstitial {Network=Chartboost}"), FlurryAgent.events);
		assertEquals(Arrays.asList("nativeWillShowInterstitial"), NativeCalls.calls);
	}

	@Test
	public void chartboostStaysOffWhenSetupFails() throws Exception {
		// Setup needs an Activity; with the application context it fails.
		PluginChartboost.init(RuntimeEnvironment.getApplication(), null);
		PluginChartboost.onStart();
		// Every later call must cope with the failed setup: none throws, nothing is available and
		// back is not taken.
		PluginChartboost.showChartboost(true);
		assertFalse(PluginChartboost.isInterstitialAvailable());
		assertFalse(PluginChartboost.onBackPressed());
		PluginChartboost.onStop();
		PluginChartboost.onDestroy();
	}

	@Test
	public void vunglePlaysACachedAdAndRewardsOnlyCompletedViews() throws Exception {
		AppStart.launch().setup();
		VunglePub vunglePub = VunglePub.getInstance();
		int inits = vunglePub.inits;

		Vungle.vungleAdInitialize();
		Vungle.vungleAdInitialize();
		assertEquals(inits + 1, vunglePub.inits);
		assertEquals(AppConfig.vungleAppID, vunglePub.appId);
		assertFalse(Vungle.vungleAdAvailable());
		// The first endAd repeats its deliverAd value and counts as a completed view; the second
		// uses a smaller value and earns no completion event and no reward.
		vunglePub.deliverAd(30000);
		assertTrue(Vungle.vungleAdAvailable());
		assertTrue(Vungle.vungleAdWatch());
		vunglePub.endAd(30000);
		vunglePub.deliverAd(30000);
		Vungle.vungleAdWatch();
		vunglePub.endAd(10000);
		runGLQueue();
		assertEquals(Arrays.asList("ShowInterstitial {Network=Vungle}", "CompleteInterstitial {Network=Vungle}", "ShowInterstitial {Network=Vungle}"), FlurryAgent.events);
		assertEquals(Arrays.asList("nativeWillShowInterstitial", "vungleNativeWatchCompleted", "nativeWillShowInterstitial"), NativeCalls.calls);
	}

	@Test
	public void vungleIsOffWithoutAnAppId() throws Exception {
		String appId = AppConfig.vungleAppID;
		try {
			for (String off : new String[] {"0", "", null}) {
				AppConfig.vungleAppID = off;
				int inits = VunglePub.getInstance().inits;
				AppStart.launch().setup();
				VunglePub.getInstance().deliverAd(30000);
				assertFalse(Vungle.vungleAdAvailable());
				// Watch is called too, to check that a Vungle that is off logs no show event.
				Vungle.vungleAdWatch();
				assertEquals(inits, VunglePub.getInstance().inits);
				assertEquals(0, FlurryAgent.events.size());
			}
		} finally {
			AppConfig.vungleAppID = appId;
		}
	}
}
