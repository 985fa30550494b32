/*
 * Runs the license renewal form, where the user enters a renewal key and, depending on the mode
 * from the launching intent, either a recipient number (mode 1) or a mobile number (mode 2).
 * Typing in the key field drives the submit button through afterTextChanged, which enables it only
 * when the key reaches the full key length. On submit, onClick checks the visible phone field,
 * then the product key, then the renewal key and its match against the current license. It then
 * locks the fields and starts an ActivationTask2. The static callbacks close child activity 17 and
 * show either a result dialog or an error.
 */
package com.bratavio.platform.components.activities;

import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bratavio.core.ProductKeyWatcher;
import com.bratavio.core.activation.DeviceState;
import com.bratavio.core.registration.ActivationResult;
import com.bratavio.core.util.Logger;
import com.bratavio.platform.R;
import com.bratavio.platform.activation.ActivationSession;
import com.bratavio.platform.activation.ActivationUtils;
import com.bratavio.platform.activation.ButtonStateManager;
import com.bratavio.platform.dialogs.ResultDialogs;
import com.bratavio.platform.ui.UiHelper;
import com.bratavio.platform.ui.ViewStyler;

public class ScrRenewal2 extends ScrActivationBase
		implements TextWatcher, View.OnClickListener {
	EditText numberField;
	private EditText recipientField;
	private Button submitButton;
	EditText renewalKeyField;
	String productKey;
	/**
	 * True once the key field holds exactly keyLength characters; it persists between calls
	 * because afterTextChanged only recomputes it for the key field's own Editable.
	 */
	private boolean renewalKeyValid;
	private ButtonStateManager formState;
	/**
	 * Mode read from the launching intent: 1 shows the recipient field and 2 the number field, and
	 * both onCreate and onClick branch on it.
	 */
	int renewalMode;
	/**
	 * A ProductKeyWatcher built with no field, used only to read its keyLength, which
	 * afterTextChanged compares against.
	 */
	private final int keyLength = new ProductKeyWatcher(null).keyLength;

	// Called when the renewal request has been sent (or failed).
	static void onRequestSent(ScrRenewal2 renewal, boolean success,
			ActivationResult response) {
		if (success) {
			// Clears the recipient stored in mode 1 before showing the confirmation.
			ActivationSession.setSession(null);
			// finishActivity closes any child activity this screen started with request code 17.
			renewal.finishActivity(17);
			ResultDialogs.show(renewal,
					renewal.getString(R.string.title_dlg_renewal_request),
					renewal.getString(R.string.msg_dlg_renewal_request_body1),
					renewal.getString(R.string.msg_dlg_registration_request_body2));
		} else {
			renewal.finishActivity(17);
			ActivationUtils.showError(response, 2);
		}
	}

	// Called when the renewal result has been received (or failed).
	static void onResultReceived(ScrRenewal2 renewal, boolean success,
			ActivationResult response, String result) {
		if (success) {
			// Refreshes the shown status, then closes child 17 and shows the result as formatted
			// by ActivationUtils.formatResult.
			UiHelper.refreshStatus();
			renewal.finishActivity(17);
			ResultDialogs.show(renewal,
					renewal.getString(R.string.title_dlg_renewal_result),
					renewal.getString(R.string.msg_dlg_registration_result_head),
					renewal.getString(R.string.msg_dlg_registration_result_body1),
					ActivationUtils.formatResult(result));
		} else {
			renewal.finishActivity(17);
			ActivationUtils.showError(response, 2);
		}
	}

	public void afterTextChanged(Editable s) {
		// Only edits of the renewal key field change the stored validity; other Editables leave it
		// as it was. With a key length of, say, 16, fifteen characters keep the button off and the
		// sixteenth turns it on.
		if (s != null && s.equals(renewalKeyField.getEditableText())) {
			final int enteredLength = renewalKeyField.getText().length();
			renewalKeyValid = enteredLength == keyLength;
		}

		// The button follows the key alone; the phone fields are checked only on submit.
		if (renewalKeyValid)
			UiHelper.enableButton(submitButton);
		else
			UiHelper.disableButton(submitButton);
	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request codes 13 and 14 end this screen with RESULT_OK whatever the child returned. Any
		// other code does so only when the child returned RESULT_OK, and otherwise the screen
		// stays open.
		switch (requestCode) {
		case 14:
			setResult(RESULT_OK);
			finish();
			return;
		case 13:
			setResult(RESULT_OK);
			finish();
			return;
		default:
			switch (resultCode) {
			case RESULT_OK:
				setResult(RESULT_OK);
				finish();
				return;
			default:
				return;
			}
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activation_base_button:
			try {
				String recipient = recipientField.getText().toString();
				// Each phone field is checked only when visible, so mode 1 skips the number field
				// and mode 2 the recipient field. An empty or non-global number throws
				// IllegalArgumentException, whose message becomes the toast in the catch.
				if (recipientField.getVisibility() == View.VISIBLE) {
					if (recipient.length() <= 0)
						throw new IllegalArgumentException(
								getString(R.string.msg_registration_recipient_empty));
					else if (!PhoneNumberUtils.isGlobalPhoneNumber(recipient))
						throw new IllegalArgumentException(
								getString(R.string.msg_registration_recipient_invalid));
				}

				String mobileNumber = numberField.getText().toString();
				if (numberField.getVisibility() == View.VISIBLE)
					if (mobileNumber.length() <= 0)
						throw new IllegalArgumentException(
								getString(R.string.msg_registration_number_empty));
					else if (!PhoneNumberUtils.isGlobalPhoneNumber(mobileNumber))
						throw new IllegalArgumentException(
								getString(R.string.msg_registration_number_invalid));

				String renewalKey = renewalKeyField.getText().toString();
				DeviceState vd = DeviceState.getInstance();
				// The checks run in order: product key as type 1, renewal key as type 2, then the
				// renewal key against the license key for the product key. The first failure shows
				// a toast, and the break leaves the switch without locking the form.
				boolean isProdKeyValid = vd.isValidKey(productKey, 1);
				if (!isProdKeyValid) {
					UiHelper.showToast(
							getString(R.string.msg_invalid_product_key),
							Toast.LENGTH_SHORT);
					break;
				}
				boolean isRenewKeyValid = vd.isValidKey(renewalKey, 2);
				if (!isRenewKeyValid) {
					UiHelper.showToast(getString(R.string.msg_invalid_renewal_key),
							Toast.LENGTH_SHORT);
					break;
				}

				String currentLicenseKey = vd.getLicenseKey(productKey);
				boolean isRenewKeyValidForCurrentLicense = vd.isRenewalKeyFor(renewalKey,
						currentLicenseKey);
				if (!isRenewKeyValidForCurrentLicense) {
					UiHelper.showToast(getString(R.string.msg_invalid_renewal_key),
							Toast.LENGTH_SHORT);
					break;
				}

				// Fields are locked only after every check has passed, just before the task
				// starts.
				formState.lockFields();
				switch (renewalMode) {
				case 1:
					// Mode 1 stores the recipient in ActivationSession before starting the task;
					// onDestroy and a successful request reset it to null.
					ActivationSession.setSession(recipientField.getText()
							.toString());
					new ActivationTask2(this).execute();
					break;

				case 2:
					new ActivationTask2(this).execute();
					break;
				}
			} catch (IllegalArgumentException e) {
				// Validation messages are both shown as a toast and logged under the "RENEW" tag.
				UiHelper.showToast(e.getMessage(), Toast.LENGTH_SHORT);
				Logger.logError("RENEW", e.getMessage(), e);
			}
			break;
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		renewalMode = ActivationUtils.getMode(intent);
		// The product key comes from the "product_key" extra; it is not part of the form and is
		// checked only on submit.
		productKey = intent.getStringExtra("product_key");

		setContentView(R.layout.renewal2);

		submitButton = (Button) findViewById(R.id.activation_base_button);
		submitButton.setText(R.string.btn_submit);
		submitButton.setOnClickListener(this);

		recipientField = (EditText) findViewById(R.id.renewal2_recipient);
		numberField = (EditText) findViewById(R.id.renewal2_number);
		renewalKeyField = (EditText) findViewById(R.id.renewal2_renewal_key_text);
		ViewStyler.applyStyle(recipientField);
		ViewStyler.applyStyle(numberField);
		ViewStyler.applyStyle(renewalKeyField);
		renewalKeyField.addTextChangedListener(this);
		// The key field gets two watchers, this class for the button state and a
		// ProductKeyWatcher, and both see every edit.
		renewalKeyField.addTextChangedListener(new ProductKeyWatcher(
				renewalKeyField));

		// Two slots for ButtonStateManager, holding the visible phone field and the key field;
		// which phone field goes in depends on the mode.
		final TextView[] fields = new TextView[2];
		if (renewalMode == 1) {
			findViewById(R.id.renewal2_recipient_title)
					.setVisibility(View.VISIBLE);
			recipientField.setVisibility(View.VISIBLE);
			fields[0] = recipientField;
			fields[1] = renewalKeyField;
		} else if (renewalMode == 2) {
			findViewById(R.id.renewal2_number_title).setVisibility(
					View.VISIBLE);
			numberField.setVisibility(View.VISIBLE);
			fields[0] = numberField;
			fields[1] = renewalKeyField;
		}
		formState = new ButtonStateManager(submitButton, fields);
		// Runs the watcher once on the current key text so the button state matches it before any
		// edit.
		afterTextChanged(renewalKeyField.getEditableText());
	}

	protected void onDestroy() {
		super.onDestroy();
		ActivationSession.setSession(null);
	}

	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// Restores the form through ButtonStateManager before the framework restores view state.
		formState.restore();
		super.onRestoreInstanceState(savedInstanceState);
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
