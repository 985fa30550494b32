package com.bratavio.platform.components.activities;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bratavio.core.MobsecSettings;
import com.bratavio.platform.R;

/**
 * The report setting of the general settings: after how many days reports are deleted
 * (MobsecSettings' daysDeleteReports). Go saves a positive number of days; anything else is
 * cleared and the screen stays.
 */
public class ScrGSReport extends Activity implements View.OnClickListener {
	private EditText daysField;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getString(R.string.list_report_settings));
		setContentView(R.layout.settings_entry_code);
		((TextView) findViewById(R.id.tvSecretCode)).setText(getString(R.string.list_report_settings));
		((TextView) findViewById(R.id.tvSettingsProtected)).setText(getString(R.string.list_report_settings_subheading));
		findViewById(R.id.layoutForgotCode).setVisibility(View.GONE);
		daysField = (EditText) findViewById(R.id.etPassword_generalSettings);
		daysField.setInputType(InputType.TYPE_CLASS_NUMBER);
		daysField.setText(String.valueOf(MobsecSettings.getDaysDeleteReports()));
		findViewById(R.id.btnGo).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int days;
		try {
			days = Integer.parseInt(daysField.getText().toString().trim());
		} catch (NumberFormatException e) {
			days = 0;
		}
		if (days > 0) {
			MobsecSettings.setDaysDeleteReports(days);
			finish();
		} else {
			daysField.setText("");
		}
	}
}
