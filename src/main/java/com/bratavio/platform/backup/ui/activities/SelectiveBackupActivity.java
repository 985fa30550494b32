/*
 * Receives media shared from other apps and turns it into a selective backup request. The
 * single-item and multi-item share actions each resolve their URIs to media store ids and to a
 * category (image 4, audio 5, video 6). These are gathered into a six-slot flag array and a
 * SparseArray of id lists keyed by category. startBackup then checks content, license, network, a
 * running-operation guard and storage permissions in that order. If all pass, it submits a
 * BackupRequest to the BackupManager singleton. Both success and error paths close the activity,
 * which only shows toasts.
 */
package com.bratavio.platform.backup.ui.activities;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.appcompat.app.AppCompatActivity;
import android.util.SparseArray;
import android.widget.Toast;

import com.bratavio.mdrs.AdConfig;
import com.bratavio.mdrs.AppResources3;
import com.bratavio.mdrs.Analytics;
import com.bratavio.mdrs.BackupManager;
import com.bratavio.mdrs.BackupRequest;
import com.bratavio.core.Logger2;
import com.bratavio.mdrs.FeatureGate;
import com.bratavio.mdrs.NetworkUtils;
import com.bratavio.mdrs.OperationGuard;
import com.bratavio.mdrs.PermissionChecker;
import com.bratavio.mdrs.SdkState;
import com.bratavio.mdrs.StringUtils;
import com.bratavio.core.AppController;
import com.bratavio.platform.utils.ToastUtils;

import java.util.ArrayList;

