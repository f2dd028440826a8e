/*
 * Checks StartApp, which App's start calls only with a real app ID, and the Amazon controller,
 * which on an Amazon build takes game pad events before App's own handling. Both tests change
 * static AppConfig values and put them back in finally so later tests see the defaults.
 */
package com.welnozo.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.heyzap.sdk.ads.HeyzapAds;
import com.startapp.android.publish.StartAppSDK;
import com.welnozo.configuration.AppConfig;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartAppAndAmazonTest {

	@Test
	public void startAppStartsOnlyWithAnAppId() throws Exception {
		String appId = AppConfig.startAppID;
		try {
			AppConfig.startAppID = "startapp-app";
			AppStart.launch().setup();
			assertEquals(AppConfig.startAppDeveloperID, StartAppSDK.developerId);
			assertEquals("startapp-app", StartAppSDK.appId);

			// Reset by hand, since a skipped init would leave the earlier value and the null check
			// could not fail.
			StartAppSDK.appId = null;
			AppConfig.startAppID = "0";
			AppStart.launch().setup();
			assertNull(StartAppSDK.appId);
		} finally {
			AppConfig.startAppID = appId;
		}
	}

	@Test
	public void amazonControllerTakesGamePadEventsFirst() throws Exception {
		AppConfig.isAmazon = true;
		try {
			App app = AppStart.launch().setup().get();
			// The Amazon build pins the flags Heyzap is started with, so any change to those start
			// options on that build shows here.
			assertEquals(4, HeyzapAds.flags);
			shadowOf(Looper.getMainLooper()).idle();
			NativeCalls.calls.clear();

			KeyEvent padBack = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0, 0, 0, 0, 0, InputDevice.SOURCE_GAMEPAD);
			// Game pad and joystick events are taken by the controller, so App returns true and
			// queues nothing.
			assertTrue(app.onKeyDown(KeyEvent.KEYCODE_BACK, padBack));
			assertTrue(app.onKeyUp(KeyEvent.KEYCODE_BACK, padBack));
			MotionEvent stick = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 0, 0);
			stick.setSource(InputDevice.SOURCE_JOYSTICK);
			assertTrue(app.onGenericMotionEvent(stick));
			KeyEvent keyboardBack = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0, 0, 0, 0, 0, InputDevice.SOURCE_KEYBOARD);
			// A keyboard back is refused by the controller and goes on to App's own back handling,
			// which queues nativeOnBackKey.
			assertTrue(app.onKeyDown(KeyEvent.KEYCODE_BACK, keyboardBack));
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(Arrays.asList("nativeOnBackKey"), NativeCalls.calls);
		} finally {
			// Reset to false rather than a saved value, so the test assumes false is the default.
			AppConfig.isAmazon = false;
		}
	}
}
