/*
 * Checks that Flurry gets a session with AppConfig's key at launch and that ad events reach it
 * only while the session is open: the Chartboost show and close logged during the session appear,
 * while the Vungle event logged after stop does not.
 */
package com.welnozo.framework;

import static org.junit.Assert.assertEquals;

import com.chartboost.sdk.Chartboost;
import com.flurry.android.FlurryAgent;
import com.welnozo.configuration.AppConfig;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FlurryTest {

	@Test
	public void adEventsReachFlurryWhileAppRuns() throws Exception {
		ActivityController<? extends App> controller = AppStart.launch().setup();
		assertEquals(AppConfig.flurryID, FlurryAgent.sessionKey);

		Chartboost.sharedChartboost().deliver();
		PluginChartboost.showChartboost(true);
		Chartboost.sharedChartboost().click();
		controller.pause().stop();
		FlurryAnalytics.LogEvent("ShowInterstitial", "Network", "Vungle");
		assertEquals(Arrays.asList("ShowInterstitial {Network=Chartboost}", "CompleteInterstitial {Network=Chartboost}"), FlurryAgent.events);
	}
}
