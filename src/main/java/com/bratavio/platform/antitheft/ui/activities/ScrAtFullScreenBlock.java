/*
 * A portrait screen shown while the anti-theft block runs. It closes at once if anti-theft is
 * disabled. Otherwise it registers a receiver for the blocker's stop, start, pause and resume
 * actions, and that receiver finishes the screen only on stop. The receiver is registered in
 * onCreate and released in onDestroy.
 */
package com.bratavio.platform.antitheft.ui.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import com.bratavio.core.AntiTheftState;
import com.bratavio.platform.antitheft.backend.AtDeviceBlocker;

	public class ScrAtFullScreenBlock extends Activity{

		private static IntentFilter createBlockFilter(){
			IntentFilter filter = new IntentFilter();
			filter.addAction( AtDeviceBlocker.Companion.getActionStop() );
			filter.addAction( AtDeviceBlocker.Companion.getActionStart() );
			filter.addAction( AtDeviceBlocker.Companion.getActionPause() );
			filter.addAction( AtDeviceBlocker.Companion.getActionResume() );
			return filter;
		}

		private BlockReceiver blockReceiver;

		@Override
		public void onCreate(Bundle savedInstanceState){
			super.onCreate(savedInstanceState);
			setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );

			// Returning here, before the receiver is created, leaves blockReceiver null, so
			// onDestroy skips unregistering.
			if( !AntiTheftState.INSTANCE.getState().isEnabled() ){
				finish();
				return;
			}

			blockReceiver = new BlockReceiver();
			// From Android 13, a receiver registered at runtime must state whether it is exported.
			// Not exported means it only hears broadcasts from this app.
			if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ){
				registerReceiver(blockReceiver, createBlockFilter(), Context.RECEIVER_NOT_EXPORTED);
			} else {
				registerReceiver(blockReceiver, createBlockFilter());
			}
		}

		@Override
		protected void onDestroy(){
			super.onDestroy();
			if( blockReceiver != null ){
				unregisterReceiver( blockReceiver );
				blockReceiver = null;
			}
		}

		private class BlockReceiver extends BroadcastReceiver{
			@Override
			public void onReceive(Context context, Intent intent){

				String action = intent.getAction();
				// Only stop closes the screen. Start, pause and resume are received but ignored.
				if( action.equals(AtDeviceBlocker.Companion.getActionStop()) ){
					finish();
				} 
			}        	
		}

	}
