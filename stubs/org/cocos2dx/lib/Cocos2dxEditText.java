// Stand-in for the cocos2d engine's hidden text field: the engine is not in this repo and is not rebuilt.
package org.cocos2dx.lib;

import android.content.Context;
import android.widget.EditText;

/**
 * This is a plain EditText; the engine's field also hands focus back to its GL view on the back
 * key.
 */
public class Cocos2dxEditText extends EditText {
	public Cocos2dxEditText(Context context) {
		super(context);
	}
}
