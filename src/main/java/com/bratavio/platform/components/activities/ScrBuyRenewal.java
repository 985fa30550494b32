/*
 * Renewal menu built on the rounded_buttons layout: three buttons lead to ScrQhStore,
 * ScrLocateDealer and ScrCallUs, and the layout's fourth button is hidden. Only the dealer button
 * runs the license check first. When the check's result is nonzero, it shows the error message
 * instead of navigating.
 */
package com.bratavio.platform.components.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratavio.platform.R;
import com.bratavio.platform.license.LicenseChecker;
import com.bratavio.platform.ui.UiHelper;

public class ScrBuyRenewal extends SettingsListBaseClass implements View.OnClickListener {

	private View button1;
	private TextView button1TopText;
	private TextView button1BottomText;

	private RelativeLayout button2;
	private TextView button2TopText;
	private TextView button2BottomText;

	private RelativeLayout button3;
	private TextView button3TopText;
	private TextView button3BottomText;

	/**
	 * Skips the launch when the target is this activity's own class, so a screen never stacks a
	 * copy of itself. None of the three targets here is ScrBuyRenewal, so every click launches.
	 * The intent is built with the application context.
	 */
	private void startScreen(Class screenClass) {
		if (this.getClass() != screenClass)
			this.startActivity(new Intent(getApplicationContext(), screenClass));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rounded_button_1:
			startScreen(ScrQhStore.class);
			break;
		case R.id.rounded_button_2:
			// Zero means the check passed. For example, a result of 3 is mapped to its error
			// message and toasted, and the dealer screen is not opened.
			int result = LicenseChecker.check();
			if (result != 0) {
				UiHelper.showToast(UiHelper.getErrorMessage(result), 1);
			} else
				startScreen(ScrLocateDealer.class);
			break;
		case R.id.rounded_button_3:
			startScreen(ScrCallUs.class);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rounded_buttons);
		setTitle(R.string.title_buy_renewal);

		// button1 is kept as a plain View while the others are cast to RelativeLayout; only
		// setOnClickListener is used on them, so either type works.
		button1 = findViewById(R.id.rounded_button_1);
		button1.setOnClickListener(this);
		button1TopText = (TextView) findViewById(R.id.button_1_toptext);
		button1TopText.setText(getString(R.string.lbl_renewnow_online));
		button1BottomText = (TextView) findViewById(R.id.button_1_bottomtext);
		button1BottomText.setText(getString(R.string.lbl_renewnow_online_subheading));

		button2 = (RelativeLayout) findViewById(R.id.rounded_button_2);
		button2.setOnClickListener(this);
		button2TopText = (TextView) findViewById(R.id.button_2_toptext);
		button2TopText.setText(getString(R.string.lbl_locate_dealer));
		button2BottomText = (TextView) findViewById(R.id.button_2_bottomtext);
		button2BottomText.setText(getString(R.string.lbl_locate_dealer_subheading));

		button3 = (RelativeLayout) findViewById(R.id.rounded_button_3);
		button3.setOnClickListener(this);
		button3TopText = (TextView) findViewById(R.id.button_3_toptext);
		button3TopText.setText(getString(R.string.lbl_call_us));
		button3BottomText = (TextView) findViewById(R.id.button_3_bottomtext);
		button3BottomText.setText(getString(R.string.lbl_call_us_subheading));

		// The layout provides four buttons but this screen uses three, so the fourth is set to
		// GONE and takes no space.
		View lastButton = findViewById(R.id.rounded_button_4);
		lastButton.setVisibility(View.GONE);
	}
}
