/*
 * Forwards each key and motion event unchanged to the Amazon controller SDK and returns its
 * answer; init hands the SDK the context once. In the tests a game pad back press taken here never
 * reaches the game's back handler, while a keyboard back press does.
 */
package com.welnozo.framework;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.amazon.device.gamecontroller.GameController;

/**
 * Amazon's game controller. Each call returns whether the controller took the event. Only Amazon
 * builds init it; elsewhere the calls throw, and App counts that as not taken.
 */
public class AmazonGameController {
	// Called from AppServices.onCreate on Amazon builds.
	public static void init(Context context) {
		GameController.init(context);
	}
	
	public static boolean onKeyDown(int keyCode, KeyEvent event) {
		return GameController.onKeyDown(keyCode, event);
	}
	
	public static boolean onKeyUp(int keyCode, KeyEvent event) {
		return GameController.onKeyUp(keyCode, event);
	}
	
	public static boolean onGenericMotionEvent(MotionEvent event) {
		return GameController.onGenericMotionEvent(event);
	}
}
