/*
 * Shows a tools menu of three buttons that open the backup and restore, update and quarantine
 * screens. The backup button is hidden when the platform code is 'M'. Otherwise it also needs
 * feature 7. Backup and update pass through a chain of license flag checks that can show a toast
 * instead of opening the screen. Quarantine opens with no checks.
 */
package com.bratavio.platform.components.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bratavio.core.ScanFlagStore;
import com.bratavio.core.device.DeviceState;
import com.bratavio.platform.R;
import com.bratavio.platform.license.LicenseChecker;
import com.bratavio.platform.utils.DeviceOrientation;
import com.bratavio.platform.ui.UiHelper;

public class ScrTools extends SettingsListBaseClass implements View.OnClickListener {
	private TextView button2BottomText;
	private TextView button2TopText;
	private RelativeLayout button2Layout;
	private TextView button1TopText;
	private TextView button1BottomText;
	private View button1Layout;
	private TextView button3BottomText;
	private TextView button3TopText;
	private RelativeLayout button3Layout;

	/**
	 * The flags are checked in a fixed order, and the first one that matches shows its toast and
	 * stops. Flag 12 means trial expired, then flag 5 means no access. Flag 1 not set means
	 * register first, then flag 256 gives the pirated-status message. Example: with flags 1 and
	 * 256 set, the pirated toast is shown. With 12 and 1 set, only the trial-expired toast is
	 * shown.
	 */
	private void startIfLicensed(Class cls) {
		if (ScanFlagStore.isSet(12L))
			UiHelper.showToast(getString(R.string.lbl_msg_trial_expired),
					Toast.LENGTH_SHORT);
		else if (ScanFlagStore.isSet(5L))
			UiHelper.showToast(DeviceOrientation.getCombinedString(R.string.lbl_msg_no_access_to_feature_lifetime,R.string.lbl_msg_no_access_to_feature_freedom),
					Toast.LENGTH_SHORT);
		else if (!ScanFlagStore.isSet(1L)) {
			UiHelper.showToast(
					getString(R.string.lbl_register_to_access_feature),
					Toast.LENGTH_SHORT);
		}else if(ScanFlagStore.isSet(256L)){
            UiHelper.showToast(UiHelper.getErrorMessage(LicenseChecker.STATUS_PIRATED),Toast.LENGTH_SHORT);
        }else
			launchScreen(cls);
	}

	private void launchScreen(Class cls) {
		// Nothing starts when the target class is this screen's own class.
		if (this.getClass() != cls)
			this.startActivity(new Intent(getApplicationContext(), cls));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rounded_button_1:
			// Feature 7 is checked before any license flag, so an unsupported device always gets
			// the unavailable notice.
			if (!DeviceState.isFeatureSupported(7))
				UiHelper.showFeatureUnavailable();
			else
				startIfLicensed(ScrBackupRestore.class);
			break;
		case R.id.rounded_button_2:
			startIfLicensed(ScrUpdate.class);
			break;
		case R.id.rounded_button_3:
			// Quarantine opens directly, whatever the license flags are set to.
			launchScreen(ScrQntMainScreen.class);
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rounded_buttons);
		setTitle(R.string.title_tools);
		button1Layout = (View) findViewById(R.id.rounded_button_1);
		// When the platform code is 'M', the first button is hidden and gets no listener or
		// labels. Its two text fields stay null in that case.
		if (DeviceState.getInstance().getPlatformCode() != 'M') {
			button1Layout.setOnClickListener(this);
			button1TopText = (TextView) findViewById(R.id.button_1_toptext);
			button1TopText.setText(getString(R.string.lbl_backup));
			button1BottomText = (TextView) findViewById(R.id.button_1_bottomtext);
			button1BottomText.setText(getString(R.string.lbl_backup_list_subheading));
		} else {
			button1Layout.setVisibility(View.GONE);
		}
		button2Layout = (RelativeLayout) findViewById(R.id.rounded_button_2);
		button2Layout.setOnClickListener(this);
		button2TopText = (TextView) findViewById(R.id.button_2_toptext);
		button2TopText.setText(getString(R.string.lbl_update));
		button2BottomText = (TextView) findViewById(R.id.button_2_bottomtext);
		button2BottomText.setText(getString(R.string.lbl_update_subheading));
		button3Layout = (RelativeLayout) findViewById(R.id.rounded_button_3);
		button3Layout.setOnClickListener(this);
		button3TopText = (TextView) findViewById(R.id.button_3_toptext);
		button3TopText.setText(getString(R.string.lbl_qurantine));
		button3BottomText = (TextView) findViewById(R.id.button_3_bottomtext);
		button3BottomText.setText(getString(R.string.lbl_qurantine_subheading));
	}

}
