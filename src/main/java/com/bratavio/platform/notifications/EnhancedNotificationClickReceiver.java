/*
 * Routes taps on the enhanced notification's buttons to their actions. Each get*PendingIntent
 * factory below builds a broadcast to this receiver with its own action string, and onReceive
 * matches that string to one handler. Every handler reads or changes fields of the shared
 * EnhancedNotificationService singleton, such as context, statusBarElement, scanResult,
 * optimizeTask, notification and hasUnreadMessages. The handlers that act record a "Clicked"
 * analytics event, and all but the optimize handler also close the notification shade.
 */
package com.bratavio.platform.notifications;

import com.bratavio.core.TaskExecutor;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.bratavio.mobsec.core.Logger;
import com.bratavio.platform.R;
import com.bratavio.platform.app.AppContextHolder;
import com.bratavio.platform.components.phone.activities.ScrMessageCenterHome;
import com.bratavio.platform.components.phone.activities.ScrPhoneOptimizeWidgetActivity;
import com.bratavio.platform.components.phone.activities.ScrScanHome;
import com.bratavio.platform.components.phone.activities.fragments.QuickScanFragment;
import com.bratavio.platform.components.services.analytics.AnalyticsServiceHolder;
import com.bratavio.platform.scan.ScanConfigHolder;
import com.bratavio.platform.ui.ScanMessage;
import com.bratavio.platform.ui.ToastHelper;
import com.bratavio.platform.utils.SimUtils;

