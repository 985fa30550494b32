package com.bratavio.platform.antitheft.ui.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.bratavio.mdrs.AntiTheftSettings;
import com.bratavio.mdrs.AtBroadcastActions;

	public class ScrAtFullScreenBlock extends Activity{

		private static IntentFilter createBlockFilter(){
			IntentFilter filter = new IntentFilter();
			filter.addAction( AtBroadcastActions.actionFinish );
			filter.addAction( AtBroadcastActions.actionAlt1 );
			filter.addAction( AtBroadcastActions.actionAlt2 );
			filter.addAction( AtBroadcastActions.actionAlt3 );
			return filter;
		}

		private BlockReceiver blockReceiver;

		@Override
		public void onCreate(Bundle savedInstanceState){
			super.onCreate(savedInstanceState);
			setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );

			if( !AntiTheftSettings.getInstance().isEnabled() ){
				finish();
				return;
			}

			blockReceiver = new BlockReceiver();
			registerReceiver(blockReceiver, createBlockFilter());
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
				if( action.equals(AtBroadcastActions.actionFinish) ){
					finish();
				} 
			}        	
		}

	}
