/*
 * Shows the exit screen by instantiating ExitFragment from its class name and passing it to
 * showFragment. Any failure is logged under DASHBOARD_UI with the exception's cause when it has
 * one, otherwise the exception itself.
 */
package com.bratavio.platform.components.phone.activities;

import com.bratavio.platform.activities.PhoneMenuActivity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bratavio.mobsec.logging.Logger;
import com.bratavio.platform.components.phone.activities.DialogFragments.ExitFragment;

public class ScrPhoneExitScreen  extends PhoneMenuActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		try
		{
			Fragment fragment = Fragment.instantiate(this, ExitFragment.class.getName());
			showFragment(fragment);
		}
		catch(Exception exception)
		{
			Logger.log("DASHBOARD_UI", 5, String.valueOf(exception.getCause() != null ? exception.getCause() : exception));			
		}
	}
}
