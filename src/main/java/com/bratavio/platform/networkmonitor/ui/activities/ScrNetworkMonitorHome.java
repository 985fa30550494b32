/*
 * Shows a fragment whose class name comes from the launching intent's "fragmentclass" extra,
 * passing it the optional "fragmentarguments" bundle. The fragment is added only when no instance
 * state has been saved.
 */
package com.bratavio.platform.networkmonitor.ui.activities;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.bratavio.core.Logger2;
import com.bratavio.platform.activities.PhoneMenuActivity;

public class ScrNetworkMonitorHome extends PhoneMenuActivity 
{
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		Fragment baseFragment = null;
		try
		{
			String fragment_class = getIntent().getExtras().getString("fragmentclass");
			Bundle fragment_arguments = getIntent().getExtras().getBundle("fragmentarguments");
			baseFragment = Fragment.instantiate(this, fragment_class);
			if(fragment_arguments != null){
				baseFragment.setArguments(fragment_arguments);
			}
			// Skipped once isInstanceStateSaved reports true.
			if(!isInstanceStateSaved())
			{
				showFragment(baseFragment);
			}
		}
		catch(Exception ex)
		{
			// Missing extras or an unknown class name land here, leaving the activity without its
			// fragment.
			if(Logger2.loggingEnabled) Logger2.logWithThrowable("NETWORK_MONITOR", 5, String.valueOf(ex.getCause()),ex);
		}
	}
}
