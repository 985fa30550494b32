/*
 * Full-screen confirmation whose single button closes it and runs a license check. A nonzero
 * result toasts the check's error message; zero opens the ScrBuyNewLicense web screen. onCreate
 * fills the title, message and button text from BuyDialogLabels, styles the button and reveals the
 * single-button row.
 */
package com.bratavio.platform.components.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratavio.platform.R;
import com.bratavio.platform.license.LicenseChecker;
import com.bratavio.platform.ui.UiHelper;
import com.bratavio.platform.ui.ViewStyler;

public class ScrBuyNewLicenseDialog extends Activity implements View.OnClickListener{
	private BuyDialogLabels labels;
	private Button confirmButton;
	private TextView titleView;
	private TextView messageView;
	private LinearLayout buttonLayout;

	private Intent intent = null;

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.dlg_confirm_single_btn:
				// finish only marks the activity to close, so the check and the follow-up toast or
				// launch below still run.
				finish();
				int result = LicenseChecker.check();
				// Any nonzero result is treated as an error code and mapped to its message; only
				// zero proceeds to the purchase page.
				if (result != 0){
					UiHelper.showToast(UiHelper.getErrorMessage(result), 1);
				}
				else{
					intent = new Intent(this,ScrBuyNewLicense.class);
					startActivity(intent);
				}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		labels = new BuyDialogLabels(this);
		setContentView(R.layout.dlg_confirm_fullscreen);

		titleView = (TextView) findViewById(R.id.dlg_confirm_title);
		titleView.setText(labels.title);

		messageView = (TextView) findViewById(R.id.dlg_confirm_message);
		messageView.setText(labels.message);

		confirmButton = (Button) findViewById(R.id.dlg_confirm_single_btn);
		confirmButton.setText(labels.buttonText);
		confirmButton.setOnClickListener(this);
		ViewStyler.styleButton(confirmButton);

		buttonLayout = (LinearLayout) findViewById(R.id.dlg_single_btn_layout);
		// The shared confirm layout's single-button row is made visible explicitly here.
		buttonLayout.setVisibility(View.VISIBLE);
	}

}
