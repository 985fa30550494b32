package com.bratavio.platform.components.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.bratavio.core.antitheft.BlockEvent;
import com.bratavio.core.antitheft.DeviceInfo;
import com.bratavio.platform.R;
import com.bratavio.platform.antitheft.EventLog;
import com.bratavio.platform.antitheft.MessageSender;
import com.bratavio.platform.common.StringResources;
import com.bratavio.platform.antitheft.WipeExecutor;
import com.bratavio.platform.antitheft.WipeResult;

public class RemoteDataWipeService extends Service {
	protected static void reportWipe(String address, String name) {
		String reply = "";
		WipeResult wipeReply = new WipeExecutor().wipe();
		if (wipeReply == WipeResult.SUCCESS) {
			reply = StringResources
					.get(R.string.msg_at_remote_data_wipe);
		} else if (wipeReply == WipeResult.PARTIAL_SUCCESS) {
			reply = StringResources
					.get(R.string.msg_at_remote_data_wipe_partial);
		} else if (wipeReply == WipeResult.FAILED) {
			reply = StringResources
					.get(R.string.msg_at_remote_data_wipe_failed);
		} else if (wipeReply == WipeResult.NOTHING_TO_WIPE) {
			reply = StringResources
					.get(R.string.msg_at_no_data_selected_for_wipe);
		} else if (wipeReply == WipeResult.FAILED_EXTERNAL_STORAGE_UNMOUNTED) {
			reply = StringResources
					.get(R.string.msg_at_remote_data_wipe_failed)
					+ " "
					+ StringResources
							.get(R.string.msg_at_sdcard_not_detected);
		} else if (wipeReply == WipeResult.PARTIAL_SUCCESS_EXTERNAL_STORAGE_UNMOUNTED) {
			reply = StringResources
					.get(R.string.msg_at_remote_data_wipe_partial)
					+ " "
					+ StringResources
							.get(R.string.msg_at_sdcard_not_detected);
		}
		// Send reply and keep track of history
		MessageSender.send(address, name, reply);
		String reason = StringResources
				.get(R.string.msg_at_report_reason_control_msg_received);

		String event;
		if (reply
				.equalsIgnoreCase(StringResources
						.get(R.string.msg_at_remote_data_wipe)))
			event = StringResources
					.get(R.string.msg_at_report_remote_data_wipe);
		else if (wipeReply == WipeResult.PARTIAL_SUCCESS
				|| wipeReply == WipeResult.PARTIAL_SUCCESS_EXTERNAL_STORAGE_UNMOUNTED)
			event = StringResources
					.get(R.string.msg_at_report_remote_data_wipe_partial);
		else if (wipeReply == WipeResult.FAILED
				|| wipeReply == WipeResult.FAILED_EXTERNAL_STORAGE_UNMOUNTED)
			event = StringResources
					.get(R.string.msg_at_report_remote_data_wipe_failed);
		else
			event = StringResources
					.get(R.string.msg_at_report_no_data_selected_for_wipe);

		BlockEvent reportEvent = new BlockEvent(System.currentTimeMillis(),
				event, reason);
		EventLog.getInstance();
		EventLog.addEvent(reportEvent);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		String address = DeviceInfo.getAddress();
		String name = DeviceInfo.getName();

		RemoteWipeTask task = new RemoteWipeTask(this, address, name);
		task.start();

		return START_NOT_STICKY;
	}
}
