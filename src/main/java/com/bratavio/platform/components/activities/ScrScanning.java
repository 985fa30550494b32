/*
 * Shows the progress and then the results of a scan run by the shared ScanEngine. onCreate reads
 * the scan type from the intent and saves whether external storage was mounted for scan types 2
 * and 3. It then takes a partial wake lock and calls refreshUi, which starts the engine when it is
 * at status 10. refreshUi schedules a 200 ms timer whose task posts to refreshHandler, and it
 * draws one of three ScanState views, leaving showScanResults to fill in the counts. Stopping is a
 * two-step exchange: onClick starts PauseScanTask and a confirm dialog, and onActivityResult then
 * starts StopScanTask or ResumeScanTask. scanPending is static, so it is shared by every instance
 * of this screen.
 */
package com.bratavio.platform.components.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bratavio.core.scan.ScanEngine;
import com.bratavio.core.ExternalMediaReceiver;
import com.bratavio.core.EnginePathProvider;
import com.bratavio.core.ScanReport;
import com.bratavio.core.threat.ThreatInfo;
import com.bratavio.core.threat.ThreatManager;
import com.bratavio.platform.R;
import com.bratavio.platform.data.ReportExtras;
import com.bratavio.platform.data.ReportStore;
import com.bratavio.platform.dialogs.ActivityActions;
import com.bratavio.platform.dialogs.ProgressDialogs;
import com.bratavio.platform.ui.ViewStyler;
import com.bratavio.platform.util.ThreatBundleCodec;
import com.bratavio.platform.utils.DeviceOrientation;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Screen to show the scanning status
 */
public class ScrScanning extends Activity implements View.OnClickListener{

	/**
	 *  Layout reference
	 */
	private int layoutMode = -1;  // Real values start from 1, so the first refresh always calls setContentView.
	/**
	 * Scanning otpion selected by the user e.g. Quick Scan, Full Scan etc
	 */
	private int scanType;
	/**
	 * Whether a new scan may still be started from this screen
	 */
	private static boolean scanPending = true;
	/**
	 * Flag read from the "return" extra; when set, no new scan is started
	 */
	private boolean returnedFromScan;
	/**
	 * State variable for scanning state
	 */
	ScanState scanState;
	/**
	 * TextViews for various status labels
	 */
	private TextView actionTaken,actionNeeded,actionNeeded2,interruptedText;
	/**
	 * TextView
	 */
	TextView numberFilesScanned,resultText;
	/**
	 * String objects for threat status message
	 */
	String foundText,threatTextOne, threatTextTwo;
	/**
	 * Button object
	 */
	private Button bottomButton;
	/**
	 * ProgressBar object
	 */
	ProgressBar progressBar;
	/**
	 * Timer object
	 */
	Timer pollTimer;
	/**
	 * ScanEngine object
	 */
	ScanEngine scanEngine;
	/**
	 * Wake lock held while the scan is running
	 */
	private PowerManager.WakeLock wakeLock;
	
	/**
	 * Boolean flag for detecting scan stopped by user
	 */
	boolean awaitingStopConfirm = false;
	/**
	 * Set when the user confirms a stop, or when the engine is at status 40 at creation; in the
	 * interrupted state it makes refreshUi only update the results until the engine is back at
	 * status 10.
	 */
	boolean stopRequested = false;

