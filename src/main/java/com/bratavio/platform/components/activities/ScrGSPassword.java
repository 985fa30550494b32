package com.bratavio.platform.components.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bratavio.core.MobsecSettings;
import com.bratavio.platform.R;
import com.bratavio.platform.ui.UiHelper;

/**
 * Sets the settings password (configure, change, or after the recovery code was entered). The
 * password is typed twice; once both match it is saved and password protection is on.
 */
public class ScrGSPassword extends Activity implements View.OnClickListener {
	private EditText passwordField;
	private EditText confirmField;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getString(R.string.title_general_settings));
		setContentView(R.layout.gs_password);
		((TextView) findViewById(R.id.tvSecretCode)).setText(getString(R.string.phone_lbl_set_pwd));
		passwordField = (EditText) findViewById(R.id.passwordEditText);
		confirmField = (EditText) findViewById(R.id.confirmPasswordEditText);
		findViewById(R.id.btnGo).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		String password = passwordField.getText().toString();
		String confirm = confirmField.getText().toString();
		if (password.length() == 0) {
			UiHelper.showToast(getString(R.string.please_enter_password), Toast.LENGTH_SHORT);
		} else if (confirm.length() == 0) {
			UiHelper.showToast(getString(R.string.please_enter_confirm_password), Toast.LENGTH_SHORT);
		} else if (!password.equals(confirm)) {
			confirmField.setText("");
			UiHelper.showToast(getString(R.string.please_confirm_password_error), Toast.LENGTH_SHORT);
		} else {
			MobsecSettings.instance.savePassword(password);
			MobsecSettings.setPasswordProtectionEnabled(true);
			setResult(RESULT_OK);
			finish();
		}
	}
}
