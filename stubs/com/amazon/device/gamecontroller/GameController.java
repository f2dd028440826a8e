// Stand-in for Amazon's game controller SDK: the controller is a device and its SDK is not served.
// After init it takes the events whose source is a game pad or a joystick; before init it refuses.
package com.amazon.device.gamecontroller;

import android.content.Context;
import android.view.InputDevice;
import android.view.InputEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;

public class GameController {
	private static Context context = null;

	public static void init(Context context) {
		GameController.context = context;
	}

	public static boolean onKeyDown(int keyCode, KeyEvent event) {
		return takes(event);
	}

	public static boolean onKeyUp(int keyCode, KeyEvent event) {
		return takes(event);
	}

	public static boolean onGenericMotionEvent(MotionEvent event) {
		return takes(event);
	}

	private static boolean takes(InputEvent event) {
		if (context == null) throw new IllegalStateException("GameController.init has not been called");
		return event.isFromSource(InputDevice.SOURCE_GAMEPAD) || event.isFromSource(InputDevice.SOURCE_JOYSTICK);
	}
}
