/*
 * Hosts the Cocos2d-x game in a single activity and forwards its lifecycle to AppServices. The
 * static block loads the native libraries before any instance exists, choosing the cocos2d build
 * from AppConfig.cocos2dVersion. onCreate rejects a duplicate launcher start that is not the task
 * root by clearing validActivity, and every later callback checks that flag first and skips its
 * work. Otherwise onCreate builds a FrameLayout holding a text field and the GL view, then hands
 * the view to AppServices. Key and motion events go to AmazonGameController first, and calls into
 * native code are queued onto the GL thread.
 */
package com.welnozo.framework;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.welnozo.configuration.AppConfig;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxEditText;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class App extends Cocos2dxActivity{
    private Cocos2dxGLSurfaceView mGLView;
    
    public FrameLayout mFrameLayout = null;
    
    /**
     * Set false only in onCreate when this instance is a redundant launcher start; it stays false
     * for the life of the instance.
     */
    public boolean validActivity = true;
    
    /**
     * Passed to requestAudioFocus in onCreate; nothing is done here when audio focus changes.
     */
    AudioManager.OnAudioFocusChangeListener afChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        public void onAudioFocusChange(int focusChange) {
        }
    };
    
    
    static {
    	// include the gameCore shared library.
    	// as it requires certain libraries to be loaded get there first. Order of loading is important.
    	System.loadLibrary("crystax_shared");
    	System.loadLibrary("gnuobjc_shared");
    	System.loadLibrary("gnustl_shared");
    	System.loadLibrary("zip");
        System.loadLibrary("foundation");
        System.loadLibrary("coregraphics");
    	
    	// cocos2d-1 or cocos2d-2
    	if (AppConfig.cocos2dVersion == 2)
    	{
    		System.loadLibrary("cocos2d-2");
    	}
    	else
    	{
    		System.loadLibrary("cocos2d");
    	}
    	
    	System.loadLibrary("cocosdenshion");
    	
    	// load the engine
        System.loadLibrary("gameCore");
    }
	
	@Override
    protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
        // Check if the activity is the root activity. If not, the framework failed to clear the root activity in the exitingActivity() call.
        if (!isTaskRoot())
        {
            final Intent intent = getIntent();
            final String intentAction = intent.getAction();
            // Only a launcher MAIN start is rejected; a non-root instance started any other way
            // carries on with the normal setup below.
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intentAction != null && intentAction.equals(Intent.ACTION_MAIN))
            {
                if (exitingBaseGameActivity == false || exitingActivity == false) // whichever activity failed to stop.
                {
                	for (int i = 0; i < 100; i++) // spam the log.
                	{
                		Log.e("Framework", "***App: Main Activity is not the root. Super classes not exited correctly. FATAL ERROR****");
                	}
                }
                // Returning here leaves mGLView null and AppServices uninitialised, which is why
                // every later callback, including onPause, tests validActivity before touching
                // them.
                validActivity = false;
                return;
            }
        }
		
        // Use the package name from the manifest.
		super.setPackageName(getApplication().getPackageName());
		
		StartApp.init(this);
		
		// The game's music takes audio focus, and afChangeListener hears when it changes.
		((AudioManager) getSystemService(AUDIO_SERVICE)).requestAudioFocus(afChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
		
		// Create a new frame layout object.
		ViewGroup.LayoutParams frameLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		mFrameLayout = new FrameLayout(this);
		mFrameLayout.setLayoutParams(frameLayoutParams);
		
		// Add the EditText which we will use for keyboard input.
		ViewGroup.LayoutParams editTextLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		Cocos2dxEditText editText = new Cocos2dxEditText(this);
		editText.setLayoutParams(editTextLayoutParams);
		mFrameLayout.addView(editText);
		
		// Add our GL View.
		mGLView = new Cocos2dxGLSurfaceView(this);
		// Added after the text field, so the GL view draws above it in the FrameLayout while still
		// taking keyboard input through setTextField.
		mFrameLayout.addView(mGLView);
		mGLView.setTextField(editText);
		
		// Set that view as our view.
		setContentView(mFrameLayout, frameLayoutParams);
		
		// init is called first so that AppServices holds the activity and GL view when onCreate is
		// forwarded to it.
		AppServices.init(this, mGLView);
		AppServices.onCreate();
    }
	
	@Override
    protected void onStart() {
		super.onStart();
	        
		if(!this.validActivity) return;
		
		AppServices.onStart();
		
    }
    
    protected void onStop() {
		super.onStop();
	    
		if(!this.validActivity) return;
		
		AppServices.onStop();
		
    }
	
    @Override
    protected void onPause() {
    	
    	if(!this.validActivity)
    	{
    		// super.onPause must still run on the invalid path, as Android requires it from every
    		// onPause override.
    		super.onPause();
    		return;
    	}
    	
    	// Ensure this call is first to handle quickly.
    	mGLView.onPause();
    	
    	AppServices.onPause();
    	
		super.onPause();
    }
    
    @Override
    protected void onDestroy() {
		super.onDestroy();
	        
		if(!this.validActivity) return;
		
		AppServices.onDestroy();
		
    }
    
    @Override
    protected void onResume() {
		super.onResume();
		
		if(!this.validActivity) return;
		
		mGLView.onResume();
		AppServices.onResume();
		
		
    }
    
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    	
    	if(!this.validActivity) return;
    	
        super.onWindowFocusChanged(hasFocus);
        
		if (hasFocus) {
			// Resuming audio is queued on the GL thread, so the native call runs alongside the
			// renderer; losing focus queues nothing.
			mGLView.queueEvent(new Runnable() {
	            public void run() {
	              nativeResumeAudio();
	            }
	         });
		}
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	
    	if(!this.validActivity) return;
    	
    	AppServices.onActivityResult(requestCode, resultCode, data);
    	super.onActivityResult(requestCode, resultCode, data);
    }
    
    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
    	
    	if(!this.validActivity) return false;
    	
    	boolean triedHandled = false;
    	// The Amazon controller gets the first chance at the key; any exception it throws is
    	// swallowed and the key is treated as unhandled.
    	try { triedHandled = AmazonGameController.onKeyDown(keyCode, event); } catch (Exception e) {}
    	
    	if (triedHandled) return true;
    	
        if (keyCode == KeyEvent.KEYCODE_BACK) 
        {    
            // Back is always consumed here and passed to native code on the GL thread, so
            // super.onKeyDown never sees it.
            mGLView.queueEvent(new Runnable() {
                public void run() {
                  nativeOnBackKey();
                }
             });
            return true;
        } 
        else 
        {
            return super.onKeyDown(keyCode, event);
        }
    }
    
    @Override
    public void onBackPressed() {
    	
    	if(!this.validActivity) return;
    	
    	// A true result from AppServices means it handled back, so the default finish is skipped.
    	if (AppServices.onBackPressed()) return;
    	
    	super.onBackPressed();
    }
    
    @Override
    public boolean onKeyUp(final int keyCode, final KeyEvent event) {
    	
    	if(!this.validActivity) return false;
    	
    	boolean triedHandled = false;
    	try { triedHandled = AmazonGameController.onKeyUp(keyCode, event); } catch (Exception e) {}
    	
    	if (triedHandled) return true;
    	
    	return super.onKeyUp(keyCode, event);
    }
    
    @Override
    public boolean onGenericMotionEvent(final MotionEvent event) {
    	
    	if(!this.validActivity) return false;
    	
    	boolean triedHandled = false;
    	try { triedHandled = AmazonGameController.onGenericMotionEvent(event); } catch (Exception e) {}
    	
    	if (triedHandled) return true;
    	
    	return super.onGenericMotionEvent(event);
    }
    
    public static native void nativeResumeAudio();
    
    public static native void nativeOnBackKey();

	/**
	 * Sign-in results from the superclass are ignored; both callbacks are empty.
	 */
	@Override
	public void onSignInFailed() {
	}

	@Override
	public void onSignInSucceeded() {
	}

	
}
