package com.bratavio.platform.backup;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.provider.Telephony;
import android.widget.Toast;

import com.bratavio.core.AppController;
import com.bratavio.core.ScanFlagStore;
import com.bratavio.mdrs.BackupManager;
import com.bratavio.platform.R;
import com.bratavio.platform.components.activities.ScrBackupRestore;
import com.bratavio.platform.license.LicenseChecker;
import com.bratavio.platform.ui.UiHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

/**
 * The backup screen's state machine. The stage is 1 (start), 2 backup, 3 restore or 4 delete in
 * progress, 5 done or 8 failed; the operation is the last one started (2 backup, 3 restore, 4
 * delete). An operation runs on its own thread over BackupManager's backup folder and tells the
 * attached screen's handler of its progress (message 1, arg1 percent, obj status) and its end
 * (message 2).
 */
public final class BackupController {
	private static int currentStage = 1;
	private static int operation;
	private static int progress;
	private static String status = "";
	private static String errorMessage;
	private static long startTime;
	private static float elapsedTime;
	private static boolean timeRecorded;
	private static Thread worker;
	private static ScrBackupRestore screen;

	private BackupController() {
	}

	public static synchronized void attach(ScrBackupRestore activity) {
		screen = activity;
	}

	public static int getCurrentStage() {
		return currentStage;
	}

	public static void setCurrentStage(int stage) {
		currentStage = stage;
	}

	public static int getOperation() {
		return operation;
	}

	public static String getErrorMessage() {
		return errorMessage;
	}

	public static long getStartTime() {
		return startTime;
	}

	public static void setStartTime(long time) {
		startTime = time;
	}

	public static float getElapsedTime() {
		return elapsedTime;
	}

	public static void setElapsedTime(float seconds) {
		elapsedTime = seconds;
	}

	public static boolean isTimeRecorded() {
		return timeRecorded;
	}

	public static void setTimeRecorded(boolean recorded) {
		timeRecorded = recorded;
	}

	/** Back to the start stage, unless an operation is running. */
	public static synchronized void reset() {
		if (worker == null) {
			currentStage = 1;
			errorMessage = null;
			progress = 0;
			status = "";
		}
	}

	/**
	 * Whether an operation may start: the product must be activated and its licence in order (the
	 * same gate as the tools screen); else the reason is shown and nothing starts.
	 */
	public static boolean canProceed() {
		Context context = AppController.getAppContext();
		int licenseStatus = LicenseChecker.getLicenseStatus();
		if (!ScanFlagStore.isSet(1L)) {
			UiHelper.showToast(context.getString(R.string.lbl_register_to_access_feature), Toast.LENGTH_SHORT);
			return false;
		}
		if (licenseStatus != 0) {
			UiHelper.showToast(UiHelper.getLicenseStatusMessage(licenseStatus), Toast.LENGTH_SHORT);
			return false;
		}
		return true;
	}

	public static boolean startBackup(boolean scheduled, ScrBackupRestore activity) {
		return start(2, activity);
	}

	public static boolean startRestore(ScrBackupRestore activity) {
		return start(3, activity);
	}

	/** Nothing to delete without a stored backup. */
	public static boolean startDelete(ScrBackupRestore activity) {
		return BackupSchedule.hasStoredCounts() && start(4, activity);
	}

	/** Shows the running operation's progress again on the attached screen. */
	public static synchronized void resumeProgress() {
		notifyScreen(1);
	}

	private static synchronized boolean start(final int op, ScrBackupRestore activity) {
		if (worker != null) {
			return false;
		}
		attach(activity);
		operation = op;
		currentStage = op;
		errorMessage = null;
		worker = new Thread(new Runnable() {
			@Override
			public void run() {
				String error = null;
				try {
					perform(op);
				} catch (Exception e) {
					error = e.getMessage() != null ? e.getMessage() : e.toString();
				}
				finish(error);
			}
		}, "backup");
		worker.start();
		return true;
	}

	private static void perform(int op) throws Exception {
		Context context = AppController.getAppContext();
		File dir = BackupManager.getBackupDir(context);
		File calendar = new File(dir, "calendar.json");
		File sms = new File(dir, "sms.json");
		File contacts = new File(dir, "contacts.json");
		publish(10, "");
		if (op == 2) {
			BackupManager.getInstance().backup(context);
			BackupSchedule.setStoredCounts(new int[] { 0, rows(contacts).length(), rows(calendar).length(), rows(sms).length() });
		} else if (op == 3) {
			restoreContacts(context, rows(contacts));
			restore(context, rows(calendar), CalendarContract.Events.CONTENT_URI);
			publish(50, "");
			restore(context, rows(sms), Telephony.Sms.CONTENT_URI);
		} else {
			if ((calendar.exists() && !calendar.delete()) || (sms.exists() && !sms.delete())
					|| (contacts.exists() && !contacts.delete())) {
				throw new Exception(context.getString(R.string.lbl_delete_backup_failed));
			}
			BackupSchedule.setStoredCounts(null);
		}
		publish(100, "");
	}

	/** The rows of a backup file; none when it is missing. */
	private static JSONArray rows(File file) throws Exception {
		if (!file.exists()) {
			return new JSONArray();
		}
		try (FileInputStream in = new FileInputStream(file)) {
			byte[] data = new byte[(int) file.length()];
			int read = 0;
			while (read < data.length) {
				read += in.read(data, read, data.length - read);
			}
			return new JSONArray(new String(data, StandardCharsets.UTF_8));
		}
	}

	private static void restore(Context context, JSONArray rows, Uri uri) throws Exception {
		for (int i = 0; i < rows.length(); i++) {
			JSONObject row = rows.getJSONObject(i);
			ContentValues values = new ContentValues();
			for (Iterator<String> keys = row.keys(); keys.hasNext();) {
				String key = keys.next();
				values.put(key, row.optString(key));
			}
			if (context.getContentResolver().insert(uri, values) == null) {
				throw new Exception(context.getString(R.string.lbl_restore_backup_failed));
			}
		}
	}

	/** Each backed-up contact becomes a new contact of its name and number. */
	private static void restoreContacts(Context context, JSONArray rows) throws Exception {
		for (int i = 0; i < rows.length(); i++) {
			JSONObject row = rows.getJSONObject(i);
			Uri contact = context.getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, new ContentValues());
			if (contact == null) {
				throw new Exception(context.getString(R.string.lbl_restore_backup_failed));
			}
			ContentValues name = new ContentValues();
			name.put(ContactsContract.Data.RAW_CONTACT_ID, ContentUris.parseId(contact));
			name.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
			name.put(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, row.optString(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
			ContentValues number = new ContentValues();
			number.put(ContactsContract.Data.RAW_CONTACT_ID, ContentUris.parseId(contact));
			number.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
			number.put(ContactsContract.CommonDataKinds.Phone.NUMBER, row.optString(ContactsContract.CommonDataKinds.Phone.NUMBER));
			number.put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
			context.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, name);
			context.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, number);
		}
	}

	private static synchronized void publish(int percent, String text) {
		progress = percent;
		status = text;
		notifyScreen(1);
	}

	private static synchronized void finish(String error) {
		worker = null;
		errorMessage = error;
		currentStage = error == null ? 5 : 8;
		notifyScreen(2);
	}

	private static void notifyScreen(int what) {
		if (screen != null) {
			Handler handler = screen.handler;
			handler.sendMessage(handler.obtainMessage(what, progress, 0, status));
		}
	}
}
