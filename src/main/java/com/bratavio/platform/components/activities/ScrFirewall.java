/*
 * Runs the firewall settings screen: an on/off row, a block-all row and a list of installed apps
 * granted the INTERNET permission, each starting allowed or blocked according to the saved
 * blocked-uid string. onCreate finds the views and fills the static fields (package manager,
 * application context, popup view, checkboxes, main layout) that the static helpers
 * getNetworkType, getAppLabel, setContentEnabled, showPopup, applyRules and applyCurrentRules
 * read, so those helpers need a screen to have been created first. refreshUi reads the
 * FirewallSettings singleton, builds the app list on its first call only, sets the toggle images
 * and the static firewallActive flag, then saves the settings. While the per-app popup is shown,
 * the main layout is disabled; the back key closes the popup, and onDestroy dismisses it and
 * clears the statics that belong to this screen.
 */
package com.bratavio.platform.components.activities;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bratavio.platform.R;
import com.bratavio.platform.ui.UiHelper;

import java.util.ArrayList;
import java.util.List;

public class ScrFirewall extends Activity {

	static final String LOG_TAG = "QHFireWall";
	/**
	 * Set to true by applyRules each time it starts a rule task.
	 */
	static boolean rulesApplying = false;
	/**
	 * True only when the firewall is enabled and block-all is off; refreshUi recomputes it on
	 * every call, and onCreate uses it to enable or disable the app list.
	 */
	public static boolean firewallActive = false;

	static com.bratavio.platform.firewall.FirewallSettings firewallSettings;
	com.bratavio.platform.firewall.FirewallHelper firewallHelper;
	com.bratavio.platform.views.ProgressIndicator progressDialog;
	
	TextView enableHeading;
	TextView enableSubheading;

	TextView blockAllHeading;
	TextView blockAllSubheading;

	public static View contentView = null;
	RelativeLayout enableRow;
	RelativeLayout blockAllRow;
	ListView appList;

	ImageView blockAllToggle;
	ImageView enableToggle;
	com.bratavio.platform.firewall.AppListAdapter appAdapter;
	Handler uiHandler;
	/**
	 * Icon of an installed package whose uid is "1000", reused for the "System Apps" entry; being
	 * static, it can still hold an icon found by an earlier screen.
	 */
	private static Drawable systemIcon;

	/**
	 * Set in onCreate to bt_on and bt_off; used only for the block-all toggle while the firewall
	 * is enabled.
	 */
	private int enabledIconRes;
	private int disabledIconRes;
	boolean firewallEnabled;
	boolean blockAllEnabled;
	com.bratavio.platform.firewall.AppItem[] appItems;
	/**
	 * Null until refreshUi's first call, which builds this list and appItems together; later calls
	 * reuse appItems as they are.
	 */
	ArrayList appEntries;
	PackageManager pkgManager;
	static PackageManager packageManager;
	static Context appContext;
	static LayoutInflater inflater;
	static PopupWindow popupWindow;
	static View popupView;
	/**
	 * Keeps showPopup from opening a second popup; cleared by the back key and by onDestroy.
	 */
	static boolean popupShowing = false;
	/**
	 * Allowed flags are the inverse of the blocked flags given to showPopup and preset the popup's
	 * checkboxes.
	 */
	static boolean wifiAllowed;
	static boolean twoGAllowed;
	static boolean threeGAllowed;
	static String popupTarget;
	static LinearLayout mainLayout;

	static CheckBox wifiCheckBox;
	static CheckBox twoGCheckBox;
	static CheckBox threeGCheckBox;

