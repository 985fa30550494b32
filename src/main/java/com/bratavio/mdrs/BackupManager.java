package com.bratavio.mdrs;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Telephony;

import com.bratavio.core.AppController;
import com.bratavio.core.Logger2;
import com.bratavio.core.backup.SettingsStore;
import com.bratavio.platform.backup.services.BackupJobSchedulerService;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The scheduled backup. reschedule() sets the backup job (id 7, BackupJobSchedulerService) to run
 * every given number of days; a run copies the contacts (names and numbers) and each data slot
 * that ScrBackupData leaves on (0 calendar events, 1 SMS; 2 bookmarks has no provider on current
 * devices) into the backup folder of the app's files, one JSON file each, and records the time of
 * the last backup.
 */
public final class BackupManager {
	static final int JOB_ID = 7;
	private static BackupManager instance;

	public static synchronized BackupManager getInstance() {
		if (instance == null) {
			instance = new BackupManager();
		}
		return instance;
	}

	/**
	 * Runs the backup of the job with this id while automatic backup (ScrBackup's switch, service
	 * 7) is on; switching it off only clears that flag.
	 */
	public static void runScheduledBackup(int jobId) {
		if (!AppController.getInstance().isServiceEnabled(7)) {
			return;
		}
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("BACKUP", 1, "Scheduled backup, job " + jobId);
		}
		getInstance().backup(AppController.getAppContext());
	}

	/** Schedules the backup every days days; 0 or less cancels it. */
	public void reschedule(int days) {
		Context context = AppController.getAppContext();
		JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
		if (days <= 0) {
			scheduler.cancel(JOB_ID);
			return;
		}
		scheduler.schedule(new JobInfo.Builder(JOB_ID, new ComponentName(context, BackupJobSchedulerService.class))
				.setPeriodic(days * 24L * 60 * 60 * 1000).setPersisted(false).build());
	}

	/** The folder the backup is kept in. */
	public static File getBackupDir(Context context) {
		return new File(context.getFilesDir(), "backup");
	}

	public synchronized void backup(Context context) {
		SettingsStore slots = SettingsStore.getInstance();
		File dir = getBackupDir(context);
		dir.mkdirs();
		save(new File(dir, "contacts.json"), read(context, ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
				new String[] { ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER }));
		if (slots.get(0).booleanValue()) {
			save(new File(dir, "calendar.json"), read(context, CalendarContract.Events.CONTENT_URI,
					new String[] { CalendarContract.Events.TITLE, CalendarContract.Events.DTSTART, CalendarContract.Events.DTEND }));
		}
		if (slots.get(1).booleanValue()) {
			save(new File(dir, "sms.json"), read(context, Telephony.Sms.CONTENT_URI,
					new String[] { Telephony.Sms.ADDRESS, Telephony.Sms.BODY, Telephony.Sms.DATE, Telephony.Sms.TYPE }));
		}
		context.getSharedPreferences("backup_schedule", Context.MODE_PRIVATE).edit()
				.putLong("last_backup", System.currentTimeMillis()).apply();
	}

	/**
	 * Runs a selective backup on its own thread: each shared media item (category 4 image, 5 audio,
	 * 6 video, where the request's flag for it is set) is copied into the media folder of the
	 * backup as category_id.
	 */
	public void submit(final Context context, final BackupRequest request) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				File dir = new File(getBackupDir(context), "media");
				dir.mkdirs();
				Uri[] bases = { MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
						MediaStore.Video.Media.EXTERNAL_CONTENT_URI };
				int[] flags = request.getBackupFlags();
				for (int category = 4; category <= 6; category++) {
					java.util.List<Integer> ids = request.getBackupContent().get(category);
					if (ids == null || flags.length < category || flags[category - 1] != 1) {
						continue;
					}
					for (Integer id : ids) {
						copy(context, ContentUris.withAppendedId(bases[category - 4], id), new File(dir, category + "_" + id));
					}
				}
				context.getSharedPreferences("backup_schedule", Context.MODE_PRIVATE).edit()
						.putLong("last_backup", System.currentTimeMillis()).apply();
			}
		}, "selective-backup").start();
	}

	private static void copy(Context context, Uri uri, File file) {
		try (InputStream in = context.getContentResolver().openInputStream(uri);
				FileOutputStream out = new FileOutputStream(file)) {
			byte[] buffer = new byte[8192];
			for (int n; in != null && (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
		} catch (Exception e) {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("BACKUP", 5, "Backup copy failed: " + e);
			}
		}
	}

	/** The rows of a provider as JSON objects; none without permission or provider. */
	private static JSONArray read(Context context, Uri uri, String[] columns) {
		JSONArray rows = new JSONArray();
		try (Cursor cursor = context.getContentResolver().query(uri, columns, null, null, null)) {
			while (cursor != null && cursor.moveToNext()) {
				JSONObject row = new JSONObject();
				for (int i = 0; i < columns.length; i++) {
					row.put(columns[i], cursor.getString(i));
				}
				rows.put(row);
			}
		} catch (Exception e) {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("BACKUP", 5, "Backup read failed: " + e);
			}
		}
		return rows;
	}

	private static void save(File file, JSONArray rows) {
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(rows.toString().getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("BACKUP", 5, "Backup write failed: " + e);
			}
		}
	}
}
