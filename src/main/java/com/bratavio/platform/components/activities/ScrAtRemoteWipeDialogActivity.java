/*
 * Hosts a RemoteWipeDialog through Activity's managed dialog calls. onCreate builds the dialog
 * once, onResume shows it under id 1, onCreateDialog hands back that same instance, and onPause
 * dismisses it, so each return to the screen shows it again. A configuration change shows it again
 * if it exists, and Back finishes the activity.
 */
package com.bratavio.platform.components.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.bratavio.platform.dialogs.RemoteWipeDialog;

public class ScrAtRemoteWipeDialogActivity extends Activity 
{
	private RemoteWipeDialog dialog;
	private static final int DIALOG_MULTI_CHOICE = 1;


	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		dialog = null;

	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Dismissing on pause pairs with showing on resume, so the dialog is never left shown
		// while the activity is paused.
		dismissDialog(DIALOG_MULTI_CHOICE);
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		showDialog(DIALOG_MULTI_CHOICE);
		
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) 
	{
		super.onConfigurationChanged(newConfig);
		if (dialog != null)
		{
			dialog.show();
		}
	}
	@Override
    public void onCreate(Bundle savedInstanceState) 
	{
        super.onCreate(savedInstanceState);
    	Intent intent = getIntent();
    	intent.getStringExtra("ACTION");
    	

    	// The dialog is built only when none exists yet.
    	if (dialog == null)
		{
    			dialog = new RemoteWipeDialog(ScrAtRemoteWipeDialogActivity.this);
		}
    }
	
	@Override
	public void onActivityResult(final int requestCode, int resultCode, Intent data) 
	{
	}

	@Override
	public void onBackPressed() 
	{
		finish();
	}
	
	@Override
	protected Dialog onCreateDialog(int id)
	{
		// Returns the same dialog for any id, including the one used in onResume.
		return dialog;
	}
    
       
}
