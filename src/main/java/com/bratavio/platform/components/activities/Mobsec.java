/*
 * Dashboard activity that shows an overall status panel and one status row per protection feature,
 * each row getting a numeric status from device support and license checks. onResume gates entry:
 * first the license agreement (or a dialog when a related app is installed), then a device-admin
 * request, and only when no admin request was started does it build the dashboard and register for
 * messages. Taps on rows, menu items and the panel open screens; protected screens first launch a
 * secret-code validation activity for result, and onActivityResult opens the target when RESULT_OK
 * comes back. State shared across these steps: pendingScreenExtra, finishAfterResult and the
 * static flags adminRequested and resultPending.
 */
package com.bratavio.platform.components.activities;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.bratavio.core.service.EventRegistry;
import com.bratavio.core.FeatureFlags;
import com.bratavio.core.LicenseChecker;
import com.bratavio.core.device.DeviceState;
import com.bratavio.core.service.LicenseManager;
import com.bratavio.core.service.MessageListener;
import com.bratavio.platform.DialogHelper;
import com.bratavio.platform.Main;
import com.bratavio.platform.R;
import com.bratavio.core.AdminController;
import com.bratavio.platform.dialogs.PirateDialog;
import com.bratavio.platform.common.StringResources;
import com.bratavio.platform.security.SecuritySettings;
import com.bratavio.platform.ui.ItemSelectListener;
import com.bratavio.platform.ui.MenuItem;
import com.bratavio.platform.ui.MenuListener;
import com.bratavio.platform.ui.OptionsMenu;
import com.bratavio.platform.ui.StatusInfo;
import com.bratavio.platform.ui.StatusItem;
import com.bratavio.platform.ui.StatusList;
import com.bratavio.platform.ui.UiHelper;
import com.bratavio.platform.ui.ViewStyler;

import java.util.List;

public class Mobsec extends Activity implements View.OnClickListener, MessageListener, MenuListener, ItemSelectListener {
	/**
	 * Static, so it survives a new instance of the activity. Set when onResume launches the
	 * device-admin request with code 50, and cleared in onCreate and on any result for code 50.
	 * While true, onResume skips dashboard setup and listener registration.
	 */
	private static boolean adminRequested = false;

	/**
	 * This activity, used as the context for ServiceTabBar intents in setupDashboard and as the
	 * listener passed to both register and unregister calls.
	 */
	Mobsec self;

	private OptionsMenu optionsMenu;
	private StatusList statusList;
	private DashboardResources dashboardResources;

	private LicenseChecker licenseChecker;
	private LicenseManager licenseManager;

	private ImageView statusIcon;
	private ImageView arrowView;
	private View statusPanel;

	/**
	 * Overall status code read from UiHelper.getStatusInfo, -1 until then. openStatusScreen maps
	 * it to a screen, and 2006 makes every click and selection handler run the pending action
	 * instead.
	 */
	private int currentStatus = -1;

	/**
	 * Tab indices given to statusList.addItem and used with getItem to find rows again. The
	 * call-block and SMS-block values 0 and 1 match the deep-link data strings "0" and "1" handled
	 * in setupDashboard.
	 */
	private int tabCallBlock = 0;
	private int tabSmsBlock = 1;
	private int tabAntitheft = 2;
	private int tabVirusProtection = 3;
	private int tabBackup = 4;
	private int tabWebSecurity = 5;
	/**
	 * True when a deep link in setupDashboard launched validation for result; onActivityResult
	 * then finishes this activity first, whatever the result.
	 */
	private boolean finishAfterResult;

