package com.bratavio.platform.components.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.bratavio.platform.R;
import com.bratavio.platform.license.LicenseChecker;
import com.bratavio.platform.ui.UiHelper;

/**
 * Offers purchase or registration. When either child screen reports RESULT_OK, that result is
 * passed up and this screen closes.
 */
public class ScrTrialToRegistered extends Activity implements View.OnClickListener {
	/**
	 * Called when an activity you launched exits, giving you the requestCode
	 * you started it with, the resultCode it returned, and any additional data
	 * from it. The resultCode will be RESULT_CANCELED if the activity explicitly
	 * returned that, didn't return any result, or crashed during its operation.
	 * <p/>
	 * You will receive this call immediately before onResume() when your
	 * activity is re-starting.
	 * <p/>
	 * 
	 * @param requestCode
	 *            The integer request code originally supplied to startActivityForResult(),
	 *            allowing you to identify who this result came from.
	 * @param resultCode
	 *            The integer result code returned by the child activity through
	 *            its setResult().
	 * @param data
	 *            An Intent, which can return result data to the caller (various
	 *            data can be attached to Intent "extras").
	 * @see #startActivityForResult
	 * @see #createPendingResult
	 * @see #setResult(int)
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode) {
		// Both children use request code 0, so only the result code is checked. Any other result
		// keeps this screen open.
		case RESULT_OK: {
			this.setResult(RESULT_OK);
			this.finish();
			break;
		}
		default:
		}
	}

	@Override
	public void onClick(View view) {
		Intent intent = null;
		switch (view.getId()) {
		// Purchase Now
		case R.id.layout_purchase_now:
			// A non-zero code blocks opening the store and is shown as a long toast.
			int error = LicenseChecker.check();
			if (error != 0) {
				UiHelper.showToast(
						UiHelper.getErrorMessage(error),
						Toast.LENGTH_LONG);
				return;
			}
			intent = new Intent(this, ScrQhStore.class);
			break;
		// Register Now
		case R.id.layout_register_now:
			intent = new Intent(this, ScrActivationHome.class);
			break;
		default:
			// Returning here keeps a null intent from reaching startActivityForResult.
			return;
		}
		startActivityForResult(intent, 0);
	}

	/**
	 * Called when the activity is first created. This is where you should do
	 * all of your normal static set up: create views, bind data to lists, and
	 * so on. This method is passed a Bundle object containing the activity's
	 * previous state, if that state was captured. Always followed by onStart().
	 * 
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.trial_to_registered);
		// Purchase now
		findViewById(R.id.layout_purchase_now).setOnClickListener(this);

		// Register now
		findViewById(R.id.layout_register_now).setOnClickListener(this);
	}

}
