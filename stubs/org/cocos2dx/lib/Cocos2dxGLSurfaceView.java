// Stand-in for the cocos2d engine's GL view: the engine and its renderer are not in this repo and are
// not rebuilt. There is no GL thread here: queued events run later, in order, on the main looper.
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
	private final Handler glThread = new Handler(Looper.getMainLooper());
	private Cocos2dxEditText textField = null;

	public Cocos2dxGLSurfaceView(Context context) {
		super(context);
	}

	public void setTextField(Cocos2dxEditText textField) {
		this.textField = textField;
	}

	public Cocos2dxEditText getTextField() {
		return textField;
	}

	@Override
	public void queueEvent(Runnable event) {
		glThread.post(event);
	}

	// No renderer runs here, so there is nothing to pause or resume.
	@Override
	public void onPause() {
	}

	/**
	 * super is not called: with no renderer set, GLSurfaceView has no GL thread to resume, and its
	 * own onResume would fail.
	 */
	@Override
	public void onResume() {
	}
}
