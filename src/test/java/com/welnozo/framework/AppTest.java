/*
 * Checks App itself after launch: the layout the Cocos2d-x base builds, the fields AppServices
 * gets, audio focus, the guard against a second launch that is not the task root, and how focus,
 * back and other keys reach the native game. Native calls are read only after the main looper
 * idles, since App queues them on the GL queue.
 */
package com.welnozo.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.os.Looper;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.Arrays;
import java.util.Collections;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxEditText;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	@Test
	public void launchSetsUpTheGLViewAndServices() throws Exception {
		App app = AppStart.launch().setup().get();

		FrameLayout content = app.findViewById(android.R.id.content);
		assertSame(app.mFrameLayout, content.getChildAt(0));
		// The edit text sits first, under the GL view, and the GL view is given it as its text
		// field.
		assertEquals(2, app.mFrameLayout.getChildCount());
		Cocos2dxEditText editText = (Cocos2dxEditText) app.mFrameLayout.getChildAt(0);
		Cocos2dxGLSurfaceView glView = (Cocos2dxGLSurfaceView) app.mFrameLayout.getChildAt(1);
		assertSame(editText, glView.getTextField());
		// Cocos2dxActivity.packageName is static and set from the running package.
		assertEquals(RuntimeEnvironment.getApplication().getPackageName(), Cocos2dxActivity.packageName);
		assertSame(app, AppServices.mActivity);
		assertSame(glView, AppServices.mGLView);
		// AppServices.onCreate started the wrappers with App.
		assertSame(app, com.heyzap.sdk.ads.HeyzapAds.activity);
	}

	@Test
	public void startRequestsMusicFocusWithItsListener() throws Exception {
		App app = AppStart.launch().setup().get();

		AudioManager audioManager = app.getSystemService(AudioManager.class);
		// getLastAudioFocusRequest holds only the latest request, so this checks the one made
		// during launch.
		assertSame(app.afChangeListener, shadowOf(audioManager).getLastAudioFocusRequest().listener);
		assertEquals(AudioManager.STREAM_MUSIC, shadowOf(audioManager).getLastAudioFocusRequest().streamType);
	}

	@Test
	public void secondLaunchThatIsNotTheTaskRootStaysInvalid() throws Exception {
		ActivityController<? extends App> controller = AppStart.launch();
		// Set before setup, because App decides while it is created whether it is valid.
		shadowOf(controller.get()).setIsTaskRoot(false);
		App app = controller.setup().get();

		// The exact count of Framework log lines is pinned, so adding or removing a log line on
		// this path breaks the test.
		assertEquals(100, ShadowLog.getLogsForTag("Framework").size());
		assertFalse(app.validActivity);
		assertNull(app.mFrameLayout);
		// AppServices may still hold an activity from an earlier test, so the check is only that
		// it is not this App.
		assertNotSame(app, AppServices.mActivity);
		// An invalid App refuses the back key and, even after focus and teardown, sends nothing to
		// the game.
		assertFalse(app.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(app.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
		app.onWindowFocusChanged(true);
		controller.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idle();
		// After idling, not one native call was queued by the invalid activity.
		assertEquals(Collections.emptyList(), NativeCalls.calls);
	}

	@Test
	public void focusAndBackKeyReachTheGameOnTheGLQueue() throws Exception {
		App app = AppStart.launch().setup().get();
		// Launch may queue native calls; they are run and cleared so only the calls below are
		// counted.
		shadowOf(Looper.getMainLooper()).idle();
		NativeCalls.calls.clear();

		app.onWindowFocusChanged(true);
		assertTrue(app.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(Collections.emptyList(), NativeCalls.calls);
		shadowOf(Looper.getMainLooper()).idle();
		// Gaining focus queues nativeResumeAudio and back queues nativeOnBackKey, in call order.
		assertEquals(Arrays.asList("nativeResumeAudio", "nativeOnBackKey"), NativeCalls.calls);

		// Another key, and game pad events on a build that is not Amazon's, get the default handling.
		KeyEvent buttonA = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A, 0, 0, 0, 0, 0, InputDevice.SOURCE_GAMEPAD);
		assertFalse(app.onKeyDown(KeyEvent.KEYCODE_BUTTON_A, buttonA));
		assertFalse(app.onKeyUp(KeyEvent.KEYCODE_BUTTON_A, buttonA));
		MotionEvent stick = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 0, 0);
		stick.setSource(InputDevice.SOURCE_JOYSTICK);
		assertFalse(app.onGenericMotionEvent(stick));
		shadowOf(Looper.getMainLooper()).idle();
		// Unchanged: the button and stick events queued nothing.
		assertEquals(Arrays.asList("nativeResumeAudio", "nativeOnBackKey"), NativeCalls.calls);
	}
}
