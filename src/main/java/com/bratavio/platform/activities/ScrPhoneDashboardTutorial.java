/*
 * Shows the dashboard tutorial: a progress wheel filled with the current protection score, a
 * shield icon chosen from the current threat level, and the wheel container and arrow drawn above
 * the rest of the layout. Tapping the close button or the wheel finishes the activity.
 */
package com.bratavio.platform.activities;

import android.app.Activity;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bratavio.mdrs.ProgressCalculator;
import com.bratavio.mdrs.ThreatLevelChecker;
import com.bratavio.mdrs.ThreatRecords;
import com.bratavio.platform.ui.R;
import com.bratavio.platform.views.ProgressWheel;

public class ScrPhoneDashboardTutorial extends Activity implements
		android.view.View.OnClickListener {
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.phone_dashboard_tutorial);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		setupProgressWheel();
		// Runs after the wheel is configured; bringToFront moves each view above its siblings in
		// its parent so it draws on top.
		bringOverlaysToFront();
		setupCloseAndShield();

	}

	@Override
	public void finish() {
		super.finish();

		setResult(RESULT_CANCELED);
	}

	private void bringOverlaysToFront() {
		// Bring ProgressWheel to front
		findViewById(R.id.llProgressWheelContainer)
				.bringToFront();
		// Bring arrow to front
		findViewById(R.id.ivArrow).bringToFront();
	}

	private void setupCloseAndShield() {
		// Set click listener for close tutorial button
		View closeTutorial = findViewById(R.id.flCloseTutorial);
		closeTutorial.setOnClickListener(this);

		// Get current threat level
		int score = new ThreatLevelChecker().check(ThreatRecords
				.get()).getLevel();
		// Set shield icon according to threat level
		int iconId = R.drawable.phone_ic_shield_main;
		// Levels 1 and 2 give the plain shield, 3 and 4 the threat shield; any other level keeps
		// the plain shield set as default.
		switch (score) {
		case 1:
		case 2:
			iconId = R.drawable.phone_ic_shield_main;
			break;

		case 3:
		case 4:
			iconId = R.drawable.phone_ic_shield_main_threat;
			break;
		}

		// Set shield icon
		ImageView ivShieldBg = (ImageView) findViewById(R.id.ivShield);
		ivShieldBg.setImageResource(iconId);
	}

	private void setupProgressWheel() {
		// Set up progress wheel
		ProgressWheel dashboard = (ProgressWheel) findViewById(R.id.dashProgressBar);

		dashboard.setRimWidth(getResources().getDimensionPixelSize(
				R.dimen.shield_rim_width));
		dashboard.setBarWidth(getResources().getDimensionPixelSize(
				R.dimen.shield_bar_width));
		dashboard.setBarColor(ContextCompat.getColor(this, R.color.phone_orange));
		dashboard
				.setCircleMargin(
						this,
						getResources()
								.getInteger(
										R.integer.int_dash_progress_circle_margin));

		// Get current protection score
		int progressValue = new ProgressCalculator().getProgress();

		// Set current protection score in progress wheel
		dashboard.setPercentageProgress(progressValue);
		dashboard.setTextVisibility(false);
		dashboard.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();

		if (id == R.id.flCloseTutorial
				|| id == R.id.dashProgressBar) {
			finish();
		}

	}
}