	/*
	 * Returns 0 for Wi-Fi, 1 for the listed mobile subtypes (including an unknown one),
	 * 2 for any other mobile subtype and -1 when not connected.
	 */
	public static int getNetworkType() {

		// Reads the static appContext, so this needs onCreate to have run.
		ConnectivityManager connManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo mCellular = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		int networkType;

		// Wi-Fi is checked first, so when both networks are connected the result is 0.
		if (mWifi != null && mWifi.isConnected()) {
			networkType = 0;
		} else if (mCellular != null && mCellular.isConnected()) {
			int phoneNetworkType = mCellular.getSubtype();
			switch (phoneNetworkType) {
			case (TelephonyManager.NETWORK_TYPE_UMTS):
			case (TelephonyManager.NETWORK_TYPE_HSDPA):
			case (TelephonyManager.NETWORK_TYPE_CDMA):
			case (TelephonyManager.NETWORK_TYPE_EVDO_0):
			case (TelephonyManager.NETWORK_TYPE_EVDO_A):
			case (TelephonyManager.NETWORK_TYPE_UNKNOWN):
				networkType = 1;
				break;
			default:
				networkType = 2;
				break;
			}
		} else {
			networkType = -1;
		}

		return networkType;
	}
	/**
	 * Resolves a uid to the label of the first package the package manager lists for it, so for a
	 * shared uid the result depends on that order; it returns "" when the uid has no packages or
	 * the lookup throws.
	 */
	public static String getAppLabel(int uid){
		String label = "";
		String[] pkgArr =packageManager.getPackagesForUid(uid);
		if (pkgArr == null || pkgArr.length == 0) {
			return label;
		}
		PackageInfo info;
		try {
			info = packageManager.getPackageInfo(pkgArr[0], PackageManager.GET_SIGNATURES);
			label = info.applicationInfo.loadLabel(packageManager).toString();
		} catch (PackageManager.NameNotFoundException e) {
			
			e.printStackTrace();
		} 

		return label;
	}
	private String getUidString(String pkgName) {
		String retVal = "";
		int aUid = -1;
		try {
			ApplicationInfo appInfo = pkgManager.getApplicationInfo(pkgName, 0);
			aUid = appInfo.uid;
			// String concatenation turns the uid into decimal text, e.g. uid 10057 gives "10057".
			retVal += aUid;
		} catch (PackageManager.NameNotFoundException e) {
			// unknown package: an empty uid is returned
		}

		return retVal;
	}
	public static void setContentEnabled(boolean enable) {
		// Used to block input to the screen while the popup is open and to restore it when the
		// back key closes the popup.
		mainLayout.setClickable(enable);
		mainLayout.setEnabled(enable);

	}
	public static void showPopup(boolean isWifiBlocked, boolean is2GBlocked, boolean is3GBlocked, String currentTgt) {

		// Each blocked flag is inverted into an allowed flag, so isWifiBlocked=true leaves the
		// Wi-Fi box unchecked.
		if (popupShowing == false) {
			popupTarget = currentTgt;
			threeGAllowed = !is3GBlocked;
			wifiAllowed = !isWifiBlocked;
			twoGAllowed = !is2GBlocked;
			// A new full-screen popup is built on every open around the single popupView inflated
			// in onCreate.
			popupWindow = new PopupWindow(popupView);
			popupWindow.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
			popupWindow.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
			popupWindow.setOutsideTouchable(false);
			setContentEnabled(false);
			wifiCheckBox.setChecked(wifiAllowed);
			twoGCheckBox.setChecked(twoGAllowed);
			threeGCheckBox.setChecked(threeGAllowed);
			// Set before the popup is shown so a repeated call during showing is ignored.
			popupShowing = true;
			popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
			Button popUpSaveButton = (Button)popupView.findViewById(R.id.bt_fw_popupsave);
			// The save listener is attached again on every open.
			popUpSaveButton.setOnClickListener(new PopupSaveClickListener());
		}

	}
	public static void applyRules() {

		// Marks rulesApplying and starts an ApplyRulesTask; the toast uses the static appContext
		// rather than a screen.
		ApplyRulesTask rulesApplyTask = new ApplyRulesTask(new ScrFirewall());
		rulesApplying = true;
		rulesApplyTask.execute((Void)null);
		Toast.makeText(appContext, "Rules applied.", 
				Toast.LENGTH_SHORT).show();
	}
	/**
	 * Stores the current network type from getNetworkType in the settings singleton before
	 * FirewallRules.apply runs, then returns apply's result.
	 */
	public static boolean applyCurrentRules() {

		boolean retVal = false;
		int networkType = getNetworkType();
		com.bratavio.platform.firewall.FirewallSettings settingsObj = com.bratavio.platform.firewall.FirewallSettings.getInstance();
		settingsObj.setNetworkType(networkType);
		Log.d(LOG_TAG, "Applying rules.");
		if(com.bratavio.platform.firewall.FirewallRules.apply(appContext)){
			retVal = true;
		} else {
			Log.d(LOG_TAG,"Failed - Disabling firewall.");
			retVal = false;
		}


		return retVal;

	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.firewall_settings);
		firewallSettings = com.bratavio.platform.firewall.FirewallSettings.getInstance();
		firewallHelper = new com.bratavio.platform.firewall.FirewallHelper(this.getApplicationContext());

		uiHandler = new Handler();

		// firewallActive is only assigned while the firewall is enabled; when it is disabled the
		// static keeps its earlier value until refreshUi recomputes it at the end of onCreate.
		if (firewallSettings.isFirewallEnabled()) {
			if (firewallSettings.isBlockAllEnabled()) {
				firewallActive = false;
			} else {
				firewallActive = true;
			}
		}
		contentView = this.getWindow().getDecorView().findViewById(android.R.id.content);

		// These statics serve the static helpers and hold no reference to the screen itself.
		packageManager = getApplicationContext().getPackageManager();
		appContext = getApplicationContext();

		inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);		
		// Only the Wi-Fi and 3G flags are reset here; showPopup sets all three before the
		// checkboxes use them.
		ScrFirewall.wifiAllowed = false;
		ScrFirewall.threeGAllowed = false;
		// The popup layout is inflated once per screen, and the checkbox lookups below search this
		// view, not the screen layout.
		ScrFirewall.popupView = inflater.inflate(R.layout.firewall_popup, (ViewGroup) this.findViewById(R.id.rl_fwpopup));
		pkgManager = getPackageManager();
		enabledIconRes = R.drawable.bt_on;
		disabledIconRes = R.drawable.bt_off;
		ApplyRulesTask rulesApplyTask = new ApplyRulesTask(this);

		enableToggle = new ImageView(this);
		blockAllToggle = new ImageView(this);

		enableHeading = (TextView) this.findViewById(R.id.tv_enable_fw_heading);
		enableSubheading = (TextView) this.findViewById(R.id.tv_enable_fw_subheading);
		
		blockAllHeading = (TextView) this.findViewById(R.id.tv_blockall_fw_heading);
		blockAllSubheading = (TextView) this.findViewById(R.id.tv_blockall_fw_subheading);

		appList = (ListView) this.findViewById(R.id.listView1);
		enableRow = (RelativeLayout) this.findViewById(R.id.rLayout1);
		blockAllRow = (RelativeLayout) this.findViewById(R.id.rLayout2);

		enableToggle = (ImageView) this.findViewById(R.id.iv_fw_enable_toggle);
		blockAllToggle = (ImageView) this.findViewById(R.id.iv_fw_blockall_toggle);

		ScrFirewall.wifiCheckBox = (CheckBox) popupView.findViewById(R.id.cb_wifi);
		ScrFirewall.twoGCheckBox = (CheckBox) popupView.findViewById(R.id.cb_2g);
		ScrFirewall.threeGCheckBox = (CheckBox) popupView.findViewById(R.id.cb_3g);

		ScrFirewall.mainLayout = (LinearLayout) this.findViewById(R.id.main);
		
		this.setTitle(R.string.FW_title);
        appList.setSelector(R.drawable.list_view_ontap);
        UiHelper.setStyledText(this, R.id.tvTitle, "Applications", R.style.WhiteBodyText);
        UiHelper.setStyledText(this, R.id.tvRightTitle, "Internet Access", R.style.WhiteBodyText);
		firewallEnabled = firewallSettings.isFirewallEnabled();
		blockAllEnabled = firewallSettings.isBlockAllEnabled();
		
		// Uses firewallActive as it stands at this point, before refreshUi recomputes it.
		UiHelper.setListEnabled(appList, firewallActive);
		enableHeading.setText(R.string.FW_enablefw_heading);
		enableSubheading.setText(R.string.FW_enablefw_subheading);
		blockAllHeading.setText(R.string.FW_blockall_heading);

		// refreshUi writes to every view found above, so it must follow those lookups; the row
		// listeners are attached after it.
		refreshUi();
		enableRow.setOnClickListener(new EnableRowClickListener(this));
		blockAllRow.setOnClickListener(new BlockAllRowClickListener(this));

	}

	/**
	 * Reloads the settings and redraws the toggles; the app list is built only while appEntries is
	 * null, so a later call reuses the same appItems array with the allowed flags set on the first
	 * build.
	 */
	final void refreshUi() {

		firewallSettings = com.bratavio.platform.firewall.FirewallSettings.getInstance();
		firewallEnabled = firewallSettings.isFirewallEnabled();
		blockAllEnabled = firewallSettings.isBlockAllEnabled();

		// The block-all row and its texts are greyed out whenever the firewall is off.
		blockAllHeading.setEnabled(firewallEnabled);
		blockAllSubheading.setEnabled(firewallEnabled);
		blockAllRow.setEnabled(firewallEnabled);


		firewallSettings = com.bratavio.platform.firewall.FirewallSettings.getInstance();
		String blockList = firewallSettings.getBlockedUids();
		if (appEntries == null) {
			appEntries = new ArrayList();
			final List<PackageInfo> packages = getPackageManager().getInstalledPackages(0);

			for (int i = 0; i < packages.size(); i++) {
				final PackageInfo packageInfo = packages.get(i);
				final ApplicationInfo system = packageInfo.applicationInfo;
				// Only packages granted android.permission.INTERNET get an entry.
				if (getUidString(packageInfo.packageName) != "1000"
						&& getPackageManager().checkPermission("android.permission.INTERNET", packageInfo.packageName) == PackageManager.PERMISSION_GRANTED) {
					final AppEntry entry = new AppEntry(this);
					entry.label = packageInfo.applicationInfo.loadLabel(getPackageManager()).toString();
					entry.packageName = packageInfo.packageName;
					entry.uid = getUidString(packageInfo.packageName).toString();
					entry.versionName = packageInfo.versionName;
					entry.versionCode = packageInfo.versionCode;
					entry.icon = packageInfo.applicationInfo.loadIcon(getPackageManager());
					// Packages with uid "1000" are not listed one by one; they only lend their
					// icon to the single System Apps entry.
					if (!entry.uid.equals("1000")) {
						appEntries.add(entry);
					} else {
						systemIcon = entry.icon;
					}
				}
			}
			final AppEntry systemEntry = new AppEntry(this);
			systemEntry.label = "System Apps";
			systemEntry.packageName = "";
			systemEntry.uid = "1000";
			systemEntry.versionCode = 1;
			systemEntry.versionName = "SystemApps";
			systemEntry.icon = systemIcon;
			// Inserted at index 0 so System Apps is always the first row.
			appEntries.add(0, systemEntry);

			final int entryCount = appEntries.size();
			for (int i = 0; i < entryCount; i++) {
				final AppEntry entry = (AppEntry) appEntries.get(i);
				AppEntry.finish(entry);
			}
			appItems = new com.bratavio.platform.firewall.AppItem[appEntries.size()];
			for (int i = 0; i < appEntries.size(); i++) {
				// An app starts allowed unless its uid followed by "|" occurs in the blocked
				// string; e.g. with "10057|1000|", uids 10057 and 1000 start blocked and 10058
				// starts allowed.
				boolean enable = !blockList.contains(((AppEntry) appEntries.get(i)).uid + "|");
				appItems[i] = new com.bratavio.platform.firewall.AppItem(((AppEntry) appEntries.get(i)).icon, ((AppEntry) appEntries.get(i)).label.toString(),
						((AppEntry) appEntries.get(i)).uid.toString(), enable);
			}

		}
		
		// A new adapter is set on every call, even when the items are reused.
		appAdapter = new com.bratavio.platform.firewall.AppListAdapter(this, appItems);
		appList.setAdapter(appAdapter);
		if (firewallEnabled) {
			enableToggle.setImageResource(R.drawable.bt_on);
			if (blockAllEnabled) {
				blockAllToggle.setImageResource(enabledIconRes);
				blockAllSubheading.setText(R.string.FW_blockall_on_subheading);
				// Block-all is written back only while the firewall is on; with it off the stored
				// value is left as is and the greyed "_disabled" images are shown.
				firewallSettings.setBlockAll(true);
				appList.setFocusable(false);
			} else {
				blockAllSubheading.setText(R.string.FW_blockall_off_subheading);
				blockAllToggle.setImageResource(disabledIconRes);
				firewallSettings.setBlockAll(false);
				appList.setFocusable(true);
			}
		} else {
			appList.setFocusable(false);
			enableToggle.setImageResource(R.drawable.bt_off);
			if (blockAllEnabled) {
				blockAllToggle.setImageResource(R.drawable.bt_on_disabled);
				blockAllSubheading.setText(R.string.FW_blockall_on_subheading);
			} else {
				blockAllSubheading.setText(R.string.FW_blockall_off_subheading);
				blockAllToggle.setImageResource(R.drawable.bt_off_disabled);
			}

		}
		if (firewallSettings.isFirewallEnabled() && !firewallSettings.isBlockAllEnabled()) {
			firewallActive = true;
		} else {
			firewallActive = false;
		}

		// Persists the settings on every refresh, including the setBlockAll write above.
		firewallSettings.saveSettings();
	}
	/**
	 * Redraws on a configuration change; the app list is not rebuilt because appEntries is already
	 * set.
	 */
	@Override
	public void onConfigurationChanged(
			Configuration newConfig) {
		refreshUi();
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onDestroy() {
		// The shared statics are cleared only when mainLayout still belongs to this screen, so
		// destroying an older screen after a newer one has run onCreate leaves the newer one's
		// popup and views in place.
		if (mainLayout != null && mainLayout == this.findViewById(R.id.main)) {
			if (popupWindow != null) {
				popupWindow.dismiss();
			}
			popupShowing = false;
			popupWindow = null;
			popupView = null;
			inflater = null;
			contentView = null;
			mainLayout = null;
			wifiCheckBox = null;
			twoGCheckBox = null;
			threeGCheckBox = null;
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean retVal = false;
		switch (keyCode) {

		case KeyEvent.KEYCODE_BACK:
			// Back closes an open popup and re-enables the screen instead of leaving; retVal then
			// stays false.
			if (popupShowing) {
				popupShowing = false;
				setContentEnabled(true);
				ScrFirewall.popupWindow.dismiss();
			} else {
				retVal = super.onKeyDown(keyCode, event);
			}
			break;
		default:
			retVal = super.onKeyDown(keyCode, event);
			break;

		}

		return retVal;
	}

}
