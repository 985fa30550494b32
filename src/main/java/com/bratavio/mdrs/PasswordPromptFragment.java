package com.bratavio.mdrs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bratavio.core.MobsecSettings;
import com.bratavio.platform.R;

/**
 * Asks for the settings password before a protected settings page is shown again
 * (ScrSettingsHome). The right password ends the screen with RESULT_OK; leaving it otherwise ends
 * it cancelled, with isPasswordCanceled set.
 */
public class PasswordPromptFragment extends Fragment implements View.OnClickListener {
	private EditText passwordField;
	private View wrongPassword;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.settings_entry_code, container, false);
		((TextView) view.findViewById(R.id.tvSecretCode)).setText(R.string.password);
		((TextView) view.findViewById(R.id.tvSettingsProtected)).setText(R.string.please_enter_password);
		view.findViewById(R.id.layoutForgotCode).setVisibility(View.GONE);
		passwordField = (EditText) view.findViewById(R.id.etPassword_generalSettings);
		wrongPassword = view.findViewById(R.id.tvWrongPassword);
		view.findViewById(R.id.btnGo).setOnClickListener(this);
		requireActivity().setResult(Activity.RESULT_CANCELED, new Intent().putExtra("isPasswordCanceled", true));
		return view;
	}

	@Override
	public void onClick(View v) {
		if (passwordField.getText().toString().equals(MobsecSettings.instance.getSecurePassword())) {
			requireActivity().setResult(Activity.RESULT_OK);
			requireActivity().finish();
		} else {
			wrongPassword.setVisibility(View.VISIBLE);
			passwordField.setText("");
		}
	}
}
