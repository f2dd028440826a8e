/*
 * Swaps each native method of App and the wrappers for a shadow that appends its own name to one
 * shared list, so tests can assert which native calls ran and in what order. The list is never
 * cleared here; AppStart.launch clears it, and tests must idle the main looper before reading it,
 * since most calls arrive through the GL queue.
 */
package com.welnozo.framework;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Test helper: the engine's native library is not here, so these shadows (listed in
 * robolectric.properties) record each native call, in the order made. App's extends ShadowActivity,
 * as a shadow of an activity must.
 */
public class NativeCalls {
	public static final List<String> calls = new ArrayList<String>();

	@Implements(App.class)
	public static class ShadowApp extends ShadowActivity {
		@Implementation
		protected static void nativeResumeAudio() { calls.add("nativeResumeAudio"); }

		@Implementation
		protected static void nativeOnBackKey() { calls.add("nativeOnBackKey"); }
	}

	@Implements(AppServices.class)
	public static class ShadowAppServices {
		@Implementation
		protected static void nativeWillShowInterstitial() { calls.add("nativeWillShowInterstitial"); }
	}

	@Implements(AdcolonyWrapper.class)
	public static class ShadowAdcolonyWrapper {
		@Implementation
		protected static void adColonyNativeWatchCompleted() { calls.add("adColonyNativeWatchCompleted"); }
	}

	@Implements(Heyzap.class)
	public static class ShadowHeyzap {
		@Implementation
		protected static void heyzapNativeWatchCompleted() { calls.add("heyzapNativeWatchCompleted"); }
	}

	@Implements(Vungle.class)
	public static class ShadowVungle {
		@Implementation
		protected static void vungleNativeWatchCompleted() { calls.add("vungleNativeWatchCompleted"); }
	}
}
