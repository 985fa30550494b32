package com.bratavio.platform.activities;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

	/** Hosts a single fragment. The fragment class name is passed in the intent extras under
	 * the key "fragmentclass" and the fragment arguments are passed under the key
	 * "fragmentarguments" in a Bundle.
	 */
	public class ScrUiActivity extends PhoneMenuActivity {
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
	}
