/*
 * Runs the backup, restore and delete screen: it shows one of four layouts for the current
 * BackupStage and keeps an integer stage code in step with the shared BackupController. onResume
 * calls refreshStage, which reads the controller's stage code and either resets the screen or
 * shows the progress, success or failure layout. Buttons, the popup menu and the delete
 * confirmation set the stage code and then call resumeStage or start a task. Events 22 and 38 can
 * close the screen or cancel the running tasks. BackupSchedule supplies the item counts and
 * timestamps that are shown.
 */
package com.bratavio.platform.components.activities;

import com.bratavio.mdrs.MenuItem;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bratavio.core.AppController;
import com.bratavio.core.licensing.EventDispatcher;
import com.bratavio.core.settings.EventListener;
import com.bratavio.core.util.Logger;
import com.bratavio.platform.R;
import com.bratavio.platform.backup.BackupController;
import com.bratavio.platform.backup.BackupSchedule;
import com.bratavio.platform.backup.finish.BackupFinisher;
import com.bratavio.platform.backup.level.BackupLevelTask;
import com.bratavio.platform.dialogs.ActivityActions;
import com.bratavio.platform.dialogs.ProgressDialog2;
import com.bratavio.platform.license.LicenseChecker;
import com.bratavio.platform.common.StringResources;
import com.bratavio.platform.ui.ItemSelectListener;
import com.bratavio.platform.ui.OptionsMenu;
import com.bratavio.platform.ui.UiHelper;
import com.bratavio.platform.ui.ViewStyler;
import com.bratavio.platform.util.DateFormatHelper;
import com.bratavio.platform.utils.DeviceOrientation;

import java.text.DecimalFormat;

