// Stand-in for the cocos2d engine's activity base class: the engine is not in this repo and is not
// rebuilt. It holds only what App uses; Google Play games sign-in is not rebuilt, so its callbacks
// are left to the subclass.
package org.cocos2dx.lib;

import android.app.Activity;

/**
 * There is no onCreate here, unlike the engine's activity, which sets up its GL view on create.
 */
public abstract class Cocos2dxActivity extends Activity {
	// The package whose files the engine reads, as App passes it on start.
	public static String packageName = null;

	// Set by the engine as the base game activity and this activity exit.
	protected static boolean exitingBaseGameActivity = false;
	protected static boolean exitingActivity = false;

	protected void setPackageName(String packageName) {
		Cocos2dxActivity.packageName = packageName;
	}

	public abstract void onSignInFailed();

	public abstract void onSignInSucceeded();
}
