/*
 * Finds App's class from the launcher intent the test manifest declares and builds it with
 * Robolectric, clearing the two shared call records first so each test sees only its own. The
 * start test prints the view tree and the two AppServices fields for a manual look; it asserts
 * nothing.
 */
package com.welnozo.framework;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.flurry.android.FlurryAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The program's start in its host, Robolectric: App launched from the manifest's launcher intent.
 * Run alone (mvn -B -q test -Dtest=AppStart) it prints what App shows and that AppServices started.
 * The tests launch App through launch().
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
	// A new launch of the activity that the manifest names, with no native call or Flurry event recorded yet.
	public static ActivityController<? extends App> launch() throws ClassNotFoundException {
		// Both lists are static and outlive a test, so without this a launch would see the calls
		// of earlier tests.
		NativeCalls.calls.clear();
		FlurryAgent.events.clear();
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// asSubclass throws ClassCastException at once if the launcher activity is not an App.
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(App.class), intent);
	}

	@Test
	public void start() throws Exception {
		App app = launch().setup().get();
		print(app.findViewById(android.R.id.content), "");
		System.out.println("AppServices started with " + AppServices.mActivity + " and " + AppServices.mGLView);
	}

	/**
	 * Walks the tree depth-first, indenting each level two more spaces.
	 */
	private static void print(View view, String indent) {
		System.out.println(indent + view.getClass().getName() + " " + view.getWidth() + "x" + view.getHeight());
		if (!(view instanceof ViewGroup)) return;
		for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
			print(((ViewGroup) view).getChildAt(i), indent + "  ");
		}
	}
}
