package com.bratavio.sdk.appinvite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bratavio.core.Logger2;

/**
 * Deep link activity that hands any referrer data to {@link AppInviteHelper} and finishes
 * without displaying anything.
 *
 */
public class ScrDeepLinkListener extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Get the original activity's Intent.
		Intent intent = getIntent();

		// Pass on the referrer data if the deep link carries any.
		boolean referrerIntentFound = com.google.android.gms.appinvite.AppInviteReferral.hasReferral(intent);
		if (referrerIntentFound)
		{
			if (Logger2.loggingEnabled) Logger2.logMessage("APP_INVITE_SDK", 1, "ScrDeepLinkListener:onCreate:referrer data present" );

			AppInviteHelper.storeReferrer(intent);
		}
		else
		{
			if (Logger2.loggingEnabled) Logger2.logMessage("APP_INVITE_SDK", 1, "ScrDeepLinkListener:onCreate:referrer data is not present" );
		}

		// Finish without displaying anything
		finish();
	}

	@Override
	protected void onStop()
	{
		super.onStop();

		// Finish silently
		finish();
	}
}