	/**
	 * Refreshes layout based on the scan state
	 */
	final void refreshUi() {
		// Called from onCreate, onResume, onConfigurationChanged and onActivityResult; any
		// exception is caught and printed, so a missing view leaves the screen partly updated
		// instead of ending the activity.
		try{
			// Choose appropriate layout based on orientation
			int newLayout = DeviceOrientation.getOrientation();
			// Both orientations inflate the same layout, but layoutMode also picks the portrait or
			// landscape image below; views are looked up again after each inflate, so no stale
			// references survive a rotation.
			if (newLayout != layoutMode) {
				if (newLayout == 1) {
					setContentView(R.layout.scanning);
				} else if (newLayout == 2) {
					setContentView(R.layout.scanning);
				}
				layoutMode = newLayout;
			}
			
			// Add appropriate text to Title bar
			switch (scanType){
			case 1:
				setTitle(getString(R.string.title_quick_scan));
				break;
			case 2:
				setTitle(getString(R.string.title_full_scan));
				break;
			case 3:
				setTitle(getString(R.string.title_scan_memory_card));
				break;
			default:
				break;
			}
			
			// onCreate sets scanState before the first call, so the switch always has a value.
			switch (scanState) {
				case scanning_completed:
					// Release wake-lock
										
					scanPending = true; 
					
					// scanPending was set back to true just above, so a later opening of this
					// screen may start a new scan.
					releaseWakeLock();
					
					// Display "Scanning Complete" screen
					findViewById(R.id.scanning_interrupted_completed_layout).setVisibility(View.VISIBLE);
					findViewById(R.id.scanning_now_layout).setVisibility(View.GONE);
					if (layoutMode == 1) {
						findViewById(R.id.scanning_interrupted_completed_image).setBackgroundResource(R.drawable.ic_ui_complete);
					} else if (layoutMode == 2) {
						findViewById(R.id.scanning_interrupted_completed_image).setBackgroundResource(R.drawable.ic_ui_complete_l);
					}
					TextView completeResTxt = (TextView) findViewById(R.id.scanning_interrupted_completed_text);
					completeResTxt.setText(getString(R.string.lbl_scanning_completed));
					completeResTxt.setTextColor(getResources().getColor(R.color.build_color_heading));
					showScanResults();
					break;
				case scanning_interupted:
					scanPending = true; 
					// Once a stop has finished (status 10), the timer and the stopping dialog are
					// cleared and the interrupted view is drawn; before that, a requested stop
					// only refreshes the counts and leaves the layouts as they are.
					if(scanEngine.getStatus() == 10){
						// Dialog "Stopping " dismissed
						if (pollTimer != null) {
							pollTimer.cancel();
							pollTimer = null;
						}
						progressBar = null;
						stopRequested = false;
						ProgressDialogs.dismiss(ScrScanning.this);
					} else if (stopRequested) {
						showScanResults();
						break;
					}
					
					// Release wake-lock
					releaseWakeLock();

					// Display "Scanning Interrupted" screen
					findViewById(R.id.scanning_interrupted_completed_layout).setVisibility(View.VISIBLE);
					findViewById(R.id.scanning_now_layout).setVisibility(View.GONE);
					if (layoutMode == 1) {
						findViewById(R.id.scanning_interrupted_completed_image).setBackgroundResource(R.drawable.ic_ui_interrupted);
					} else if (layoutMode == 2) {
						findViewById(R.id.scanning_interrupted_completed_image).setBackgroundResource(R.drawable.ic_ui_interrupted_l);
					}
					interruptedText=(TextView) findViewById(R.id.scanning_interrupted_completed_text);
					interruptedText.setText(getString(R.string.lbl_scanning_interrupted));
					interruptedText.setTextColor(getResources().getColor(R.color.build_color_heading));
					showScanResults();
					break;
				case scanning:
					// Display "Scanning Now" screen					
					findViewById(R.id.scanning_now_layout).setVisibility(View.VISIBLE);
					findViewById(R.id.scanning_interrupted_completed_layout).setVisibility(View.GONE);

					// Starting needs all three checks: a static scanPending, no "return" extra,
					// and engine status 10; clearing the static flag keeps later refreshes or
					// another instance from starting a second scan until a completed or
					// interrupted view sets it back.
					if (scanPending && !returnedFromScan && scanEngine.getStatus() == 10) {
						scanEngine.startScan(scanType);
						scanPending = false;
					}

					progressBar = (ProgressBar) findViewById(R.id.scanning_image);
					progressBar.setProgress(scanEngine.getProgress());
					// The timer is created only once; it fires at a fixed 200 ms rate with no
					// delay, and its thread only sends message 0 to refreshHandler instead of
					// touching views itself.
					if (pollTimer == null) {
						pollTimer = new Timer();
						pollTimer.scheduleAtFixedRate(new ScanPollTask(), (long) 0, (long) 200);
					}	
					String temp;
			
					// While scanning, the count adds resolved and pending-action threats;
					// showScanResults adds resolved and unresolved instead. For example, 2
					// resolved and 1 pending shows 3, with the plural form picked for 3.
					int threat = scanEngine.getResolvedCount() + scanEngine.getPendingActionCount();
					
					temp = String.format(getString(R.string.lbl_threats_found), threat,getResources().getQuantityString(R.plurals.threat, threat));
					
					numberFilesScanned = (TextView)  findViewById(R.id.number_files_scanned);  
					numberFilesScanned.setTextColor(getResources().getColor(R.color.white));
					
					resultText = (TextView) findViewById(R.id.result_text);	
					resultText.setTextColor(getResources().getColor(R.color.build_color_heading));
					resultText.setText(temp);

					actionTaken =(TextView) findViewById(R.id.action_taken);
					actionNeeded =(TextView) findViewById(R.id.action_needed);
					actionNeeded2 =(TextView) findViewById(R.id.action_needed_2);
					
					actionTaken.setVisibility(View.GONE);
					actionNeeded.setVisibility(View.GONE);
					actionNeeded2.setVisibility(View.GONE);
					bottomButton = (Button) findViewById(R.id.button_scanning_bottom);
					// During a scan the bottom button reads Stop and sends clicks to onClick,
					// which begins the pause-and-confirm exchange.
					bottomButton.setText(getString(R.string.lbl_stop));
					bottomButton.setOnClickListener(this);
					ViewStyler.styleButton(bottomButton);
					break;
			}
		}catch(Resources.NotFoundException e){
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * Launches the given activity with the current threat list
	 * @param cls Class to be launched
	 */
	private void launchActivity(Class<?> cls) {
		// Pass the current threat list to the launched activity
		Intent intent = new Intent(ScrScanning.this, cls);
		// The threats are packed through ThreatBundleCodec under the key that ScrThreatList reads.
		Bundle threatList = ThreatBundleCodec.toBundle(scanEngine.getThreats());
		intent.putExtra(ScrThreatList.threatBundleKey, threatList);
		startActivity(intent);
	}
	
	/**
	 * Shows the scan results after the scanning is completed or intrrupted. 
	 */
	private void showScanResults() {
		try{
			// Scanned files and apps are counted together; for example, 120 files and 30 apps show
			// 150, with the plural form picked for 150.
			int totalFiles = this.scanEngine.getScannedFileCount() + this.scanEngine.getScannedAppCount();
			String filesText = String.format(getString(R.string.lbl_files_scanned), totalFiles,getResources().getQuantityString(R.plurals.file, totalFiles));
			
			int threat = this.scanEngine.getResolvedCount() + this.scanEngine.getUnresolvedCount();
			String threatsText = String.format(getString(R.string.lbl_threats_found), threat,getResources().getQuantityString(R.plurals.threat, threat));

			numberFilesScanned = (TextView)  findViewById(R.id.number_files_scanned);  
			numberFilesScanned.setTextColor(getResources().getColor(R.color.white));  
			numberFilesScanned.setVisibility(View.VISIBLE);
			resultText = (TextView) findViewById(R.id.result_text);	
			resultText.setTextColor(getResources().getColor(R.color.build_color_heading));
			resultText.setVisibility(View.VISIBLE);
			actionTaken =(TextView) findViewById(R.id.action_taken);
			actionTaken.setTextColor(getResources().getColor(R.color.build_color_heading));
			actionTaken.setVisibility(View.VISIBLE);
			actionNeeded =(TextView) findViewById(R.id.action_needed);
			actionNeeded.setTextColor(getResources().getColor(R.color.build_color_heading));
			actionNeeded2 =(TextView) findViewById(R.id.action_needed_2);
			actionNeeded2.setTextColor(getResources().getColor(R.color.build_color_heading));
			
			actionNeeded.setVisibility(View.GONE);
			actionNeeded2.setVisibility(View.GONE);

			bottomButton = (Button) findViewById(R.id.button_scanning_bottom);
			// With no resolved and no unresolved threats, the button is hidden and the threat line
			// becomes the no-threats text; otherwise the button label follows the pending count,
			// and onClick uses the same count to choose the next screen.
			if (scanEngine.getResolvedCount() <= 0 && scanEngine.getUnresolvedCount() <= 0) {
				bottomButton.setVisibility(View.GONE);
				threatsText = getString(R.string.lbl_no_threats_found);
			} else {
				if (scanEngine.getPendingActionCount() > 0) {
					bottomButton.setText(getString(R.string.lbl_resolve_now));
				} else {
					bottomButton.setText(getString(R.string.lbl_view_details));
				}
				bottomButton.setOnClickListener(this);
				ViewStyler.styleButton(bottomButton);
			}
			resultText.setText(threatsText);

			numberFilesScanned.setText(filesText);

			// The action summary appears only when something was resolved, acted on or skipped;
			// otherwise actionTaken stays hidden.
			if(scanEngine.getResolvedCount() > 0 || scanEngine.getActedCount() > 0 || scanEngine.getSkippedCount() >0 ){
				String msg = null;
				String remainingActionString = "";
				String threatmsg = null;
				int totalRepaired = scanEngine.getResolvedCount(); 
				// The threat action chooses which count joins totalRepaired and which count is
				// shown as still needing action. For example, with action 2, 1 resolved, 3 acted
				// and 2 skipped, the result is 4 with the deleted label, plus a line for 2 with
				// the skipped label. Any other value keeps the resolved count with an empty label.
				switch (scanEngine.getThreatAction()) {

				// Resolved Action - Ignored
				case 0:
					remainingActionString = getString(R.string.lbl_skiped);
					totalRepaired += scanEngine.getSkippedCount();
					int needDeletion = scanEngine.getActedCount();
					String deleteStr = getString(R.string.lbl_repaired);
					if (needDeletion > 0) {
						actionNeeded.setVisibility(View.VISIBLE);
						threatmsg = String.format(getString(R.string.lbl_threats_acted), needDeletion, getResources().getQuantityString(R.plurals.threat, needDeletion) , deleteStr);
						actionNeeded.setText(threatmsg);
					} else {
						actionNeeded.setVisibility(View.GONE);
					}
					break;

					// Resolved Action - Deleted
				case 2 :
					remainingActionString = getString(R.string.lbl_deleted);
					totalRepaired += scanEngine.getActedCount();
					int needQuarantine = scanEngine.getSkippedCount();
					String quarantineStr = getString(R.string.lbl_skiped);
					if (needQuarantine > 0) {
						actionNeeded.setVisibility(View.VISIBLE);
						threatmsg = String.format(getString(R.string.lbl_threats_acted), needQuarantine, getResources().getQuantityString(R.plurals.threat, needQuarantine) , quarantineStr);
						actionNeeded.setText(threatmsg);
					} else {
						actionNeeded.setVisibility(View.GONE);
					}
					break;

				case 4 :
					remainingActionString = getString(R.string.lbl_skiped);
					totalRepaired += scanEngine.getSkippedCount();
					int needRepair = scanEngine.getActedCount();
					String repairStr = getString(R.string.lbl_repaired);
					if (needRepair > 0) {
						actionNeeded.setVisibility(View.VISIBLE);
						threatmsg = String.format(getString(R.string.lbl_threats_acted), needRepair, getResources().getQuantityString(R.plurals.threat, needRepair) , repairStr);
						actionNeeded.setText(threatmsg);
					} else {
						actionNeeded.setVisibility(View.GONE);
					}
					break;

				// Reuses needQuarantine and quarantineStr declared in case 2, which is allowed
				// because all cases share one block scope; it differs from case 2 only in the
				// label.
				case 1:
					remainingActionString = getString(R.string.lbl_repaired);
					totalRepaired += scanEngine.getActedCount();
					needQuarantine = scanEngine.getSkippedCount();
					quarantineStr = getString(R.string.lbl_skiped);
					if (needQuarantine > 0) {
						actionNeeded.setVisibility(View.VISIBLE);
						threatmsg = String.format(getString(R.string.lbl_threats_acted), needQuarantine, getResources().getQuantityString(R.plurals.threat, needQuarantine) , quarantineStr);
						actionNeeded.setText(threatmsg);
					} else {
						actionNeeded.setVisibility(View.GONE);
					}
					break;
				}

				if (totalRepaired > 0) {
					msg = String.format(getString(R.string.lbl_threats_acted), totalRepaired, getResources().getQuantityString(R.plurals.threat, totalRepaired) , remainingActionString);
					actionTaken.setVisibility(View.VISIBLE);
					actionTaken.setText(msg);
				}else{
					actionTaken.setVisibility(View.GONE);
				}
			}
			else {
				actionTaken.setVisibility(View.GONE);
			}

			// actionNeeded2 was hidden above, so it appears only when some threats still need
			// action.
			if (scanEngine.getPendingActionCount() > 0) {
				int pending = scanEngine.getPendingActionCount();
				String pendingStr = String.format(getString(R.string.lbl_threat_require_action), pending, getResources().getQuantityString(R.plurals.threat, pending));
				actionNeeded2.setVisibility(View.VISIBLE);
				actionNeeded2.setText(pendingStr);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Releases the wake lock on the scanning screen, which allows the device to go into sleep
	 */
	private void releaseWakeLock() {
		// The lock is released from the completed and interrupted views and from onDestroy; the
		// isHeld check keeps a later call from releasing a lock that is no longer held.
		if ( (wakeLock != null) && (wakeLock.isHeld())) {
			wakeLock.release();
		}
	}

	/**
	 * Opens the report of the last scan in a {@link ScrDetailedScanReport}.
	 */
	private void openScanReport(){
		try {
			// The report is looked up by the engine's report id; a null result means it is gone,
			// and the user sees a toast instead.
			int reportId = scanEngine.getReportId();
			ScanReport report = ReportStore.getInstance().getReport(reportId);
			if (report != null) {
				// Show report
				Intent scanReportIntent = new Intent(ScrScanning.this, ScrDetailedScanReport.class);
				scanReportIntent.putExtras(ReportExtras.toExtras(report));
				// Request code 0; onActivityResult ignores every result unless awaitingStopConfirm
				// is set.
				startActivityForResult(scanReportIntent, 0);
			} else {
				// Show Toast for "Report Not Found"
				Toast.makeText(ScrScanning.this, R.string.msg_report_already_deleted, Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the state to show once the scan has ended. A scan that started with the
	 * external memory available counts as interrupted if that memory is gone now.
	 */
	ScanState getFinishedScanState() {
		ScanState state;
		// A requested stop keeps the current state. Otherwise the flag saved in onCreate is read
		// (true when missing) and removed, so it is used only once. A false flag gives completed.
		// A true flag gives completed only if storage is still mounted and ExternalMediaReceiver
		// is not in state 1; otherwise it gives interrupted.
		if (stopRequested) {
			state = scanState;
		} else {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
			boolean externalAtStart = prefs.getBoolean("scan_initial_external_memory_state", true);
			prefs.edit().remove("scan_initial_external_memory_state").commit();
			state = !externalAtStart ? ScanState.scanning_completed
					: EnginePathProvider.isExternalStorageMounted() && ExternalMediaReceiver.getState() != 1 ? ScanState.scanning_completed
					: ScanState.scanning_interupted;
		}
		return state;
	}
	
	@Override
	protected void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {
		// Dialog result handler for confirmation of task abortion
		if (awaitingStopConfirm) {
			// The result comes from the confirm dialog. On OK, stopRequested is set before
			// refreshUi, so the interrupted branch shows only results while StopScanTask runs. On
			// cancel, the button is enabled again and ResumeScanTask runs. The flag is cleared
			// whatever the result.
			switch (resultCode) {
			case Activity.RESULT_OK:
				Thread task = new Thread(new StopScanTask(this));
				task.start();
				stopRequested = true;
				ProgressDialogs.show(ScrScanning.this, getString(R.string.lbl_stopping_scan));
				this.scanState = ScanState.scanning_interupted;
				refreshUi();
				break;
			case Activity.RESULT_CANCELED:
				// User resumed task; clean up and resume
				this.bottomButton.setClickable(true);
				task = new Thread(new ResumeScanTask(this));
				task.start();
				break;
			default:
				break;
			}
			awaitingStopConfirm = false;
		}
	}

	@Override
    public void onBackPressed() {  
		// When leaving with a non-empty threat list, event 31 is sent to ThreatManager with the
		// engine's threats before the default back handling runs.
		ThreatInfo[] threatList = scanEngine.getThreats();
		
		if(threatList != null && threatList.length > 0) {
			ThreatManager.getInstance().sendEvent(31, scanEngine.getThreats());
		}
		
		super.onBackPressed();  
	}

	/**
	 * @see View.OnClickListener#onClick(View)
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {		
			case R.id.button_scanning_bottom:
				// React based on scanning state
				switch (this.scanState) {
					// The button is disabled until a cancel result in onActivityResult enables it
					// again.
					case scanning:
						// Scanning was running. Stop it.
						bottomButton.setClickable(false);
						Thread task = new Thread(new PauseScanTask(this));
						task.start();
						awaitingStopConfirm = true;

						// Show confirmation dialog and return
						ActivityActions.showConfirmDialog(ScrScanning.this, 
								getString(R.string.title_stop_scan),
								getString(R.string.msg_sure_stop),
								getString(R.string.btn_yes),
								getString(R.string.btn_no));
						break;
					case scanning_completed:
						bottomButton.setClickable(true);
			
						// Show next level UI
						if (scanEngine.getPendingActionCount() > 0) {
							launchActivity(ScrThreatList.class);
						} else {
							openScanReport();
						}
						break;
					case scanning_interupted:
						bottomButton.setClickable(true);
				
						// Show next level UI
						if (scanEngine.getPendingActionCount() > 0) {
							launchActivity(ScrThreatList.class);
						} else {
							openScanReport();		
						}
						break;
				}
				break;
		}
	}


	/**
	 * @see Activity#onConfigurationChanged(Configuration)
	 */
	@Override
	public void onConfigurationChanged(final Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Refresh associated UI
		refreshUi();
	}

	/**
	 * @see android.app.Activity#onCreate(Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Get the view mode and scan type
		Bundle extras = this.getIntent().getExtras();
		// The launching intent must carry extras: the scan type comes from "EXTRA", and "return"
		// is false when it is absent.
		final int fetchedScanType = extras.getInt("EXTRA");
		this.scanEngine =  ScanEngine.getInstance();
		this.scanType = fetchedScanType;
		this.returnedFromScan = extras.getBoolean("return");
		this.scanState = ScanState.scanning;
		
		
		boolean isExternal = false;
		// Only types 2 and 3 count as external, and they store true only if storage is mounted
		// now; type 1 always stores false, so getFinishedScanState reports completed for it.
		switch (this.scanType) {
			case 2:
			case 3:
				isExternal = true;
				break;
			default:
				break;
		}
		if (isExternal) {
			isExternal = EnginePathProvider.isExternalStorageMounted();
		}
		PreferenceManager
		.getDefaultSharedPreferences(this).edit()
		.putBoolean("scan_initial_external_memory_state", isExternal)
		.commit();
		
		
		
		// Acquire lock to keep the device awake during the scan
		final PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// A partial lock keeps the CPU running while the screen may turn off; it has no timeout
		// and relies on releaseWakeLock.
		wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "ScrScanning");
		wakeLock.acquire();
		
		// Refresh UI (also starts scanning)
		refreshUi();
		
		foundText = (String) getString(R.string.lbl_found);
		threatTextOne = getResources().getQuantityString(R.plurals.threat, 1);
		threatTextTwo = getResources().getQuantityString(R.plurals.threat, 2);
		
		// Dialog result handler for confirmation of task abortion
		awaitingStopConfirm = (scanEngine.getStatus() == 30);
		if (awaitingStopConfirm) {
			// Show confirmation dialog and return
			ActivityActions.showConfirmDialog(ScrScanning.this, 
					getString(R.string.title_stop_scan),
					getString(R.string.msg_sure_stop),
					getString(R.string.btn_yes),
					getString(R.string.btn_no));
		}
		
		// Show other requisite dialogs and screens based on state of ScanEngine
		stopRequested = (scanEngine.getStatus() == 40);
		// This runs after the first refreshUi has already drawn the scanning view, so the
		// interrupted state shows from the next refresh onward.
		if (stopRequested) {
			// Hide current screen and show "stopping" dialog
			this.scanState = ScanState.scanning_interupted;		
			ProgressDialogs.show(ScrScanning.this, getString(R.string.lbl_stopping_scan));
		}
	}

	/**
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Stop polling
		if (pollTimer != null) {
			pollTimer.cancel();
			pollTimer = null;
		}

		// Release CPU time-lock
		releaseWakeLock();
	}

	/**
	 * @see Activity#onKeyDown(int, KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back is consumed while scanning; in other states the case falls through to default
			// with no break and reaches the default handling, which leads to onBackPressed.
			if (this.scanState == ScanState.scanning) {
				return true;
			}
		default:
			return super.onKeyDown(keyCode, event);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();

		// Refresh UI
		refreshUi();
	}
	
	/**
	 * Each instance gets its own handler built with this activity; ScanPollTask posts to it.
	 */
	public Handler refreshHandler = new RefreshHandler(this);

	/**
	 * Asks refreshHandler for a refresh on each tick of pollTimer.
	 */
	final class ScanPollTask extends TimerTask {
		@Override
		public void run() {
			refreshHandler.sendEmptyMessage(0);
		}
	}

}
