package com.bratavio.platform.antitheft.ui.activities;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.KeyEvent;

import com.bratavio.core.Logger2;
import com.bratavio.platform.activities.PhoneMenuActivity;

	/** Hosts a single fragment. The fragment class name is passed in the intent extras under
	 * the key "fragmentclass" and the fragment arguments are passed under the key
	 * "fragmentarguments" in a Bundle. The volume keys are disabled.
	 */
	public class ScrAtUiActivity extends PhoneMenuActivity {
	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        if (!hasContentFragment()) {
	            try {
	                Fragment frg_main = Fragment.instantiate(this, getIntent().getExtras().getString("fragmentclass"));
	                
	                frg_main.setArguments(getIntent().getBundleExtra("fragmentarguments"));
	                // A fragment may already be attached by now, so check again before showing one
	                if (!hasContentFragment()) showFragment(frg_main);
	            } catch (Exception e) {
	                // ignored
	            }
	        }

	    }
	        @Override
	        public boolean dispatchKeyEvent(KeyEvent event) {
	        	if(Logger2.loggingEnabled)Logger2.logMessage("AT", 1, "ScrAtUiActivity: dispatchKeyEvent() ");
	        	int keyCode = event.getKeyCode();
	        	int action = event.getAction();

	        	switch (keyCode) {
	        	case KeyEvent.KEYCODE_VOLUME_UP:
	        		if (action == KeyEvent.ACTION_DOWN) {
    	        		if(Logger2.loggingEnabled)Logger2.logMessage("AT", 1, "ScrAtUiActivity: dispatchKeyEvent() :KEYCODE_VOLUME_UP");
	        		}
	        		/*
	        		 * disable both of the keys
	        		 */
	        		return true;
	        	case KeyEvent.KEYCODE_VOLUME_DOWN:
	        		if (action == KeyEvent.ACTION_DOWN) {
    	        		if(Logger2.loggingEnabled)Logger2.logMessage("AT", 1, "ScrEmptyOverlayLockActivity: dispatchKeyEvent() :KEYCODE_VOLUME_DOWN");
	        		}
	        		/*
	        		 * disable both of the keys
	        		 */
	        		return true;
	        	default:
	        		return super.dispatchKeyEvent(event);
	        	}
	    }

	}
