/*
 * Shows the security-measures tutorial with the soft keyboard hidden, and finishes when the close
 * button or the measures container is tapped.
 */
package com.bratavio.platform.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.bratavio.platform.ui.R;

public class ScrSecurityMeasuresTutorial extends Activity implements
		android.view.View.OnClickListener {
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.phone_security_measures_tutorial);

		setupClickListeners();
	}
	
	private void setupClickListeners() {
		// Both views share this activity as listener; onClick finishes on either id and ignores
		// any other.
		findViewById(R.id.flCloseTutorial).setOnClickListener(
				this);
		findViewById(R.id.rlSecurityMeasuresContainer)
				.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();

		if (id == R.id.flCloseTutorial
				|| id == R.id.rlSecurityMeasuresContainer) {
			finish();
		}
	}

}