public class EnhancedNotificationClickReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		final String action = intent.getAction();

		// Each string must match, letter for letter, the action set in the factory methods at the
		// end of this class. Any other action is ignored.
		if ("action.STAUS_CLICK".equals(action)) {
			onStatusClick();
		} else if ("action.SCAN_CLICK".equals(action)) {
			onScanClick();
		} else if ("action.OPTIMIZE_CLICK".equals(action)) {
			onOptimizeClick();
		} else if ("action.MESSAGE_CENTER_CLICK"
				.equals(action)) {
			onMessageCenterClick();
		}
	}

	/**
	 * Fires the status bar element's own PendingIntent. If that intent was canceled, the failure
	 * is logged, but the shade is still closed and the click is still tracked.
	 */
	private void onStatusClick() {
		final EnhancedNotificationService service = EnhancedNotificationService
				.getInstance();
		// With no status bar element, the handler only logs: nothing is launched and nothing is
		// tracked.
		if (service.statusBarElement == null) {
			Logger.log("ENHANCED_NOTIFICATION",
					5,
					"EnhancedNotificationService: Unable to perform onStatusClick: mStatusBarElement=null");
		} else {
			try {
				service.statusBarElement.getPendingIntent().send();
			} catch (PendingIntent.CanceledException e) {
				Logger.log("ENHANCED_NOTIFICATION",
						5,
						"EnhancedNotificationService: Unable to launch PendingIntent",
						e);
			}
			EnhancedNotificationService.closeNotificationShade(service.context);
			AnalyticsServiceHolder
					.getInstance()
					.trackEvent(
							"EnhancedNotification",
							"Clicked",
							service.context
									.getString(R.string.phone_ga_enhancednotification_dashboard));
		}
	}

	private void onScanClick() {
		final EnhancedNotificationService service = EnhancedNotificationService
				.getInstance();
		boolean isScanEnabled = AppContextHolder.getInstance().serviceGroups
				.isGroupEnabled(R.array.service_group_scan);
		// With the scan service group disabled, no screen opens. A toast is shown only when
		// ScanMessage gives a non-empty text.
		if (!isScanEnabled) {
			// display no scan details
			new ScanMessage();
			final String message = ScanMessage.getMessage();
			if (!TextUtils.isEmpty(message)) {
				ToastHelper.show(message, 0);
			}
		} else {
			int scanType = new ScanConfigHolder().config.type;
			boolean launchActivity = true;
			// Scan type 3 needs a memory card. Without one, only a toast appears: the activity is
			// not launched, the shade stays open and no event is tracked.
			if (scanType == 3
					&& !SimUtils.isMemoryCardAvailable()) {
				launchActivity = false;
				ToastHelper.showResource(R.string.phone_scan_msg_memory_card_unavailable,
						1);
			}

			if (launchActivity) {
				final Intent scanIntent = new Intent(service.context,
						ScrScanHome.class);
				scanIntent.putExtra("fragmentclass",
						QuickScanFragment.class.getName());
				// If a ScrScanHome is already in the task, the activities above it are closed.
				scanIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				// The screen gets the same scan type checked above. TITLE_TEXT carries a string
				// resource id as an int, not the text itself.
				scanIntent.putExtra("EXTRA", scanType);
				scanIntent.putExtra("TITLE_TEXT",
						R.string.phone_lbl_scan_quick_scan_title);
				EnhancedNotificationService.launchActivity(service.context,
						scanIntent);
				EnhancedNotificationService
						.closeNotificationShade(service.context);
				AnalyticsServiceHolder
						.getInstance()
						.trackEvent(
								"EnhancedNotification",
								"Clicked",
								service.context
										.getString(R.string.phone_ga_enhancednotification_scan));
			}
		}
	}

	private void onOptimizeClick() {
		final EnhancedNotificationService service = EnhancedNotificationService
				.getInstance();
		// A stored optimizeTask works as a guard: while it is non-null, further taps do nothing.
		// With no scanResult, the tap also does nothing.
		if (service.scanResult != null && (service.optimizeTask == null)) {
			// If already optimized, the handler only logs, and no task is created.
			if (ScrPhoneOptimizeWidgetActivity.isOptimized()) {
				Logger.log("ENHANCED_NOTIFICATION",
						1,
						"EnhancedNotificationService: Already optimized");
			} else {
				ScrPhoneOptimizeWidgetActivity.optimize();
				// The task is stored on the service before it starts, so a second tap that arrives
				// while it runs fails the guard above.
				service.optimizeTask = new OptimizeTask(service,
						service.notificationManager);
				OptimizeTask optimizeTask = service.optimizeTask;
				// On API 11 and later, the task runs on a TaskExecutor built for it; older
				// versions use the default execute.
				if (Build.VERSION.SDK_INT >= 11) {
					optimizeTask.executeOnExecutor(new TaskExecutor(optimizeTask),
							new Void[0]);
				} else {
					optimizeTask.execute(new Void[0]);
				}

				AnalyticsServiceHolder
						.getInstance()
						.trackEvent(
								"EnhancedNotification",
								"Clicked",
								service.context
										.getString(R.string.phone_ga_enhancednotification_optimize));
			}
		}
	}

	private void onMessageCenterClick() {
		final EnhancedNotificationService service = EnhancedNotificationService
				.getInstance();

		final Intent intent = new Intent(service.context,
				ScrMessageCenterHome.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		EnhancedNotificationService.launchActivity(service.context, intent);
		EnhancedNotificationService.closeNotificationShade(service.context);

		// Clearing defaults removes the default sound, vibration and light flags, so the refreshed
		// notification is re-posted without them.
		service.hasUnreadMessages = false;
		if (service.notification != null) {
			service.notification.defaults = 0;
		}

		// The message notification is canceled before the refresh, so the rebuilt notification
		// reflects the cleared unread state.
		service.cancelMessageNotification();
		service.refreshNotification();
		AnalyticsServiceHolder
				.getInstance()
				.trackEvent(
						"EnhancedNotification",
						"Clicked",
						service.context
								.getString(R.string.phone_ga_enhancednotification_messagecenter));
	}

	// Pending Intents
	public static PendingIntent getScanPendingIntent(Context context) {
		// All four factories use request code 0 and FLAG_UPDATE_CURRENT. Their PendingIntents stay
		// distinct only because their actions differ, since intent matching compares the action.
		// Reusing an action would make the factories share one PendingIntent.
		Intent intent = new Intent(context, EnhancedNotificationClickReceiver.class);
		intent.setAction("action.SCAN_CLICK");
		return PendingIntent.getBroadcast(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
	}

	public static PendingIntent getOptimizePendingIntent(Context context) {
		Intent intent = new Intent(context, EnhancedNotificationClickReceiver.class);
		intent.setAction("action.OPTIMIZE_CLICK");
		return PendingIntent.getBroadcast(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
	}

	public static PendingIntent getStatusPendingIntent(Context context) {
		Intent intent = new Intent(context, EnhancedNotificationClickReceiver.class);
		intent.setAction("action.STAUS_CLICK");
		return PendingIntent.getBroadcast(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
	}

	public static PendingIntent getMessageCenterPendingIntent(Context context) {
		Intent intent = new Intent(context, EnhancedNotificationClickReceiver.class);
		intent.setAction("action.MESSAGE_CENTER_CLICK");
		return PendingIntent.getBroadcast(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
	}
}