public class ScrBackupRestore extends Activity implements View.OnClickListener,
		EventListener, ItemSelectListener {

	/**
	 * Set to true in onResume and to false in onPause, so other code can tell whether this screen
	 * is in the foreground.
	 */
	public static boolean visible;

	public Handler handler = new BackupHandler(this);

	private OptionsMenu optionsMenu;
	public boolean busy;
	public ProgressDialog2 progressDialog;
	/**
	 * The task references are kept so that a licence-status event (38) can cancel any task that is
	 * still running.
	 */
	private AsyncTask backupTask;
	AsyncTask restoreTask;
	private AsyncTask deleteTask;

	/**
	 * awaitingDeleteResult is true from showing the delete confirmation until onActivityResult
	 * handles its result. deletePending is set when startDelete returns false, and the next
	 * refreshStage clears it instead of showing delete progress.
	 */
	private boolean awaitingDeleteResult, deletePending;

	private long endTime;
	/**
	 * Time taken by the last operation, in seconds, worked out from millisecond timestamps.
	 */
	private float elapsedSeconds;

	BackupSchedule backupSettings = BackupSchedule.getInstance();

	/**
	 * Exactly one of these is made visible by showStage. They are looked up once in onCreate, so
	 * showStage must not run before onCreate.
	 */
	private View progressLayout, firstTimeLayout, existingBackupLayout,
			completedLayout;
	/**
	 * DeviceOrientation value: 1 and 2 pick the portrait or the "_l" drawables. Any other value
	 * leaves the image unchanged.
	 */
	private int screenSize;
	TextView statusText;
	ProgressBar progressBar;
	/**
	 * Stage codes as used here: 1 idle, 2 backing up, 3 restoring, 4 deleting, 5 success, 8
	 * failed.
	 */
	int currentStage = 1;

	/**
	 * Last stage shown; the back key and the options menu check it.
	 */
	private BackupStage stage;

	/**
	 * Finds the relevant backup/restore button and sets the OnClickListener
	 * (activity) for the button, along with the default graphics and styling.
	 * 
	 * @param buttonId
	 *            Resource id of the button to set the listener on.
	 */
	private void setupBackupButton(int buttonId) {
		// Both layouts use this for their own button, so the label, listener and styling stay the
		// same.
		Button btnBackupNow = (Button) findViewById(buttonId);
		btnBackupNow.setText(StringResources
				.getString(R.string.btn_backup_now));
		btnBackupNow.setOnClickListener(this);
		ViewStyler.styleButton(btnBackupNow);
	}

	/**
	 * Displays the layout corresponding to the given stage. All layouts are
	 * hidden and only the relevant layout is displayed.
	 * 
	 * @param newStage
	 *            Stage to display the corresponding layout.
	 */
	void showStage(BackupStage newStage) {
		stage = newStage;
		// Read on every call, so the result images follow a rotation that happened since the last
		// stage change.
		screenSize = DeviceOrientation.getOrientation();

		// Everything is hidden first; the case below then shows just the layout it needs.
		progressLayout.setVisibility(View.GONE);
		firstTimeLayout.setVisibility(View.GONE);
		existingBackupLayout.setVisibility(View.GONE);
		completedLayout.setVisibility(View.GONE);
		findViewById(R.id.layoutBackupSettings).setVisibility(View.GONE);

		switch (newStage) {
		case EXISTING_BACKUP:
			existingBackupLayout.setVisibility(View.VISIBLE);

			String strTimeStamp = DateFormatHelper.formatDate(
					BackupSchedule.getLastBackupTime(), 2);

			UiHelper.setStyledText(this, R.id.tvLastBackupTaken,
					getResources().getString(R.string.lbl_last_backup_taken),
					R.style.UnreadTimestamp);
			UiHelper.setStyledText(this, R.id.tvBackupDate, strTimeStamp,
					R.style.BoldHeadingText);
			UiHelper.setStyledText(this, R.id.tvSMS,
					getResources().getString(R.string.lbl_sms),
					R.style.Text14ccbold);
			UiHelper.setStyledText(this, R.id.tvCalendar,
					getResources().getString(R.string.lbl_calendar),
					R.style.Text14ccbold);
			UiHelper.setStyledText(this, R.id.tvContacts,
					getResources().getString(R.string.lbl_contacts),
					R.style.Text14ccbold);

			View layoutSms = findViewById(R.id.layout1);
			View layoutCalendar = findViewById(R.id.layout2);
			View layoutContact = findViewById(R.id.layout3);
			// Saved counts take priority over live counts when they exist. Indexes 3, 2 and 1 go
			// with the SMS, calendar and contacts rows. A count of zero or less hides its row, so
			// a stored SMS count of 0 hides only the SMS row.
			if (BackupSchedule.hasStoredCounts()) {
				if (BackupSchedule.getStoredCount(3) <= 0) {
					layoutSms.setVisibility(View.GONE);
				} else {
					layoutSms.setVisibility(View.VISIBLE);
				}
				if (BackupSchedule.getStoredCount(2) <= 0) {
					layoutCalendar.setVisibility(View.GONE);
				} else {
					layoutCalendar.setVisibility(View.VISIBLE);
				}
				if (BackupSchedule.getStoredCount(1) <= 0) {
					layoutContact.setVisibility(View.GONE);
				} else {
					layoutContact.setVisibility(View.VISIBLE);
				}

			} else {
				if (BackupSchedule.getItemCount(3) <= 0) {
					layoutSms.setVisibility(View.GONE);
				} else {
					layoutSms.setVisibility(View.VISIBLE);
				}
				if (BackupSchedule.getItemCount(2) <= 0) {
					layoutCalendar.setVisibility(View.GONE);
				} else {
					layoutCalendar.setVisibility(View.VISIBLE);
				}
				if (BackupSchedule.getItemCount(1) <= 0) {
					layoutContact.setVisibility(View.GONE);
				} else {
					layoutContact.setVisibility(View.VISIBLE);
				}
			}

			// The existing-backup layout has its own button id; the first-time layout uses
			// btnBackupNow2.
			setupBackupButton(R.id.btnBackupNow);

			break;

		case BACKUP_FIRSTTIME:
			firstTimeLayout.setVisibility(View.VISIBLE);

			UiHelper.setStyledText(this, R.id.tvNoBackupStored,
					getResources().getString(R.string.lbl_no_backup_stored),
					R.style.ValidationSuccessText);

			setupBackupButton(R.id.btnBackupNow2);

			break;

		case BACKUP_PROGRESS:
		case RESTORING_BACKUP_PROGRESS:
		case DELETING_BACKUP_PROGRESS:
			// The bar restarts at 0 on every progress stage, so a new operation does not show the
			// old operation's progress.
			progressBar.setProgress(0);
			progressLayout.setVisibility(View.VISIBLE);

			statusText = (TextView) findViewById(R.id.tvBackupRestoreStatus);
			statusText.setText("");

			TextView tv = (TextView) findViewById(R.id.tvProgressHeading);

			// The inner switch only sees the three progress stages, so messageRes is always set
			// before it is used.
			int messageRes = -1;
			switch (newStage) {
			case BACKUP_PROGRESS:
				messageRes = R.string.lbl_backup_in_progress;
				break;
			case RESTORING_BACKUP_PROGRESS:
				messageRes = R.string.lbl_restoring_backup;
				break;
			case DELETING_BACKUP_PROGRESS:
				messageRes = R.string.lbl_deleting_backup;
				break;
			}

			tv.setText(messageRes);
			break;

		case BACKUP_FAILED:
		case RESTORE_BACKUP_FAILED:
		case DELETE_BACKUP_FAILED:
			try {
				completedLayout.setVisibility(View.VISIBLE);
				if (screenSize == 1) {
					findViewById(R.id.backup_interrupted_completed_image)
							.setBackgroundResource(
									R.drawable.ic_ui_interrupted);
				} else if (screenSize == 2) {
					findViewById(R.id.backup_interrupted_completed_image)
							.setBackgroundResource(
									R.drawable.ic_ui_interrupted_l);

				}
				// The heading depends on the controller's operation code (2 backup, 3 restore, 4
				// delete). Any other code leaves -1, getString then throws NotFoundException, and
				// the catch below logs it, leaving the failure texts unfilled.
				int StringRes = -1;

				switch (BackupController.getOperation()) {
				case 2:
					StringRes = R.string.lbl_backup_failed;
					break;
				case 3:
					StringRes = R.string.lbl_restore_backup_failed;
					break;
				case 4:
					StringRes = R.string.lbl_delete_backup_failed;
					break;
				}
				String Header = getResources().getString(StringRes);
				String message = BackupController.getErrorMessage();

				((TextView) findViewById(R.id.backup_interrupted_completed_text))
						.setText(Header);
				TextView tvInfo1 = (TextView) findViewById(R.id.tvInfo1);
				tvInfo1.setText(message);
				tvInfo1.setVisibility(View.VISIBLE);
				findViewById(R.id.tvInfo2).setVisibility(View.GONE);
				findViewById(R.id.tvInfo3).setVisibility(View.GONE);
			} catch (Resources.NotFoundException e) {
				e.printStackTrace();
				Logger.logError("BACKUP", e.getMessage(), e);
			}
			// Sets the local stage back to idle once a result is on screen.
			currentStage = 1;
			break;

		case BACKUP_SUCCESS:
		case RESTORE_BACKUP_SUCCESS:
		case DELETE_BACKUP_SUCCESS:
			try {

				// Elapsed time is worked out only once per operation. When the stage is shown
				// again, for example after onResume, the saved value is reused. For example, start
				// 10000 ms and end 12500 ms give 2500 / 1000 = 2.5 seconds.
				if (!BackupController.isTimeRecorded()) {
					BackupController.setTimeRecorded(true);
					endTime = System.currentTimeMillis();

					Logger.log("BACKUP", Log.DEBUG, "TIMEStart time="
							+ BackupController.getStartTime() + " End time=" + endTime);
					elapsedSeconds = endTime - BackupController.getStartTime();
					elapsedSeconds /= 1000;
					BackupController.setElapsedTime(elapsedSeconds);
				} else {
					elapsedSeconds = BackupController.getElapsedTime();
				}
				long timestamp = BackupSchedule.getLastBackupTime();
				completedLayout.setVisibility(View.VISIBLE);
				if (screenSize == 1) {
					findViewById(R.id.backup_interrupted_completed_image)
							.setBackgroundResource(R.drawable.ic_ui_complete);
				} else if (screenSize == 2) {
					findViewById(R.id.backup_interrupted_completed_image)
							.setBackgroundResource(R.drawable.ic_ui_complete_l);

				}
				// messageRes is reused for the result heading. Operation 2 shows only the date
				// line, while 3 and 4 show all three info lines.
				messageRes = -1;
				String info1 = null, info2 = null, info3 = null;
				int opeartion = BackupController.getOperation();
				switch (opeartion) {
				case 2:
					messageRes = R.string.lbl_backup_upload_successful;
					info1 = "";
					info2 = DateFormatHelper.formatDate(timestamp, 2);
					info3 = "";
					findViewById(R.id.tvInfo1).setVisibility(View.GONE);
					findViewById(R.id.tvInfo2).setVisibility(View.VISIBLE);
					findViewById(R.id.tvInfo3).setVisibility(View.GONE);
					break;

				case 3:
					messageRes = R.string.lbl_restore_backup_successful;
					info1 = getResources()
							.getString(R.string.lbl_last_backup_taken);
					info2 = DateFormatHelper.formatDate(timestamp, 2);
					info3 = getResources().getString(
							R.string.lbl_is_restored_to_your_device);
					findViewById(R.id.tvInfo1).setVisibility(View.VISIBLE);
					findViewById(R.id.tvInfo2).setVisibility(View.VISIBLE);
					findViewById(R.id.tvInfo3).setVisibility(View.VISIBLE);
					break;
				case 4:
					messageRes = R.string.lbl_delete_backup_successful;
					info1 = getResources()
							.getString(R.string.lbl_last_backup_taken);
					info2 = DateFormatHelper.formatDate(timestamp, 2);
					info3 = getResources().getString(
							R.string.lbl_is_deleted_permenantly);
					findViewById(R.id.tvInfo1).setVisibility(View.VISIBLE);
					findViewById(R.id.tvInfo2).setVisibility(View.VISIBLE);
					findViewById(R.id.tvInfo3).setVisibility(View.VISIBLE);
					break;
				}
				UiHelper.setText(this,
						R.id.backup_interrupted_completed_text, getResources()
								.getString(messageRes));
				UiHelper.setText(this, R.id.tvInfo1, info1);
				UiHelper.setText(this, R.id.tvInfo2, info2);
				UiHelper.setText(this, R.id.tvInfo3, info3);
				TextView tvInfo4 = (TextView) findViewById(R.id.tvInfo4);

				// "#.##" allows at most two decimals and drops trailing zeros, so 2.5 shows as
				// "2.5" and 3.0 as "3".
				DecimalFormat df = new DecimalFormat("#.##");
				tvInfo4.setText("Time in secs: " + df.format(elapsedSeconds));
			} catch (Resources.NotFoundException e) {
				e.printStackTrace();
				Logger.logError("BACKUP", e.getMessage(), e);
			}
			currentStage = 1;
			break;
		}
	}

	/**
	 * Examines the current stage value and resumes the initial or previously
	 * interrupted stage.
	 */
	final void refreshStage() {
		// A local stage of 4 comes from the delete confirmation and is kept. Any other value is
		// replaced by the controller's stage. Stage codes other than those listed below do
		// nothing.
		if (currentStage != 4)
			currentStage = BackupController.getCurrentStage();
		BackupController.attach(this);
		Logger.log("BACKUP", Log.DEBUG, "Core CURRENT_STAGE" + currentStage);
		switch (currentStage) {
		case 1:
			resetLayout();
			// A last sync time of -1 starts the backup task right away from the idle stage.
			if (BackupSchedule.getLastSyncTime() == -1) {
				startBackupTask();
			}
			break;
		case 2:
			showStage(BackupStage.BACKUP_PROGRESS);
			BackupController.resumeProgress();
			break;
		case 3:
			showStage(BackupStage.RESTORING_BACKUP_PROGRESS);
			BackupController.resumeProgress();
			break;
		case 4:
			// After a delete that could not start, this skips one redisplay of delete progress and
			// then clears the flag.
			if (!deletePending) {
				showStage(BackupStage.DELETING_BACKUP_PROGRESS);
				BackupController.resumeProgress();
			} else
				deletePending = false;
			break;
		case 5:
			showStage(BackupStage.BACKUP_SUCCESS);
			break;
		case 8:
			showStage(BackupStage.BACKUP_FAILED);
			break;
		}
	}

	@Override
	public void onClick(View view) {
		// A popup left open over the screen is closed before the click is handled.
		if (optionsMenu.isShowing()) {
			optionsMenu.dismiss();
		}
		switch (view.getId()) {
		case R.id.btnBackupNow2:
		case R.id.btnBackupNow:
			// The stage is stored both locally and in the controller before canProceed is checked.
			// If canProceed is false, no task starts but stage 2 stays set.
			currentStage = 2;
			BackupController.setCurrentStage(2);
			if (BackupController.canProceed()) {
				startBackupTask();
			}
			break;

		case R.id.layoutBackupSettings:
			startActivity(new Intent(this, ScrBackup.class));
			break;
		}
	}

	private void startBackupTask() {
		backupTask = new BackupTask(this).execute();
	}

	void startRestoreTask() {
		restoreTask = new RestoreTask(this).execute();
	}

	void resetCurrentStage() {
		currentStage = 1;
	}

	private void resetLayout() {
		try {
			// Only the runnable is posted to the UI thread; the steps after it run straight away
			// on the calling thread.
			runOnUiThread(new ResetLayoutRunnable(this));

			View layoutBackupSettings = findViewById(R.id.layoutBackupSettings);
			layoutBackupSettings.setVisibility(View.GONE);
			ViewStyler.styleClickableView(layoutBackupSettings);
			layoutBackupSettings.setOnClickListener(this);
			// Clearing the flag lets the next successful operation record a fresh elapsed time
			// instead of reusing the old one.
			if (BackupController.isTimeRecorded()) {
				BackupController.setTimeRecorded(false);
			}
			BackupController.reset();
			clearInfoTexts();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The reset and the text clearing are repeated here, so they still happen when a step
		// inside the try throws.
		BackupController.reset();

		clearInfoTexts();
	}

	private void clearInfoTexts() {
		UiHelper.setText(this, R.id.tvInfo1, "");
		UiHelper.setText(this, R.id.tvInfo2, "");
		UiHelper.setText(this, R.id.tvInfo3, "");
		UiHelper.setText(this, R.id.tvInfo4, "");
	}

	private boolean showOptionsMenu() {
		// The menu works as a toggle: a second call closes it. The items are cleared first so that
		// repeated calls do not add duplicate entries.
		optionsMenu.clear();
		// If the optionsMenu is active then dismiss it.
		if (optionsMenu.isShowing()) {
			optionsMenu.dismiss();
		}
		// Otherwise, setup and display the options menu.
		else {
			optionsMenu
					.addItem(18, StringResources
							.getString(R.string.menu_restore)).setIcon(
							R.drawable.ic_menu_restore);
			optionsMenu
					.addItem(19, StringResources
							.getString(R.string.menu_delete)).setIcon(
							R.drawable.ic_menu_remove);
			optionsMenu.show();
		}

		return true;
	}

	private void resumeStage() {
		// This start time is what showStage subtracts from when it works out the elapsed seconds
		// on success.
		BackupController
				.setStartTime(System.currentTimeMillis());
		switch (currentStage) {
		case 1:
			resetLayout();
			break;
		case 2:
			// Each start method returns whether the operation began, and the progress layout is
			// shown only when it did.
			if (BackupController.startBackup(false, this))
				showStage(BackupStage.BACKUP_PROGRESS);
			break;
		case 3:
			if (BackupController.startRestore(this))
				showStage(BackupStage.RESTORING_BACKUP_PROGRESS);
			break;
		case 4:
			if (BackupController.startDelete(this))
				showStage(BackupStage.DELETING_BACKUP_PROGRESS);
			else {
				// Lets the next refreshStage skip the delete progress layout once.
				deletePending = true;
			}
			break;
		}

	}

	@Override
	public final int onEvent(int eventId, Object data) {
		// Returns 2 when the event is handled and 3 when it is not.
		int result = 2;
		switch (eventId) {
			case 22: {
				// For event 22 the data must be an Integer, or the cast throws. Codes 101, 102 and
				// 103 close the screen.
				int cancelpasscode = (Integer) data;
				Logger.log("BACKUP", Log.DEBUG,
						"ScrBackupRestore eventNofity called");
				if (cancelpasscode == 101 || cancelpasscode == 103
						|| cancelpasscode == 102) {
					finish();
				} else {
					result = 3;
				}
				break;
			}
	
			case 38: {
				// Acts only while the progress dialog is open and the licence status is non-zero.
				// It then cancels all three tasks, closes the dialog and shows the status message.
				if (LicenseChecker.getLicenseStatus() != 0 && progressDialog != null
						&& progressDialog.isShowing()) {
					int licstatus = LicenseChecker.getLicenseStatus();
					if (licstatus != 0) {
						if (backupTask != null)
							backupTask.cancel(true);
						backupTask = null;
						if (restoreTask != null)
							restoreTask.cancel(true);
						restoreTask = null;
						if (deleteTask != null) {
							deleteTask.cancel(true);
							deleteTask = null;
						}
						dismissProgressDialog();
						String lbl_status = UiHelper.getLicenseStatusMessage(licstatus);
						UiHelper.showToast(lbl_status, 1);
					}
				}
				break;
			}

			default:
				result = 3;
				break;
		}
		return result;

	}

	public final void beginSync() {
		// For each index whose count is zero or less, work starts: level tasks for 1 and 2, and
		// the finisher for 3. If all three counts are still zero or less afterwards, the stage
		// resumes; otherwise the delete task runs.
		if (BackupSchedule.getItemCount(1) <= 0) {
			new BackupLevelTask(1).start();
		}
		if (BackupSchedule.getItemCount(2) <= 0) {
			new BackupLevelTask(2).start();
		}
		if (BackupSchedule.getItemCount(3) <= 0) {
			BackupFinisher contactBackupFinisher = new BackupFinisher();
			BackupFinisher.run();
		}
		if (BackupSchedule.getItemCount(3) <= 0
				&& BackupSchedule.getItemCount(2) <= 0
				&& BackupSchedule.getItemCount(1) <= 0) {
			resumeStage();
		} else {
			deleteTask = new DeleteTask(this).execute();
		}

	}

	public final void showProgressDialog(String lable) {
		try {
			// The dialog is created on demand and reused until dismissProgressDialog clears it. It
			// cannot be cancelled by the user.
			if (progressDialog == null) {
				progressDialog = new ProgressDialog2(this);
			}
			progressDialog.setMessage(lable);
			progressDialog.setCancelable(false);
			progressDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
			Logger.logError("BACKUP", e.getMessage(), e);
		}

	}

	@Override
	public void finalize() {

	}

	@Override
	public void finish() {
		// The dialog is dismissed here too, so it does not stay open once the activity finishes.
		super.finish();
		dismissProgressDialog();
	}

	public final void dismissProgressDialog() {
		try {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
				// Clearing the reference means the next showProgressDialog creates a new dialog.
				progressDialog = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			Logger.logError("BACKUP", e.getMessage(), e);
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only the result of the delete confirmation is handled. On OK when canProceed is false,
		// the early return keeps the flag set. OK with canProceed true, cancel, and any other code
		// all clear the flag.
		if (awaitingDeleteResult) {
			switch (resultCode) {
			case Activity.RESULT_OK:
				currentStage = 4;

				BackupController
						.setCurrentStage(4);

				if (BackupController.canProceed()) {
					resumeStage();
					break;
				}
				return;

			case Activity.RESULT_CANCELED:
				currentStage = 1;
				break;
			}

			awaitingDeleteResult = false;
		}
	}

	@Override
	public void onBackPressed() {
		// Back leaves the screen only from the first-time or existing-backup layouts. A result
		// layout goes back to the idle layout, and during progress the key is ignored.
		if (stage == BackupStage.BACKUP_FIRSTTIME
				|| stage == BackupStage.EXISTING_BACKUP)
			super.onBackPressed();
		if (stage == BackupStage.BACKUP_FAILED
				|| stage == BackupStage.BACKUP_SUCCESS
				|| stage == BackupStage.RESTORE_BACKUP_FAILED
				|| stage == BackupStage.RESTORE_BACKUP_SUCCESS
				|| stage == BackupStage.DELETE_BACKUP_FAILED
				|| stage == BackupStage.DELETE_BACKUP_SUCCESS) {
			resetLayout();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.backuprestore);
		setTitle(R.string.title_backup);

		progressLayout = findViewById(R.id.backup_progress_layout);
		firstTimeLayout = findViewById(R.id.backup_first_time);
		existingBackupLayout = findViewById(R.id.backup_existing_layout);
		completedLayout = findViewById(R.id.backup_interrupted_completed_layout);

		progressBar = (ProgressBar) findViewById(R.id.pbBackupProgress);
		progressBar.setProgress(0);

		optionsMenu = new OptionsMenu(this, this);
		if (OptionsMenu.isAutoShow()) {
			showOptionsMenu();
		}
		// These registrations are undone in onDestroy, so the two must stay paired.
		EventDispatcher.getInstance().register(this, 0);
		// Event 38 tells of a licence status change.
		AppController.getInstance().registerListener(38, this, 0);
		BackupController.attach(this);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventDispatcher.getInstance().unregister(this, 0);
		AppController.getInstance().unregisterListener(38, this, 0);
	}

	@Override
	public final boolean onItemSelect(com.bratavio.platform.ui.MenuItem item) {
		// The user has selected a menu item (from the "popup"
		// optionsMenu), close the optionsMenu.
		if (optionsMenu.isShowing()) {
			optionsMenu.dismiss();
		}

		// Once the optionsMenu has been closed, we can process the
		// selected menu item.
		switch (item.getId()) {
		// Restore sets stage 3 in both places before canProceed is checked, and then starts the
		// task.
		case 18:
			currentStage = 3;
			BackupController
					.setCurrentStage(3);

			if (BackupController.canProceed())
				startBackupTask();

			break;

		case 19:
			// If the user clicked the delete button, she should be
			// asked to confirm the action.
			ActivityActions
					.showConfirmDialog(this, getString(R.string.lbl_delete),
							getString(R.string.msg_sure_delete_backup),
							getString(R.string.btn_yes),
							getString(R.string.btn_no));
			// Tells onActivityResult that the next result belongs to this delete confirmation.
			awaitingDeleteResult = true;
			break;

		}

		return false;

	}

	public final void onDeleteConfirmed() {
		// Resumes whatever stage is current, which is 4 after a confirmed delete.
		resumeStage();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;

		// Check if the user has requested the options menu to dismissed.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && optionsMenu.isShowing()) {
			optionsMenu.dismiss();
			result = true;
		}
		// Process other key events normally.
		else {
			result = super.onKeyDown(keyCode, event);
		}

		return result;
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Dismiss the optionsMenu if it is visible.
		optionsMenu.dismiss();
		visible = false;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Display the optionsMenu only on the first-time and existing backup
		// screens.
		if (stage == BackupStage.EXISTING_BACKUP
				|| stage == BackupStage.BACKUP_FIRSTTIME) {
			return showOptionsMenu();
		}
		return true;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The activity attaches to the controller before refreshStage reads and shows the
		// controller's current stage.
		BackupController.attach(this);
		visible = true;
		Logger.log("BACKUP", Log.DEBUG, "CURRENT_STAGE" + currentStage);
		refreshStage();

	}

}
