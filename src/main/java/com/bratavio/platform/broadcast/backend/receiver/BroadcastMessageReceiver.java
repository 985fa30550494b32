/*
 * Turns an incoming broadcast message into one of three user-facing forms chosen by its priority:
 * a stored message-center entry, a dialog screen, or a long toast. onReceive filters by action and
 * unpacks the BroadcastInfo parcel, then processBroadcastInfo does the dispatch.
 */
package com.bratavio.platform.broadcast.backend.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Toast;

import com.bratavio.core.Logger2;
import com.bratavio.core.StringUtils;
import com.bratavio.mdrs.MessageCenterManager;
import com.bratavio.mdrs.R;
import com.bratavio.mdrs.MessageCenterItem;
import com.bratavio.mdrs.BroadcastDialogFragment;
import com.bratavio.platform.activities.ScrDialogHelperActivity;
import com.bratavio.core.AppController;
import com.bratavio.platform.utils.ToastUtils;
import com.bratavio.sdk.broadcastmessage.BroadcastInfo;

/**
 *  Receiver for BroadcastMessage feature. This will receive broadcast messages
 *  and process them according to priority.
 *  
 */
public class BroadcastMessageReceiver extends BroadcastReceiver {

	/**
	 * Receives broadcasts and takes appropriate action as determined by priority
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null) {
			final String action = intent.getAction();
			if(action.equals("com.qh.broadcast.ACTION_GET_BROADCAST")) {
					BroadcastInfo info = intent.getParcelableExtra("BroadcastInfo");
					processBroadcastInfo(info);
			}
		}
	}
	
	/**
	 * this method will process broadcast and takes action as per priority
	 * 
	 * @param info
	 */
	private void processBroadcastInfo(BroadcastInfo info) {
		if ( Logger2.loggingEnabled ) { 
		Logger2.logMessage("BROADCAST_MESSAGE", 1, "processBroadcastInfo info ");
		}
		// The icon is decoded up front but only the toast branch uses it; bytes that BitmapFactory
		// cannot decode also leave it null.
		Bitmap bmpIcon=null;
		if(info.getIcon()!=null){
			bmpIcon = BitmapFactory.decodeByteArray(info.getIcon(), 0, info.getIcon().length);
		}
		// Priority values other than 1, 2 or 3 fall through every branch and produce no output.
		if(1 == info.getPriority()){
			MessageCenterManager msgCenterMgr = MessageCenterManager.getInstance();
			msgCenterMgr.addMessage(AppController.getAppContext(), new MessageCenterItem(info.getTitle(), info.getDescription(),
							info.getExtraMessage()));
		} else if(2 == info.getPriority()){			
			Intent activityIntent = new Intent(AppController.getAppContext(), ScrDialogHelperActivity.class);
			// NEW_TASK is needed because the activity is started from the application context
			// rather than from an activity.
			activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activityIntent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
			// Passes BroadcastDialogFragment's class name and, under fragmentarguments, a bundle
			// holding the message: the same key pair ScrBatteryHome reads to build a fragment.
			activityIntent.putExtra("fragmentclass", BroadcastDialogFragment.class.getName());
			Bundle bundlePA = new Bundle();
			bundlePA.putParcelable("BroadcastInfo", info);
			activityIntent.putExtra("fragmentarguments", bundlePA);
			if(info.getPreOperation()==1)
				bundlePA.putBoolean("preOperationResult", true);
			AppController.getAppContext().startActivity(activityIntent);		
		} else if(3 == info.getPriority()){
			String strMessage=info.getDescription();
			// For example, description "Update ready" with extra "Tap to install" becomes "Update
			// ready\nTap to install"; an empty or null extra leaves the description alone.
			if(!StringUtils.isNullOrEmpty(info.getExtraMessage())){
				strMessage+="\n"+info.getExtraMessage();
			}
			// Without a usable icon a plain toast is shown; otherwise the custom layout shows the
			// title, the text and the bitmap.
			if(bmpIcon==null){
				ToastUtils.showToast(strMessage, Toast.LENGTH_LONG);
			}
			else{
				ToastUtils.showCustomToast(R.layout.broadcast_custom_toast, R.id.tvToastTitle, info.getTitle(),
						R.id.tvToastText, strMessage, R.id.ivIcon, bmpIcon,
						Toast.LENGTH_LONG);
			}			
		}
	}
}
