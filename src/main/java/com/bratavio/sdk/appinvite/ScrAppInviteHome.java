/*
 * Accepts only an ACTION_SEND intent that carries an APP_INVITE_BUNDLE_BUNDLE bundle.
 * AppInviteHelper.buildInviteIntent turns that bundle into an invite intent, which is started for
 * a result. When the invite screen returns, the result code and data go to
 * AppInviteHelper.handleInviteResult and the activity finishes. A null intent, another action, a
 * missing bundle or no built intent each finish the activity at once.
 */
package com.bratavio.sdk.appinvite;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.bratavio.core.Logger2;

/**
 * Activity that launches the app invite intent built from the received bundle and hands its
 * result to {@link AppInviteHelper}.
 *
 */
public class ScrAppInviteHome extends Activity
{
	/**
	 * Request code for the invite screen; onActivityResult does not check it, since this activity
	 * starts nothing else for a result.
	 */
	private static final int REQUEST_INVITE = 100;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Get the original activity's Intent.
		Intent intent = getIntent();

		if (intent == null)
		{
			if (Logger2.loggingEnabled) Logger2.logMessage("APP_INVITE_SDK", 5, "ScrAppInviteHome:onCreate:null intent");
			finish();
			// Each early exit returns straight after finish() so startActivityForResult is never
			// reached.
			return;
		}

		if (Logger2.loggingEnabled) Logger2.logMessage("APP_INVITE_SDK", 1, "ScrAppInviteHome:onCreate:action: " + intent.getAction() );

		if (Intent.ACTION_SEND.equals(intent.getAction()) == false)
		{
			// Did we receive some other intent?
			finish();
			return;
		}

		// Try to read the bundle and build the intent
		Bundle bundle = intent.getBundleExtra("APP_INVITE_BUNDLE_BUNDLE");

		if (bundle == null)
		{
			if (Logger2.loggingEnabled) Logger2.logMessage("APP_INVITE_SDK", 5, "ScrAppInviteHome:onCreate:null inviteDataBundle");
			finish();
			return;
		}

		Intent appInviteIntent = AppInviteHelper.buildInviteIntent(this, bundle);
		if (appInviteIntent == null)
		{
			if (Logger2.loggingEnabled) Logger2.logMessage("APP_INVITE_SDK", 5, "ScrAppInviteHome:onCreate:null appInviteIntent");
			finish();
			return;
		}

		startActivityForResult(appInviteIntent, REQUEST_INVITE);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		if (Logger2.loggingEnabled) Logger2.logMessage("APP_INVITE_SDK", 1, "ScrAppInviteHome:onActivityResult:request code: " + requestCode + ", Result code: " + resultCode);

		try
		{
			AppInviteHelper.handleInviteResult(this, resultCode, data);
		}
		catch (PackageManager.NameNotFoundException ex)
		{
			if (Logger2.loggingEnabled) Logger2.logWithThrowable("APP_INVITE_SDK", 5, "ScrAppInviteHome:onActivityResult::PackageManager.NameNotFoundException: ", ex);
		}

		// Runs whether or not the helper threw, ending the activity after its single invite round.
		finish();
	}
}
