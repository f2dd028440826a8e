/*
 * Checks AppServices through real launches of App: that onCreate started each wrapper and that
 * App's pause, resume, stop, destroy and back press reach the SDK stubs. Other tests cover the
 * bundle version from the test manifest, the Play services gate on AdMob, and the delay
 * willShowInterstitial takes through the GL queue.
 */
package com.welnozo.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;

import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.InterstitialAd;
import com.jirbo.adcolony.AdColony;
import com.vungle.publisher.VunglePub;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppServicesTest {

	@Test
	public void startStartsEveryWrapperAndHandsOnTheLifecycle() throws Exception {
		ActivityController<? extends App> controller = AppStart.launch().setup();
		Chartboost chartboost = Chartboost.sharedChartboost();

		// Each deliver that succeeds proves the wrapper asked for an ad during launch; AdColony
		// and Vungle have nothing available yet.
		assertTrue(com.heyzap.sdk.ads.InterstitialAd.deliver());
		assertNotNull(chartboost.delegate);
		assertTrue(chartboost.deliver());
		assertFalse(AdcolonyWrapper.adColonyAdAvailable());
		assertFalse(Vungle.vungleAdAvailable());
		// Play services is not installed here, so this only checks that fetching does not throw.
		AdmobInterstitial.fetchAdmob("unit");

		controller.pause();
		assertTrue(AdColony.paused);
		assertTrue(VunglePub.getInstance().paused);
		controller.resume();
		assertFalse(AdColony.paused);
		assertFalse(VunglePub.getInstance().paused);
		// pause comes before stop, as Android orders them; stop reaches Chartboost, and destroy
		// clears its activity.
		controller.pause().stop();
		assertFalse(chartboost.started);
		controller.destroy();
		assertNull(chartboost.activity);
	}

	@Test
	public void backClosesAShowingChartboostInterstitialFirst() throws Exception {
		App app = AppStart.launch().setup().get();
		Chartboost.sharedChartboost().deliver();
		PluginChartboost.showChartboost(true);

		// The first back press only closes the Chartboost interstitial; the second finds none
		// showing and finishes App.
		app.onBackPressed();
		assertFalse(app.isFinishing());
		app.onBackPressed();
		assertTrue(app.isFinishing());
	}

	@Test
	public void bundleVersionIsTheManifestsVersionName() throws Exception {
		AppStart.launch().setup();

		// 1.0 is the versionName in the test manifest.
		assertEquals("1.0", AppServices.getBundleVersion());
	}

	@Test
	public void admobNeedsPlayServices() throws Exception {
		AppStart.launch().setup();
		// No Play services package is installed at first, so the flag is false and AdMob neither
		// loads nor shows.
		assertFalse(GooglePlayServices.playServicesAvailable);
		AdmobInterstitial.fetchAdmob("unit");
		AdmobInterstitial.showAdmob("unit");
		assertEquals(0, InterstitialAd.deliver("unit"));

		PackageInfo playServices = new PackageInfo();
		playServices.packageName = "com.google.android.gms";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playServices);
		// Relaunching reruns GooglePlayServices.init, the only place the flag is set.
		AppStart.launch().setup();
		assertTrue(GooglePlayServices.playServicesAvailable);
	}

	@Test
	public void willShowInterstitialReachesTheGameOnTheGLQueue() throws Exception {
		AppStart.launch().setup();
		// Drains whatever launch queued, so the empty check below sees only the call made here.
		shadowOf(Looper.getMainLooper()).idle();

		AppServices.willShowInterstitial();
		// Still empty: the call was only queued and has not run yet.
		assertEquals(Collections.emptyList(), NativeCalls.calls);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("nativeWillShowInterstitial"), NativeCalls.calls);
	}
}
