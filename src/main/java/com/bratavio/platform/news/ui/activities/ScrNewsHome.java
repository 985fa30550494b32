/*
 * Shows a NewsFragment in the content frame when the activity is created, logging any failure.
 */
package com.bratavio.platform.news.ui.activities;

import android.os.Bundle;

import com.bratavio.core.IdRes;
import com.bratavio.core.Logger2;
import com.bratavio.mdrs.NewsFragment;
import com.bratavio.platform.activities.PhoneMenuActivity;

public class ScrNewsHome extends PhoneMenuActivity 
{

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		NewsFragment baseFragment = null;
		try
		{
			baseFragment = new NewsFragment();
			// Adds the fragment only if the frame is empty, so a recreated activity does not get a
			// second copy.
			if (getSupportFragmentManager().findFragmentById(IdRes.flContentFrame) == null) 
			{
				showFragment(baseFragment);
			}
		}
		catch(Exception ex)
		{
			if(Logger2.loggingEnabled) Logger2.logMessage("DASHBOARD_UI", 5, String.valueOf(ex.getCause()));
		}
	}
}