	/**
	 * Row status codes: On and Off for each feature, Count when blocked items exist, 1000 when the
	 * device lacks the feature. The methods below compare against the same numbers written as
	 * literals.
	 */
	public final int statusCallBlockOn = 0;
	public final int statusCallBlockOff = 1;
	public final int statusCallBlockCount = 2;
	public final int statusSmsBlockOn = 3;
	public final int statusSmsBlockOff = 4;
	public final int statusSmsBlockCount = 5;
	public final int statusAntitheftOn = 6;
	public final int statusAntitheftOff = 7;
	public final int statusVirusProtectionOn = 8;
	public final int statusVirusProtectionOff = 9;
	public final int statusWebSecurityOn = 10;
	public final int statusWebSecurityOff = 11;
	public final int statusBackupOn = 12;
	public final int statusBackupOff = 13;
	public final int statusSettings = 14;
	public final int statusLast = 15;
	public final int statusUnavailable = 1000;
	/**
	 * requestAgreement is the request code for ScrAgreement; the two dialog ids are passed to
	 * PirateDialog.show and compared with requestCode and the "dialogId" extra in
	 * onActivityResult.
	 */
	private final int requestAgreement = 100;
	private final int dialogPirated = 31;
	private final int dialogDeviceAdmin = 32;

	/**
	 * The agreement key gates everything past onResume; the backup key decides whether the
	 * backup-off row shows dialog 34 first; the admin key is stored when the user declines device
	 * admin.
	 */
	private String prefLicenseKey = "PREF_LICENSE_AGREED";
	private String prefBackupKey = "PREF_BACKUP_SETUP";
	private String prefAdminKey = "PREF_DEVICE_ADMIN";
	/**
	 * Set when the agreement is accepted; a later successful admin result (code 50) consumes it to
	 * open ScrActivationHome.
	 */
	boolean activationPending = false;
	/**
	 * "LoadScreen" extra for the next validation launch; startActivityForResultIfNotCurrent
	 * attaches it and resets it so it applies to one launch only.
	 */
	private String pendingScreenExtra = null;
	/**
	 * Set after a secret code is accepted so that further startOrValidate calls skip validation
	 * and open the screen directly; cleared in onResume and onDestroy.
	 */
	public static boolean resultPending = false;

	/**
	 * Passes the tab index as URI text, so 0 becomes the URI "0", the same form as the deep-link
	 * data handled in setupDashboard.
	 */
	private void startServiceTab(int menuItem) {
		Intent intent = new Intent(this, ServiceTabBar.class);
		intent.setData(Uri.parse(new StringBuilder(String.valueOf(menuItem)).toString()));
		startActivity(intent);
	}

	/**
	 * Goes straight to fallbackClass when no secret code is set, it is disabled, or resultPending
	 * is true; otherwise launches validateClass for result, and onActivityResult maps requestCode
	 * to the target screen.
	 */
	private void startOrValidate(int requestCode, Class validateClass, Class fallbackClass) {
		if (!licenseManager.isSecretCodeSet() || !licenseManager.isSecretCodeEnabled() || resultPending) {
			startActivityIfNotCurrent(fallbackClass);
		} else {
			startActivityForResultIfNotCurrent(validateClass, requestCode);
		}
	}

	/**
	 * Does nothing when target is this activity's own class, so the dashboard never stacks a copy
	 * of itself.
	 */
	private void startActivityIfNotCurrent(Class target) {
		if (getClass() != target) {
			Intent installUserApkIntent = new Intent(getApplicationContext(), target);
			startActivity(installUserApkIntent);
		}
	}

	private void startActivityForResultIfNotCurrent(Class target, int requestCode) {
		if (getClass() != target) {
			Intent intent = new Intent(getApplicationContext(), target);

			if (pendingScreenExtra != null) {
				intent.putExtra("LoadScreen", pendingScreenExtra);
			}

			// Only reached when a launch happens, so a skipped launch keeps the extra for the next
			// one.
			pendingScreenExtra = null;
			startActivityForResult(intent, requestCode);
		}
	}

