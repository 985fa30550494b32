/*
 * Broadcast receiver that logs each incoming intent and passes it, with its context, to
 * AppInviteHelper.handleReceivedIntent.
 */
package com.bratavio.sdk.appinvite;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.bratavio.core.Logger2;

/**
 * Receives app invite broadcasts and hands them to {@link AppInviteHelper}.
 *
 */
public class AppInviteReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		if (Logger2.loggingEnabled) Logger2.logMessage("APP_INVITE_SDK", 1, "AppInviteReceiver:onReceive:intent_Action: " + intent.getAction());
		if (Logger2.loggingEnabled) Logger2.logMessage("APP_INVITE_SDK", 1, "AppInviteReceiver:onReceive:intent: " + intent);

		// A NameNotFoundException from the helper is logged and swallowed, so onReceive returns
		// normally; other exceptions are not caught here.
		try
		{
			AppInviteHelper.handleReceivedIntent(context, intent);
		}
		catch (PackageManager.NameNotFoundException ex)
		{
			if (Logger2.loggingEnabled) Logger2.logWithThrowable("APP_INVITE_SDK", 5, "AppInviteReceiver:onReceive::PackageManager.NameNotFoundException: ", ex);
		}
	}
}
