package com.bratavio.sdk.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bratavio.core.Logger2;

/**
 * Broadcast receiver to receive location results and pass them
 * on to the registered callback
 *
 */

class LocationEventReceiver extends BroadcastReceiver {

	/**
	 * Constructor.
	 */
	LocationEventReceiver() {

	}

	/**
	 * Receives all location events and informs the caller if
	 * data is available
	 * 
	 *  @param context - context of the caller
	 *  @param intent  - intent to take further action
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("CAT_LOCATION", 1, "LocationEventReceiver");
		}

		String action = intent.getAction();
		// Intents without an action are ignored.
		if (action == null) {
			return;
		} else {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("CAT_LOCATION", 1, "LocationEventReceiver onRecieve");
			}
		}

		if (action.equals("com.bratavio.sdk.location.ACTION_LOCATION")) {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("CAT_LOCATION", 1, "LocationEventReciever Braodcast action ");
			}
			// Missing extras fall back to status 0, a null token and non-continuous.
			int locationStatus = intent.getIntExtra("LOCATION_STATUS", 0);
			String callerToken = intent.getStringExtra("LOCATION_REQ_TOKEN");
			boolean locationIsContinuous = intent.getBooleanExtra("LOCATION_IS_CONTINUOUS", false);
			LocationEntry locationEntry = null;
			try {
				// A missing extras bundle or a payload of another type is logged. The callback
				// then still runs with a null entry.
				locationEntry = (LocationEntry) intent.getExtras().getSerializable("LOCATION_ENTRY");
				if (Logger2.loggingEnabled) {
					Logger2.logMessage("CAT_LOCATION", 1, "LocationEventReceiver onRecieve locationEntry = " + locationEntry);
				}
			} catch (Exception e) {
				if (Logger2.loggingEnabled) {
					Logger2.logMessage("CAT_LOCATION", 1, "LocationEventReceiver Exception : " + e);
				}
			}

			if (Logger2.loggingEnabled) {
				Logger2.logMessage("CAT_LOCATION", 1,
						"locationStatus : " + locationStatus + 
						"  locationEntry: " + locationEntry + 
						"  locationIsContinuous: " + locationIsContinuous);
			}

			// Every ACTION_LOCATION broadcast reaches the callback, even when no entry was read. It
			// runs off the main thread, as a cell entry's coordinates are looked up over the network.
			final LocationEntry entry = locationEntry;
			final PendingResult pendingResult = goAsync();
			new Thread(() -> {
				LocationSdkHelper.sendCallback(locationStatus, entry, locationIsContinuous, callerToken);
				pendingResult.finish();
			}).start();
		}
	}
}
