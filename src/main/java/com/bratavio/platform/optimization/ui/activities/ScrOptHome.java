/*
 * On first creation, builds a fragment from the class named in the intent's "fragmentclass" extra,
 * shows it and then attaches the "fragmentarguments" bundle. If instance state has been saved,
 * nothing is created.
 */
package com.bratavio.platform.optimization.ui.activities;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.bratavio.core.Logger2;
import com.bratavio.platform.activities.PhoneMenuActivity;

public class ScrOptHome extends PhoneMenuActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		Fragment baseFragment = null;
		if(!isInstanceStateSaved())
		{
			try
			{
				String fragment_class = getIntent().getExtras().getString("fragmentclass");
				baseFragment = Fragment.instantiate(this, fragment_class);
				// Repeats the outer check, so it is always true here.
				if(!isInstanceStateSaved())
				{
					showFragment(baseFragment);
				}
				Bundle fragment_arguments = getIntent().getBundleExtra("fragmentarguments");
				// Arguments are attached after showFragment; if the extra is absent, the bundle
				// passed is null.
				baseFragment.setArguments(fragment_arguments);
			}
			catch(Exception ex)
			{
				// Missing extras or a bad class name are logged and the screen stays empty.
				if(Logger2.loggingEnabled) Logger2.logMessage("OPTIMIZATION", 5, "ScrOptHome: " + ex); 
			}
		}		
		
	}
}
