/*
 * Asks for the settings secret code and reports the outcome through the activity result to
 * whichever screen started it. onCreate loads the strings and the stored-code source, inflates the
 * layout, and wires the Go button, the keyboard Go action and the forgot-code link. onClick then
 * does one of two things: it compares the typed code with the stored one, or it abandons the check
 * and opens the recovery flow.
 */
package com.bratavio.platform.components.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bratavio.core.settings.LicenseManager;
import com.bratavio.platform.R;
import com.bratavio.platform.ScreenId;
import com.bratavio.platform.common.ActivityLauncher;
import com.bratavio.platform.ui.UiHelper;
import com.bratavio.platform.ui.ViewStyler;

public class ScrGSValidateSecretCode extends Activity implements OnClickListener{
	
	/**
	 * Built in onCreate before anything reads from it; it supplies the title, the headings and the
	 * wrong-code toast text.
	 */
	private SettingsStrings strings;
	private LicenseManager passwordManager;
	private EditText passwordField;
	Button goButton;

	@Override
	public void onClick(View v) {
		
		// Both the forgot-code link layout and the Go button send their clicks here, told apart by
		// view id.
		switch (v.getId()) {
	        case R.id.layoutForgotCode:
				// finish only schedules the close, so the lines after it still run. The caller
				// sees a cancel, then the settings screen and the recovery screen are started in
				// that order.
				setResult(RESULT_CANCELED);
				finish();
				ActivityLauncher.getInstance().launch(ScreenId.ATSETTINGS);
				passwordField.setText("");
				Intent recoverForgotPasswordActivity = new Intent(this, ScrAtRecoveryCode.class);
				recoverForgotPasswordActivity.putExtra("FLOW", "FORGOT_PASSWORD_FLOW");
				// Passes on whatever LoadScreen extra this screen was started with, which may be
				// null.
				recoverForgotPasswordActivity.putExtra("LoadScreen", getIntent().getStringExtra("LoadScreen"));
				startActivity(recoverForgotPasswordActivity);
				break;
			case R.id.btnGo:
				String enteredCode = passwordField.getText().toString();
				// This is an exact, case-sensitive match; if the stored code is null, equals
				// returns false and the entry counts as wrong.
				if(enteredCode.equals(passwordManager.getPassword())){
						setResult(RESULT_OK);
						finish();
				}
				else
				{
					findViewById(R.id.tvWrongPassword).setVisibility(View.VISIBLE);
					UiHelper.showToast(strings.wrongPasswordMessage, Toast.LENGTH_SHORT);
					// Clearing the field makes the user retype from scratch, while the wrong-code
					// label stays visible.
					passwordField.setText("");
				}
	         break;
	}
		
}
	


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		strings = new SettingsStrings(this);
		passwordManager=LicenseManager.getInstance();
		
		setTitle(strings.screenTitle);
		setContentView(R.layout.settings_entry_code);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		
		goButton = (Button)findViewById(R.id.btnGo);
		goButton.setOnClickListener(this);
		ViewStyler.applyButtonStyle(goButton);
		
		UiHelper.applyText(this, R.id.tvSecretCode, strings.headingText, R.style.EditTextHeading);
		UiHelper.applyText(this, R.id.tvSettingsProtected, strings.subtitleText, R.style.Subtitle);
		
		((TextView)(findViewById(R.id.tvForgotCode))).setTextAppearance(this,
				R.style.QuestionText);
		
		passwordField = (EditText)findViewById(R.id.etPassword_generalSettings);
		ViewStyler.applyEditStyle(passwordField);
		// The keyboard shows a Go action, which is handed to a listener that receives this
		// activity.
		passwordField.setImeOptions(EditorInfo.IME_ACTION_GO);
		passwordField.setOnEditorActionListener(new PasswordEditorActionListener(this));
		
		View forgotCode = findViewById(R.id.layoutForgotCode);
		ViewStyler.applyLinkStyle(forgotCode);
		forgotCode.setOnClickListener(this);
				
		}
}