	/**
	 * Status 1000 if feature 4 is unsupported, 1 if it is not licensed, else 0, raised to 2 when
	 * the blocked-call count is positive. Example: supported, enabled, 3 blocked calls gives
	 * status 2 with count 3; the count stays -1 whenever the firewall is off.
	 */
	final void refreshCallBlockItem() {
		int status = 0;
		boolean fsCallFirewall;

		if (DeviceState.isFeatureSupported(4)) {
			fsCallFirewall = licenseChecker.isFeatureEnabled(4);
			Log.i("Item", "Calblock".concat(String.valueOf(fsCallFirewall)));
			if (!fsCallFirewall) {
				status = 1;
			}
		} else {
			fsCallFirewall = false;
			status = 1000;
		}
		int totalCalls = -1;
		if (fsCallFirewall) {
			totalCalls = DialogHelper.getBlockedCallCount();
		}
		int newStatus;
		if (status == 0 && totalCalls > 0) {
			newStatus = 2;
		} else {
			newStatus = status;
		}

		int icon;
		if (fsCallFirewall) {
			icon = dashboardResources.callBlockOnIcon;
		} else {
			icon = dashboardResources.callBlockOffIcon;
		}

		statusList.addItem(newStatus, dashboardResources.callBlockTitle, icon, tabCallBlock).setCount(totalCalls);
	}

	/**
	 * Same branching as startOrValidate but returns true only when validation was launched for
	 * result; setupDashboard finishes at once on false because no result will come back.
	 */
	private boolean startOrValidateWithResult(int requestCode, Class validateClass, Class fallbackClass) {
		if (!licenseManager.isSecretCodeSet() || !licenseManager.isSecretCodeEnabled() || resultPending) {
			startActivityIfNotCurrent(fallbackClass);
			return false;
		} else {
			startActivityForResultIfNotCurrent(validateClass, requestCode);
			return true;
		}
	}

	/**
	 * Either feature 5 or 3 makes the row supported and either licensed turns it on: 3 on, 4 off,
	 * 5 on with a positive blocked-SMS count, 1000 unsupported. Example: feature 3 supported and
	 * licensed with 0 blocked messages gives status 3, count 0.
	 */
	final void refreshSmsBlockItem() {
		boolean smsfsAllow = false;
		boolean fsSmsFirewall = false;
		int status;

		if (DeviceState.isFeatureSupported(5) || DeviceState.isFeatureSupported(3)) {
			fsSmsFirewall = licenseChecker.isFeatureEnabled(5) || licenseChecker.isFeatureEnabled(3);
			if (fsSmsFirewall) {
				smsfsAllow = true;
			}
			if (smsfsAllow) {
				status = 3;
			} else {
				status = 4;
			}
		} else {
			status = 1000;
		}

		int smscount = -1;
		if (smsfsAllow) {
			smscount = DialogHelper.getBlockedSmsCount();
		}
		int newstatus;
		if (status == 3 && smscount > 0) {
			newstatus = 5;
		} else {
			newstatus = status;
		}

		int icon;
		if (smsfsAllow) {
			icon = dashboardResources.smsBlockOnIcon;
		} else {
			icon = dashboardResources.smsBlockOffIcon;
		}

		statusList.addItem(newstatus, dashboardResources.smsBlockTitle, icon, tabSmsBlock).setCount(smscount);
	}

	/**
	 * Acts as a toggle: after reset, a showing menu is only dismissed; otherwise five items are
	 * added, with ids matching the onMenuItemSelected switch, and shown. Always returns true,
	 * which onPrepareOptionsMenu passes on.
	 */
	private boolean populateOptionsMenu() {
		optionsMenu.reset();
		if (optionsMenu.isShowing()) {
			optionsMenu.dismiss();
		} else {
			optionsMenu.addItem(12, StringResources.getString(R.string.menu_tools)).setIcon(R.drawable.ic_menu_tools);
			optionsMenu.addItem(13, StringResources.getString(R.string.menu_reports)).setIcon(R.drawable.ic_menu_reports);
			optionsMenu.addItem(4, StringResources.getString(R.string.menu_help)).setIcon(R.drawable.ic_menu_help);
			optionsMenu.addItem(10, StringResources.getString(R.string.menu_scan)).setIcon(R.drawable.ic_menu_scan);
			optionsMenu.addItem(11, StringResources.getString(R.string.menu_settings)).setIcon(R.drawable.ic_menu_settings);
			optionsMenu.show();
		}
		return true;
	}

