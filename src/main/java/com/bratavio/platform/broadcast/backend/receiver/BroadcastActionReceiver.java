package com.bratavio.platform.broadcast.backend.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bratavio.core.Logger2;
import com.bratavio.mdrs.BroadcastActionHandler;
import com.bratavio.sdk.broadcastmessage.BroadcastInfo;

/**
 *  Receiver for BroadcastMessage feature. This will receive user action events of BroadcastMessage.
 *  
 */
public class BroadcastActionReceiver extends BroadcastReceiver {

	/**
	 * Receives user interaction events for a particular message and takes appropriate action
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		final int Id_NEUTRAL = -1;
		if (intent != null) {
			BroadcastInfo info = intent.getParcelableExtra("BroadcastInfo");
			if (info != null) {
				int id = info.getId();
				if ( Logger2.loggingEnabled ) { 
				Logger2.logMessage("BROADCAST_MESSAGE", 1, "BroadcastActionReceiver::onReceive id:" + id);
				}
				if (Id_NEUTRAL != id ){
					try{
						BroadcastActionHandler.handleAction(info);						
					}catch(NullPointerException ex ){
						if ( Logger2.loggingEnabled ) { 
						Logger2.logWithThrowable("BROADCAST_MESSAGE",
								5, "BroadcastActionReceiver Exception: ", ex);
						}
					}
				}
			}
		}
	}
}
