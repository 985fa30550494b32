/*
 * Runs a local-broadcast round trip that ends in a threat prompt. scheduleUpdate adds this object
 * as a listener on notifier 10 and posts it to AppMessageHandler; run then sends the
 * UPDATE_THREAT_ALERT local broadcast. onReceive turns the broadcast into a StatusResult2 with
 * code 7, dispatched as event 56 on notifier 10, and onEvent then starts ThreatLoaderTask. The
 * constructor registers the instance for the action, so each new instance adds one more
 * registration, and the listener must already be added when the broadcast arrives for the prompt
 * to appear.
 */
package com.bratavio.core;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class ThreatAlertReceiver extends BroadcastReceiver implements
		Runnable, EventListener3
{
	/**
	 * Built from the package name when the class loads, so AppController's context must be
	 * available by then.
	 */
	private final static String ACTION_UPDATE = AppController.getAppContext()
			.getPackageName() + ".action.UPDATE_THREAT_ALERT";

	private static ThreatAlertReceiver instance;

	/**
	 * Starts at 0. Each register call builds its filter with the current value and then adds one,
	 * so successive registrations get 0, 1, 2 and so on.
	 */
	private int priority;

	private void showThreatPrompt()
	{
		if (Logger2.loggingEnabled)
			Logger2.logMessage("SCANNER", 1,
					"QHThreatAlert: showing threat prompt");

		new ScanBeforeDownloadController.ThreatLoaderTask().execute();

	}

	public ThreatAlertReceiver()
	{
		// Every construction registers itself; getInstance creates only one instance through this
		// path.
		register(AppController.getAppContext(), this);
	}

	private IntentFilter buildIntentFilter()
	{
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ACTION_UPDATE);
		intentFilter.setPriority(priority);

		return intentFilter;
	}

	public static ThreatAlertReceiver getInstance()
	{
		if (instance == null)
		{
			instance = new ThreatAlertReceiver();
		}
		return instance;
	}

	@Override
	public int onEvent(int event, Object arg)
	{
		int next = 2;
		switch (event)
		{
			// Only event 56 carrying a StatusResult2 with code 7 shows the prompt; every event,
			// handled or not, returns 2.
			case 56:
				if (arg != null)
				{
					if (arg instanceof StatusResult2)
					{
						StatusResult2 sf = (StatusResult2) arg;
						if (sf.getCode() == 7)
						{
							if (Logger2.loggingEnabled)
								Logger2.logMessage("SCANNER",
										1,
										"Update UI event received, showing threat prompt");
							showThreatPrompt();
						}
					}
				}
				break;
		}
		return next;
	}

	public void register(Context context, BroadcastReceiver threatReceiver)
	{
		LocalBroadcastManager.getInstance(context).registerReceiver(threatReceiver,
				buildIntentFilter());
		// The increment comes after the filter is built, so this registration used the old value.
		priority++;
	}

	public void scheduleUpdate()
	{
		AppController.getInstance().addNotifier(
				10, this, 0);
		// The listener is added before the post, so by the time run sends the broadcast, onEvent
		// is already registered.
		new AppMessageHandler().post(this);
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		// post a status event to the listeners: this receiver, registered for it by scheduleUpdate,
		// shows the prompt in onEvent
		StatusResult2 sr = new StatusResult2(
				7);
		AppController.getInstance().dispatchEvent(
				10, sr,
				56);
	}

	@Override
	public void run()
	{
		// The intent carries only the action, which is all the filter from buildIntentFilter
		// matches on.
		Intent intent = new Intent(ACTION_UPDATE);
		LocalBroadcastManager.getInstance(AppController.getAppContext()).sendBroadcast(
				intent);
	}
}
