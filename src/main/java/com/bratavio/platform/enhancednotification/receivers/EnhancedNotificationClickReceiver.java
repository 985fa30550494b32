/*
 * Builds the broadcast PendingIntents attached to notification buttons and, when one fires, routes
 * its action to the matching method of the NotificationActionService singleton. Each factory
 * targets this receiver explicitly and differs only in the action string, which is what onReceive
 * switches on. An action matching none of the four constants is ignored.
 */
package com.bratavio.platform.enhancednotification.receivers;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bratavio.platform.services.NotificationActionService;

public class EnhancedNotificationClickReceiver extends BroadcastReceiver {

	/**
	 * The action strings are what make the four PendingIntents distinct, because all of them use
	 * request code 0. With FLAG_UPDATE_CURRENT, an existing PendingIntent with the same action is
	 * updated rather than duplicated.
	 */
	private static final String STAUS_CLICK = "action.STAUS_CLICK";

	private static final String SCAN_CLICK = "action.SCAN_CLICK";

	private static final String OPTIMIZE_CLICK = "action.OPTIMIZE_CLICK";

	private static final String MESSAGE_CENTER_CLICK = "action.MESSAGE_CENTER_CLICK";

	public static PendingIntent scanClickIntent(final Context context) {
		Intent intent = new Intent(context, EnhancedNotificationClickReceiver.class);
		intent.setAction(SCAN_CLICK);
		return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	}

	public static PendingIntent optimizeClickIntent(final Context context) {
		Intent intent = new Intent(context, EnhancedNotificationClickReceiver.class);
		intent.setAction(OPTIMIZE_CLICK);
		return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	}

	public static PendingIntent statusClickIntent(final Context context) {
		Intent intent = new Intent(context, EnhancedNotificationClickReceiver.class);
		intent.setAction(STAUS_CLICK);
		return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	}

	public static PendingIntent messageCenterClickIntent(final Context context) {
		Intent intent = new Intent(context, EnhancedNotificationClickReceiver.class);
		intent.setAction(MESSAGE_CENTER_CLICK);
		return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	}

	@Override
	public void onReceive(final Context context, final Intent intent) {
		// Each branch passes the application context, since the receiver's own context is only
		// meant for use during onReceive.
		String action = intent.getAction();
		if (STAUS_CLICK.equals(action)) {
			NotificationActionService.getInstance().openStatus(context.getApplicationContext());

		} else if (SCAN_CLICK.equals(action)) {
			NotificationActionService.getInstance().openScan(context.getApplicationContext());

		} else if (OPTIMIZE_CLICK.equals(action)) {
			NotificationActionService.getInstance().openOptimize(context.getApplicationContext());

		} else if (MESSAGE_CENTER_CLICK.equals(action)) {
			NotificationActionService.getInstance().openMessageCenter(context.getApplicationContext());
		}
	}

}
