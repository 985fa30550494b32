/*
 * Shows the threat alert screen when the app posts a threat-alert update. One receiver is kept as
 * a singleton and registers itself with the application context when it is built. schedule posts
 * run to Main.handler, which sends an ordered broadcast limited to this app's package. The
 * registered receiver with the highest priority starts ScrThreatAlert and stops the broadcast
 * there.
 */
package com.bratavio.platform.virusprotection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.bratavio.platform.Main;
import com.bratavio.platform.components.activities.ScrThreatAlert;

public class QHThreatAlert extends BroadcastReceiver implements Runnable {
	
	/**
	 * Built when the class loads, so Main.appContext must already be set.
	 */
	public static final String ACTION_UPDATE_THREAT_ALERT = Main.appContext.getPackageName() + ".action.UPDATE_THREAT_ALERT";
	
	private static QHThreatAlert instance = null;
	
	// Priority given to the next registered receiver, so later receivers see the ordered broadcast first
	private int priority = 0;
	
	public QHThreatAlert() {
		register(Main.appContext, this);
	}
	
	public static QHThreatAlert getInstance() {
		if(instance == null) {
			instance = new QHThreatAlert();
		}
		return instance;
	}
	
	public final void register(Context context, BroadcastReceiver br) {
		IntentFilter filter = new IntentFilter();
		filter.addAction(ACTION_UPDATE_THREAT_ALERT);
		// The value is read before the increment, so the first registration gets 0 and the second
		// gets 1.
		filter.setPriority(priority);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			context.registerReceiver(br, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			context.registerReceiver(br, filter);
		}
		priority++;
	}
	
	public final void schedule() {
		Main.handler.post(this);
	} 
	
	public final void unregister(Context context, BroadcastReceiver br){
		// This undoes register's increment, so the next registration reuses the freed priority.
		priority--;
		context.unregisterReceiver(br);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Intent threatAlert = new Intent(Main.appContext, ScrThreatAlert.class);
		threatAlert.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		threatAlert.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		Main.appContext.startActivity(threatAlert);
		// Aborting stops lower-priority receivers, so each broadcast opens the screen once.
		abortBroadcast();
	}

	@Override
	public void run() {
		Intent update = new Intent(ACTION_UPDATE_THREAT_ALERT);
		// Setting the package keeps delivery inside this app.
		update.setPackage(Main.appContext.getPackageName());
		Main.appContext.sendOrderedBroadcast(update, null);
	} 

}