	private void openStatusScreen() {
		// Codes 2004, 2006 and 2013 open nothing; any unlisted code, including -1, opens
		// ScrActivationHome.
		switch (currentStatus) {
		case 2000:
			startActivityIfNotCurrent(ScrActivationHome.class);
			break;
		case 2001:
		case 2002:
			startActivityIfNotCurrent(ScrTrialToRegistered.class);
			break;
		case 2004:
		case 2006:
		case 2013:
			break;
		case 2005:
		case 2014:
			startOrValidateWithResult(8, ScrGSValidateSecretCode.class, ScrScanSettingsMainList.class);
			break;
		case 2015:
		case 2016:
			startActivityIfNotCurrent(ScrUpdate.class);
			break;
		default:
			startActivityIfNotCurrent(ScrActivationHome.class);
			break;
		}
	}

	@Override
	public final int onMessage(int msgId, Object data) {
		switch (msgId) {
		case 7:
			runOnUiThread(new OnStatusRunnable(this));
			break;
		case 8:
			runOnUiThread(new OnPolicyRunnable(this));
			break;
		case 27:
			runOnUiThread(new OnAlertRunnable(this));
			break;
		}
		return 0;
	}

	/**
	 * Rebuilds the dashboard from scratch: binds panel, arrow and scan button, reads status info,
	 * creates a new StatusList and adds rows in a fixed order, with backup and web security only
	 * when the product type is not 'M'. It then acts on any deep-link data once and clears it.
	 */
	public final void setupDashboard() {
		int featureStatus = 0;
		licenseChecker = LicenseChecker.getInstance();
		this.licenseManager = LicenseManager.getInstance();
		arrowView = (ImageView) findViewById(R.id.ivArrow);

		arrowView.setBackgroundDrawable(ViewStyler.getArrowBackground());
		arrowView.setOnClickListener(this);
		statusPanel = findViewById(R.id.panel_1);

		ViewStyler.styleActivePanel(statusPanel);
		statusPanel.setOnClickListener(this);
		statusIcon = (ImageView) findViewById(R.id.ivStatus);
		findViewById(R.id.bottom_navigate_button).setVisibility(View.VISIBLE);
		Button nextButton = (Button) findViewById(R.id.btnNext);
		nextButton.setText(StringResources.getString(R.string.btn_scan_now));
		nextButton.setOnClickListener(this);
		ViewStyler.styleButton(nextButton);
		StatusInfo status = UiHelper.getStatusInfo();
		if (status != null) {
			int statusIconId = Integer.valueOf(status.iconId);
			String topText = status.topText;
			String bottomText = status.bottomText;
			String centerText = status.centerText;
			currentStatus = Integer.valueOf(status.statusCode);
			statusIcon.setBackgroundResource(statusIconId);
			UiHelper.setStyledText(this, R.id.tvTop, topText, R.style.DashboardStatusHeading);
			UiHelper.setStyledText(this, R.id.tvCenter, centerText, R.style.DashboardStatusHeading);
			UiHelper.setStyledText(this, R.id.tvBottom, bottomText, R.style.WhiteBodyText);
			// These four codes show the panel inactive and hide the arrow; any other code keeps it
			// tappable.
			if (currentStatus == 2004 || currentStatus == 2002 || currentStatus == 2013 || currentStatus == 2006) {
				arrowView.setVisibility(View.INVISIBLE);
				ViewStyler.styleInactivePanel(statusPanel);
			} else {
				arrowView.setVisibility(View.VISIBLE);
				ViewStyler.styleActivePanel(statusPanel);
			}
		}
		statusList = new StatusList(this, this);
		statusList.init();
		refreshCallBlockItem();
		refreshSmsBlockItem();
		boolean f = false;
		// Antitheft uses feature 2: 6 on, 7 off, 1000 unsupported, with count -1 like the other
		// rows that have no counter.
		if (DeviceState.isFeatureSupported(2)) {
			f = licenseChecker.isFeatureEnabled(2);
			Log.i("Item", "Antitheft".concat(String.valueOf(f)));
			if (f) {
				featureStatus = 6;
			} else {
				featureStatus = 7;
			}
		} else {
			featureStatus = 1000;
		}
		int icon = 0;
		if (f) {
			icon = dashboardResources.antitheftOnIcon;
		} else {
			icon = dashboardResources.antitheftOffIcon;
		}

		statusList.addItem(featureStatus, dashboardResources.antitheftTitle, icon, tabAntitheft).setCount(-1);

		f = false;
		// Support is taken from feature 6 or 10, but the on state comes from feature 10 alone, so
		// feature 6 support with feature 10 unlicensed gives status 9.
		if (DeviceState.isFeatureSupported(6) || DeviceState.isFeatureSupported(10)) {
			f = licenseChecker.isFeatureEnabled(10);
			Log.i("Item", "VirusProtection".concat(String.valueOf(f)));
			if (f) {
				featureStatus = 8;
			} else {
				featureStatus = 9;
			}
		} else {
			featureStatus = 1000;
		}

		if (f) {
			icon = dashboardResources.virusProtectionOnIcon;
		} else {
			icon = dashboardResources.virusProtectionOffIcon;
		}

		statusList.addItem(featureStatus, dashboardResources.virusProtectionTitle, icon, tabVirusProtection).setCount(-1);

		if (DeviceState.getInstance().getProductType() != 'M') {
			f = false;
			// Backup uses feature 7: 12 on, 13 off, 1000 unsupported.
			if (DeviceState.isFeatureSupported(7)) {
				f = licenseChecker.isFeatureEnabled(7);
				Log.i("Item", "Backup".concat(String.valueOf(f)));
				if (f) {
					featureStatus = 12;
				} else {
					featureStatus = 13;
				}
			} else {
				featureStatus = 1000;
			}

			if (f) {
				icon = dashboardResources.backupOnIcon;
			} else {
				icon = dashboardResources.backupOffIcon;
			}

			statusList.addItem(featureStatus, dashboardResources.backupTitle, icon, tabBackup).setCount(-1);
		}

		if (DeviceState.getInstance().getProductType() != 'M') {
			f = false;
			if (DeviceState.isFeatureSupported(8)) {

				// Web security is on only when SecuritySettings reports it both enabled and
				// active; the license checker is not consulted here.
				if ((SecuritySettings.getInstance().isEnabled())
						&& (SecuritySettings.getInstance().isActive()))
					f = true;

				Log.i("Item", "WebSecurity".concat(String.valueOf(f)));
				if (f) {
					featureStatus = 10;
				} else {
					featureStatus = 11;
				}
			} else {
				featureStatus = 1000;
			}

			if (f) {
				icon = dashboardResources.webSecurityOnIcon;
			} else {
				icon = dashboardResources.webSecurityOffIcon;
			}

			statusList.addItem(featureStatus, dashboardResources.webSecurityTitle,
					icon, tabWebSecurity).setCount(-1);
		}

		Uri data = getIntent().getData();
		// Acts on data only when not relaunched from recent history and when the data is not this
		// class's own name. Values handled: the pirated-dialog and activation-flow strings, "0"
		// for call block, "1" for SMS block; anything else opens the status screen.
		if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0 && data != null && !data.getSchemeSpecificPart().equals(Mobsec.class.getName())) {
			if (data.toString().equals("SHOW_PIRATED_DIALOG")) {

				PirateDialog.show(this, dialogPirated, dashboardResources.piratedTitle, dashboardResources.piratedMessage, dashboardResources.piratedButton);
				Log.i("URI", "URI=".concat(data.toString()));
				openStatusScreen();
				getIntent().setData(null);
			} else if (data.toString().equals("SHOW_ACTIVATION_FLOW")) {
				startActivityIfNotCurrent(ScrActivationHome.class);
				getIntent().setData(null);
			} else if (data.toString().equals("0")) {
				// 1000 shows the unavailable notice; on (0 or 2) opens ServiceTabBar with the same
				// data and finishes; off (1) goes through validation, finishing now when no result
				// will return.
				StatusItem callBlockStatus = statusList.getItem(tabCallBlock);
				if (callBlockStatus.getStatus() == 1000) {
					UiHelper.showFeatureUnavailable();
				} else if (callBlockStatus.getStatus() == 0 || callBlockStatus.getStatus() == 2) {
					Intent intent = new Intent(self, ServiceTabBar.class);
					intent.setData(data);
					intent.putExtra("FINISH_ON_STOP", true);
					startActivity(intent);
					finish();
				} else if (callBlockStatus.getStatus() == 1) {
					pendingScreenExtra = "callblock";
					finishAfterResult = startOrValidateWithResult(1, ScrGSValidateSecretCode.class, ScrCbHome.class);
					if (!finishAfterResult) {
						finish();
					}
				}
			} else if (data.toString().equals("1")) {
				StatusItem s = statusList.getItem(tabSmsBlock);
				if (s.getStatus() == 1000) {
					UiHelper.showFeatureUnavailable();
				} else if (s.getStatus() == 3 || s.getStatus() == 5) {
					Intent intent = new Intent(self, ServiceTabBar.class);
					intent.setData(data);
					intent.putExtra("FINISH_ON_STOP", true);
					startActivity(intent);
					finish();

				} else if (s.getStatus() == 4) {
					pendingScreenExtra = "smsblock";
					finishAfterResult = startOrValidateWithResult(4, ScrGSValidateSecretCode.class, ScrAsHome.class);
					if (!finishAfterResult) {
						finish();
					}
				}
			} else {
				Log.i("URI", "URI=".concat(data.toString()));
				openStatusScreen();
				getIntent().setData(null);
			}

		}
		// Runs on every path so a later onResume does not replay the deep link; setIntent stores
		// the cleared intent.
		getIntent().setData(null);
		setIntent(getIntent());
	}

	@Override
	public final boolean onMenuItemSelected(MenuItem item) {
		// In status 2006 any choice runs the pending action and the menu stays open.
		if (currentStatus == 2006) {
			UiHelper.runAction(UiHelper.getPendingAction(), 1);
		} else {
			switch (item.getId()) {
			case 11:
				pendingScreenExtra = "settings";
				startOrValidate(14, ScrGSValidateSecretCode.class, ScrSettings.class);
				break;
			case 10:
				startActivityIfNotCurrent(ScrScan.class);
				break;
			case 13:
				startActivityIfNotCurrent(ScrReports.class);
				break;
			case 12:
				startActivityIfNotCurrent(ScrTools.class);
				break;
			case 4:
				startActivityIfNotCurrent(ScrHelpHome.class);
				break;
			}
			optionsMenu.dismiss();
		}
		return false;
	}

	@Override
	public final boolean onStatusItemSelected(StatusItem item) {
		if (currentStatus == 2006) {
			UiHelper.runAction(UiHelper.getPendingAction(), 1);
		} else {

			switch (item.getStatus()) {
			case 0:
			case 2:
				startServiceTab(0);
				break;
			case 1:
				pendingScreenExtra = "callblock";
				startOrValidateWithResult(1, ScrGSValidateSecretCode.class, ScrCbHome.class);
				break;
			case 3:
			case 5:
				startServiceTab(1);
				break;
			case 4:
				pendingScreenExtra = "smsblock";
				startOrValidateWithResult(4, ScrGSValidateSecretCode.class, ScrAsHome.class);
				break;
			case 13:
				if (!Main.isPreferenceSet(prefBackupKey)) {
					DialogManager.show(this, 34);
					return false;
				}
				pendingScreenExtra = "backuprestore";
				startOrValidateWithResult(13, ScrGSValidateSecretCode.class, ScrBackup.class);
				break;
			case 12:
				startActivityIfNotCurrent(ScrBackupRestore.class);
				break;
			case 11:
				pendingScreenExtra = "websecurity";
				startOrValidateWithResult(11, ScrGSValidateSecretCode.class, ScrWebsecuritySettings.class);
				break;
			case 10:
				pendingScreenExtra = "websecurity";
				startOrValidateWithResult(10, ScrGSValidateSecretCode.class, ScrWebsecuritySettings.class);
				break;
			case 6:
				startActivityIfNotCurrent(ScrAtValidateSecretCode.class);
				break;
			case 7:
				DialogManager.show(this, 10);
				break;
			case 8:
				pendingScreenExtra = "virusprotection";
				startOrValidateWithResult(8, ScrGSValidateSecretCode.class, ScrScanSettingsMainList.class);
				break;
			case 9:
				pendingScreenExtra = "virusprotection";
				startOrValidate(9, ScrGSValidateSecretCode.class, ScrScanSettingsMainList.class);
				break;
			case 1000:

				UiHelper.showFeatureUnavailable();

			}
		}
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (finishAfterResult) {
			finish();
		}

		int id;
		switch (resultCode) {
		case Activity.RESULT_CANCELED:
			switch (requestCode) {
			// Declining the agreement finishes the dashboard, since onResume would only ask again.
			case requestAgreement:
				finish();
				break;
			case dialogPirated:
				id = data.getIntExtra("dialogId", dialogPirated);
				if (id == dialogDeviceAdmin) {
					finish();
				}
				break;
			// Declined device admin: when admin is still inactive, show a notification and store
			// the admin preference before finishing.
			case 50:
				adminRequested = false;
				if (AdminController.isSupported()) {
					AdminController.getInstance();
					if (!AdminController.isAdminActive()) {
						DialogHelper.showNotification(16, getString(R.string.msg_device_admin_activate));
						Main.setPreference(prefAdminKey, true);
					}
				}
				finish();
				break;
			}
			break;
		case Activity.RESULT_OK:

			switch (requestCode) {
			case requestAgreement:
				// The agreement is stored so onResume stops asking; activationPending lets the
				// later admin result open the activation screen.
				Main.setPreference(prefLicenseKey, true);
				activationPending = true;
				new LoadLicenseTask(this).execute();
				break;
			case dialogPirated:
				id = data.getIntExtra("dialogId", dialogPirated);
				if (id == dialogPirated) {
					// Builds an uninstall request for this package; an active device admin is
					// removed first because Android does not uninstall an active admin app.
					Intent intent1 = new Intent(Intent.ACTION_DELETE);
					intent1.setData(Uri.fromParts("package", getPackageName(),
							null));
					if (AdminController.isSupported()) {
						AdminController.getInstance();
						if (AdminController.isAdminActive()) {
							AdminController.getInstance();
							AdminController.removeAdmin();
						}
					}
					startActivity(intent1);
				} else if (id == dialogDeviceAdmin) {
					finish();
				}
				break;
			case 34:
				// dialogId -1 is the default when the extra is missing. Choice 1 opens backup
				// through validation, choice 2 opens the restore screen; both store the backup
				// preference so the dialog is not shown again.
				id = data.getIntExtra("dialogId", -1);
				if (id == 1) {
					Main.setPreference(prefBackupKey, true);
					startOrValidateWithResult(13, ScrGSValidateSecretCode.class, ScrBackup.class);
				} else if (id == 2) {
					Main.setPreference(prefBackupKey, true);
					startActivityIfNotCurrent(ScrBackupRestore.class);
				}
				break;
			case 50:
				adminRequested = false;
				if (activationPending) {
					activationPending = false;
					startActivityIfNotCurrent(ScrActivationHome.class);
				}
				break;
			default:
				// Secret code accepted: open the screen that asked for it.
				resultPending = true;
				// Each request code maps to the screen that used the same code as fallback; for
				// example, the SMS-off row launched validation with code 4, so success opens
				// ScrAsHome.
				switch (requestCode) {
				case 0:
				case 1:
					startActivityIfNotCurrent(ScrCbHome.class);
					break;
				case 3:
				case 4:
					startActivityIfNotCurrent(ScrAsHome.class);
					break;
				case 8:
				case 9:
					startActivityIfNotCurrent(ScrScanSettingsMainList.class);
					break;
				case 10:
				case 11:
					startActivityIfNotCurrent(ScrWebsecuritySettings.class);
					break;
				case 12:
					startActivityIfNotCurrent(ScrBackupRestore.class);
					break;
				case 13:
					startActivityIfNotCurrent(ScrBackup.class);
					break;
				case 14:
					startActivityIfNotCurrent(ScrSettings.class);
					break;
				}
				break;
			}
			break;
		default:
			switch (requestCode) {
			// Any other result for the admin request still clears adminRequested so onResume can
			// continue.
			case 50:
				adminRequested = false;
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (currentStatus == 2006) {
			UiHelper.runAction(UiHelper.getPendingAction(), 1);
		} else {
			switch (v.getId()) {
			case R.id.panel_1:
			case R.id.ivArrow:
				openStatusScreen();
				break;
			case R.id.btnNext:
				startActivityIfNotCurrent(ScrScan.class);
				break;
			}
		}
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);

		self = this;
		adminRequested = false;
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		dashboardResources = new DashboardResources(this);
		setContentView(R.layout.qh_dash);

		Bitmap background = BitmapFactory.decodeResource(getResources(), R.drawable.bg_texture);
		BitmapDrawable fillbg = new BitmapDrawable(background);
		fillbg.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
		View scrollview = findViewById(R.id.layoutDashBoard);
		scrollview.setBackgroundDrawable(fillbg);

		optionsMenu = new OptionsMenu(this, this);
		if (OptionsMenu.isSupported()) {
			populateOptionsMenu();
		}
		if (Main.isPreferenceSet(prefLicenseKey)) {
			new LoadLicenseTask(this).execute();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventRegistry.getInstance().unregisterListener(self, 1000);
		FeatureFlags.getInstance().unregisterListener(self, 1000);
		resultPending = false;

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
		boolean handled = false;
		if (keyCode == KeyEvent.KEYCODE_BACK && optionsMenu.isShowing()) {
			optionsMenu.dismiss();
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, keyEvent);
		}
		return handled;
	}

	@Override
	protected void onNewIntent(Intent newIntent) {
		super.onNewIntent(newIntent);
		setIntent(newIntent);
	}

	@Override
	protected void onPause() {
		super.onPause();
		optionsMenu.dismiss();
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return populateOptionsMenu();
	}

	@Override
	protected void onResume() {
		super.onResume();
		resultPending = false;

		if (!Main.isPreferenceSet(prefLicenseKey)) {

			String[] pkgInfoLabel = null;
			String basePackage = getString(R.string.lbl_base_package_name);
			String pack;
			PackageManager pm = Main.context.getPackageManager();
			pack = Main.context.getApplicationContext().getPackageName();

			// Look for another installed app that shares the base package name.
			List<ApplicationInfo> apps = pm.getInstalledApplications(0);
			for (ApplicationInfo app : apps) {
				if (app.packageName.startsWith(basePackage) && !pack.equals(app.packageName)) {
					String currentName = Main.context.getApplicationInfo().loadLabel(pm).toString();
					String foundName = app.loadLabel(pm).toString();
					pkgInfoLabel = new String[2];
					pkgInfoLabel[0] = currentName;
					pkgInfoLabel[1] = foundName;
					break;
				}
			}
			if (pkgInfoLabel != null) {
				String currentName = pkgInfoLabel[0];
				String foundName = pkgInfoLabel[1];
				PirateDialog.show(this, dialogDeviceAdmin, dashboardResources.duplicateAppTitle, String.format(dashboardResources.duplicateAppMessage, currentName, foundName,
						currentName), dashboardResources.duplicateAppButton);

				return;
			}
			startActivityForResultIfNotCurrent(ScrAgreement.class, requestAgreement);
		}
		if (Main.isPreferenceSet(prefLicenseKey)) {
			if (AdminController.isSupported()) {
				AdminController.getInstance();
				if (!AdminController.isAdminActive() && !adminRequested) {
					if (!FeatureFlags.isFlagSet(256L)) {

							Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
							AdminController.getInstance();
							intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, AdminController.getAdminComponent());
							startActivityForResult(intent, 50);
							adminRequested = true;
							return;
					}
				}
			}
		}
		if (adminRequested == false) {
			if (Main.initialized) {
				setupDashboard();
			}
			EventRegistry.getInstance().registerListener(self, 1000);
			FeatureFlags.getInstance().registerListener(self, 1000);
		}
	}
}
