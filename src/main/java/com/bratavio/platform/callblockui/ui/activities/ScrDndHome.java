/*
 * Shows, inside the phone menu screen, a fragment whose class name comes from the launching
 * intent's fragmentclass extra.
 */
package com.bratavio.platform.callblockui.ui.activities;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.bratavio.core.Logger2;
import com.bratavio.platform.activities.PhoneMenuActivity;

public class ScrDndHome extends PhoneMenuActivity {
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		    
		    try {
		    	Fragment webFragment = Fragment.instantiate(this, getIntent().getExtras().getString("fragmentclass"));
				if(isDestroyed()==false){	
					showFragment(webFragment);	
			    }
		    } catch (Exception e) {
		    	if ( Logger2.loggingEnabled ) { 
		    	// Missing extras or an unloadable class end here; the underlying cause is logged
		    	// when there is one.
		    	Logger2.logMessage("CALL_BLOCKER", 5, String.valueOf(e.getCause() != null ? e.getCause() : e));
		    	}
		    }

	}

	
	
}
