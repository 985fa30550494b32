package com.bratavio.sdk.appinvite;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.bratavio.mdrs.DebugLog;

/**
 * Receives app invite broadcasts and hands them to {@link AppInviteHelper}.
 *
 */
public class AppInviteReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		if (DebugLog.enabled) DebugLog.log("APP_INVITE_SDK", 1, "AppInviteReceiver:onReceive:intent_Action: " + intent.getAction());
		if (DebugLog.enabled) DebugLog.log("APP_INVITE_SDK", 1, "AppInviteReceiver:onReceive:intent: " + intent);

		try
		{
			AppInviteHelper.handleReceivedIntent(context, intent);
		}
		catch (PackageManager.NameNotFoundException ex)
		{
			if (DebugLog.enabled) DebugLog.log("APP_INVITE_SDK", 5, "AppInviteReceiver:onReceive::PackageManager.NameNotFoundException: ", ex);
		}
	}
}