public class SelectiveBackupActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The SDK must be ready before the intent is read; otherwise the share is dropped with a
		// toast.
		if (!SdkState.isInitialized()) {
			ToastUtils.showToast(AppResources3.StringRes.msg_sdk_initialize_fail, Toast.LENGTH_SHORT);
			finish();
			return;
		}

		handleShareIntent();
	}

	private void handleShareIntent() {
		final Intent intent = getIntent();
		final Bundle intentBundle = intent.getExtras();
		final String action = intent.getAction();
		final String type = intent.getType();

		final String screenname = "Backup"+getString(AppResources3.StringRes.phone_ga_selective_backup_screen);
		Analytics.getInstance().trackScreen(screenname);

		// A null FeatureGate lets the share go ahead; only a gate that rejects feature 12 stops
		// it, showing the ad text if there is one.
		FeatureGate featuregate = AppController.getInstance().getFeatureGate();
		if(featuregate != null && (!featuregate.isFeatureAllowed(12))) {
			String adText = AdConfig.getAdText();
			if(adText != null) {
				ToastUtils.showMessage(adText, Toast.LENGTH_SHORT);
			}
			finish();
			return;
		}

		// For a single item the category comes from the intent's MIME type, because
		// backupSingleFile queries only the _ID column.
		if (Intent.ACTION_SEND.equals(action)) { // Single Item
			if (intentBundle != null && intentBundle.containsKey(Intent.EXTRA_STREAM)) {
				final Uri data = (Uri) intentBundle.getParcelable(Intent.EXTRA_STREAM);
				backupSingleFile(getApplicationContext(), data, type);

			} else {
				// Data for backup is missing
				if (Logger2.loggingEnabled) {
					Logger2.logMessage("BACKUP", 1, "SB: Data not found in action " + action);
				}

				ToastUtils.showToast(AppResources3.StringRes.msg_error_in_backup, Toast.LENGTH_SHORT);
				finish();
			}

		} else if (Intent.ACTION_SEND_MULTIPLE.equals(action)) {// Multiple
																// items
			if (intentBundle != null && intentBundle.containsKey(Intent.EXTRA_STREAM)) {
				// The list can still be null if the extra held a null value; startBackupForUris
				// treats null and empty alike as an error.
				final ArrayList<Uri> intentURIs = intentBundle.getParcelableArrayList(Intent.EXTRA_STREAM);
				startBackupForUris(getApplicationContext(), intentURIs);

			} else {
				// Data for backup is missing
				if (Logger2.loggingEnabled) {
					Logger2.logMessage("BACKUP", 1, "SB: Data not found in action " + action);
				}

				ToastUtils.showToast(AppResources3.StringRes.msg_error_in_backup, Toast.LENGTH_SHORT);
				finish();
			}

		} else {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("BACKUP", 1, "SB: Unknown action " + action);
			}

			ToastUtils.showToast(AppResources3.StringRes.msg_error_in_backup, Toast.LENGTH_SHORT);
			finish();
		}
	}

	/**
	 * Splits shared URIs into image, audio and video id lists, skipping any that fail to resolve.
	 * For example, a content image, a file-path video and a content PDF give imageList [imageId]
	 * and videoList [videoId], while the PDF maps to category -1 and is skipped. URIs with a
	 * scheme other than content or file leave data null and are skipped too.
	 */
	private void startBackupForUris(Context context, ArrayList<Uri> uriList) {
		// Check Empty list
		if (uriList == null || uriList.isEmpty()) {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("BACKUP", 1, "SB: Empty list of shared files");
			}
			ToastUtils.showToast(AppResources3.StringRes.msg_error_in_backup, Toast.LENGTH_SHORT);
			finish();
			return;
		}

		final ArrayList<Integer> imageList = new ArrayList<Integer>();
		final ArrayList<Integer> audioList = new ArrayList<Integer>();
		final ArrayList<Integer> videoList = new ArrayList<Integer>();

		for (Uri eachUri : uriList) {

			int data[] = null;
			if ("content".equalsIgnoreCase(eachUri.getScheme())) {
				data = queryContentInfo(getApplicationContext(), eachUri);
			} else if ("file".equalsIgnoreCase(eachUri.getScheme())) {
				data = queryFileInfo(getApplicationContext(), eachUri);
			}
			// queryMediaInfo returns either null or a two-element array, so the length check also
			// protects the reads of data[0] and data[1].
			if (data == null || 2 != data.length) {
				if (Logger2.loggingEnabled) {
					Logger2.logMessage("BACKUP", 1, "SB: Invalid data : " + eachUri);
				}
				continue;
			}

			int type = data[0];
			int id = data[1];
			if (-1 == type || -1 == id) {
				if (Logger2.loggingEnabled) {
					Logger2.logMessage("BACKUP", 1, "SB: Invalid data : " + eachUri + " : " + type + " : " + id);
				}
				continue;
			}

			switch (type) {
			case 4: {
				imageList.add(id);
				break;
			}

			case 5: {
				audioList.add(id);
				break;
			}

			case 6: {
				videoList.add(id);
				break;
			}

			default:
				break;
			}
		}

		// Slots 0 to 2 stay zero. Slots 3, 4 and 5 flag image, audio and video, one below their
		// SparseArray keys 4, 5 and 6. For the example above the flags become {0,0,0,1,0,1} and
		// backupContent holds keys 4 and 6. If every URI was skipped, backupContent is empty and
		// startBackup reports the error.
		final int noBackupJuggler[] = new int[6];
		noBackupJuggler[0] = 0;
		noBackupJuggler[1] = 0;
		noBackupJuggler[2] = 0;
		SparseArray<ArrayList<Integer>> backupContent = new SparseArray<ArrayList<Integer>>();

		if (imageList.isEmpty()) {
			noBackupJuggler[3] = 0;
		} else {
			noBackupJuggler[3] = 1;
			backupContent.put(4, imageList);
		}

		if (audioList.isEmpty()) {
			noBackupJuggler[4] = 0;
		} else {
			noBackupJuggler[4] = 1;
			backupContent.put(5, audioList);
		}

		if (videoList.isEmpty()) {
			noBackupJuggler[5] = 0;
		} else {
			noBackupJuggler[5] = 1;
			backupContent.put(6, videoList);
		}

		startBackup(context, noBackupJuggler, backupContent);
	}

	/*
	 * Returns { category, file id } for a file path URI
	 */
	private int[] queryFileInfo(Context context, Uri fileUri) {
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("BACKUP", 1, "SB: Getting data from file " + " URI : " + fileUri);
		}
		// A file URI has no media id, so its path is matched against the DATA column of the
		// external MediaStore files table to find the row.
		final String[] columns = { MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.MIME_TYPE };

		final String selection = MediaStore.Files.FileColumns.DATA + "=?";
		final String[] selectionArgs = { fileUri.getPath() };
		final Uri fileTableUri = MediaStore.Files.getContentUri("external");

		return queryMediaInfo(context, fileTableUri, columns, selection, selectionArgs, null);
	}

	/*
	 * Returns { category, file id } for a content URI
	 */
	private int[] queryContentInfo(Context context, Uri contentUri) {
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("BACKUP", 1, "SB: Getting data from content" + " URI : " + contentUri);
		}
		// A content URI is queried directly with no selection, so the provider's first row
		// supplies the id and MIME type.
		final String[] columns = { MediaStore.MediaColumns._ID, MediaStore.MediaColumns.MIME_TYPE };
		return queryMediaInfo(context, contentUri, columns, null, null, null);
	}

	/*
	 * retData[0] == category, retData[1] == File Id
	 */
	private int[] queryMediaInfo(Context context, Uri contentUri, String[] columns, String selection, String[] selectionArgs, String sortOrder) {
		// Only the first row is used. A null cursor, no row, or a missing _ID or MIME_TYPE column
		// gives null. The cursor is closed on every path that obtained one, through the finally
		// block or the explicit close below.
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("BACKUP", 1, "SB: Getting data from " + " : " + contentUri);
		}
		final ContentResolver resolver = context.getContentResolver();
		Cursor cursor = resolver.query(contentUri, columns, selection, selectionArgs, sortOrder);
		if (cursor == null) {
			return null;
		}

		if (cursor.moveToNext()) {
			try {
				final int idIndex = cursor.getColumnIndex(MediaStore.MediaColumns._ID);
				if (-1 == idIndex) {
					if (Logger2.loggingEnabled) {
						Logger2.logMessage("BACKUP", 1, "SB: File Id not found : " + contentUri);
					}
					return null;
				}
				final int id = cursor.getInt(idIndex);

				final int mimeTypeIndex = cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE);
				if (-1 == mimeTypeIndex) {
					if (Logger2.loggingEnabled) {
						Logger2.logMessage("BACKUP", 1, "SB: MIME type notfound : " + contentUri);
					}
					return null;
				}
				final String mimeType = cursor.getString(mimeTypeIndex);

				// Return Layout - Category & File Id
				final int category = mimeTypeToCategory(mimeType);
				// The category is -1 for non-media MIME types; the caller filters that out
				// together with a -1 id.
				return new int[] { category, id };
			} finally {
				cursor.close();
			}
		}

		if (Logger2.loggingEnabled) {
			Logger2.logMessage("BACKUP", 1, "SB: Data not found");
		}
		cursor.close();

		return null;
	}

	/**
	 * Looks up only the media id of the shared URI. The category is taken from the intent's MIME
	 * type, so a null or non-media type ends in an error toast even when the id was found.
	 */
	private void backupSingleFile(Context context, Uri dataUri, String mimeType) {
		// Get MEDIA FILE ID
		final String columns[] = { MediaStore.MediaColumns._ID };

		final ContentResolver resolver = context.getContentResolver();
		// A null cursor shows the error and closes the activity.
		Cursor cursor = resolver.query(dataUri, columns, null, null, null);
		if (cursor == null) {
			ToastUtils.showToast(AppResources3.StringRes.msg_error_in_backup, Toast.LENGTH_SHORT);
			finish();
			return;
		}

		// id stays -1 when the _ID column is absent; the check after the cursor block turns that
		// into the error path.
		int id = -1;
		if (cursor.moveToNext()) {
			try {
				final int idIndex = cursor.getColumnIndex(MediaStore.MediaColumns._ID);
				if (-1 == idIndex) {
					if (Logger2.loggingEnabled) {
						Logger2.logMessage("BACKUP", 1, "SB: ID column notfound : " + dataUri);
					}
				} else {
					id = cursor.getInt(idIndex);
				}
			} finally {
				cursor.close();
			}
		} else {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("BACKUP", 1, "SB: Data not found : " + dataUri);
			}
			ToastUtils.showToast(AppResources3.StringRes.msg_error_in_backup, Toast.LENGTH_SHORT);
			cursor.close();
			finish();
			return;
		}

		if (-1 == id) {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("BACKUP", 1, "SB: Unknown File ID : " + id);
			}
			ToastUtils.showToast(AppResources3.StringRes.msg_error_in_backup, Toast.LENGTH_SHORT);
			finish();
			return;
		}

		final int type = mimeTypeToCategory(mimeType);

		if (-1 == type) {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("BACKUP", 1, "SB: Unknown MIME Type " + mimeType);
			}
			ToastUtils.showToast(AppResources3.StringRes.msg_error_in_backup, Toast.LENGTH_SHORT);
			finish();
			return;
		}

		final ArrayList<Integer> fileIds = new ArrayList<Integer>();
		fileIds.add(id);
		backupByType(context, type, fileIds);
	}

	// Image = 4, audio = 5, video = 6, anything else = -1
	private int mimeTypeToCategory(String mimeType) {

		// Matching is a case-sensitive prefix test: "video/mp4" gives 6, "image/png" gives 4,
		// while "application/pdf" or an upper-case "Image/png" gives -1.
		if (StringUtils.isNullOrEmpty(mimeType)) {
			return -1;
		}

		if (mimeType.startsWith("image/")) {
			return 4;
		}
		if (mimeType.startsWith("video/")) {
			return 6;
		}
		if (mimeType.startsWith("audio/")) {
			return 5;
		}

		return -1;
	}

	/**
	 * Builds a request holding one category. For example, type 5 with ids [42] gives flags
	 * {0,0,0,0,1,0} and backupContent {5: [42]}. Types other than 4, 5 and 6 only log and return.
	 */
	private void backupByType(Context context, int type, ArrayList<Integer> fileIds) {
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("BACKUP", 1, "SB: Starting backup of type " + type + " " + fileIds);
		}

		final int noBackupJuggler[] = new int[6];
		noBackupJuggler[0] = 0;
		noBackupJuggler[1] = 0;
		noBackupJuggler[2] = 0;

		switch (type) {
		case 4: {
			// Do Image backup
			noBackupJuggler[3] = 1;
			noBackupJuggler[4] = 0;
			noBackupJuggler[5] = 0;
			break;
		}

		case 5: {
			// Do Audio backup
			noBackupJuggler[3] = 0;
			noBackupJuggler[4] = 1;
			noBackupJuggler[5] = 0;
			break;
		}

		case 6: {
			// Do Video backup
			noBackupJuggler[3] = 0;
			noBackupJuggler[4] = 0;
			noBackupJuggler[5] = 1;
			break;
		}

		default: {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("BACKUP", 1, "SB failed : Invalid type : " + type);
			}
			return;
		}
		}

		// Prepare request
		final SparseArray<ArrayList<Integer>> backupContent = new SparseArray<ArrayList<Integer>>();
		backupContent.put(type, fileIds);

		startBackup(context, noBackupJuggler, backupContent);
	}

	/**
	 * Each gate that fails shows a toast and finishes. The order matters: an empty request is
	 * reported before license, network, running-operation and permission checks.
	 */
	private void startBackup(Context context, int[] noBackupJuggler, SparseArray<ArrayList<Integer>> backupContent) {
		if (backupContent == null || 0 == backupContent.size()) {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("BACKUP", 5, "SB failed: No data for backup");
			}
			ToastUtils.showToast(AppResources3.StringRes.msg_error_in_backup, Toast.LENGTH_SHORT);
			finish();
			return;
		}

		final AppController platform = AppController.getInstance();
		if (!platform.isFeatureLicensed(12)) {
			ToastUtils.showToast(AppResources3.StringRes.msg_notification_expired, Toast.LENGTH_SHORT);
			finish();
			return;
		}

		if (!NetworkUtils.isNetworkAvailable(context.getApplicationContext())) {
			ToastUtils.showToast(AppResources3.StringRes.phone_msg_reg_error_no_network, Toast.LENGTH_SHORT);
			finish();
			return;
		}

		// When another operation blocks this one, the activity closes with only a log entry and no
		// toast.
		if (!OperationGuard.canStartOperation(7)) {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("BACKUP", 1, "SB : Some operation going on");
			}
			finish();
			return;
		}

		// The storage read and write permissions are checked together with the "L_WRITE_SD_CARD"
		// key, and all of them must pass.
		if (!PermissionChecker.hasPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, "L_WRITE_SD_CARD")) {
			ToastUtils.showToast(AppResources3.StringRes.msg_permission_not_granted, Toast.LENGTH_SHORT);
			finish();
			return;
		}

		// Now we can do backup
		final BackupRequest request = new BackupRequest(9, 2);
		// The flag array and the per-category id lists travel together in the request and must
		// agree: slot key-1 is 1 exactly when key is present.
		request.setBackupFlags(noBackupJuggler);
		request.setAutoBackup(false);
		request.setSelectiveBackup(true);
		request.setBackupContent(backupContent);
		final BackupManager backupManager = BackupManager.getInstance();
		backupManager.submit(context, request);

		// The activity closes once the request has been submitted to BackupManager.
		finish();
	}
}
