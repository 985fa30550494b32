package com.bratavio.platform.components.activities;

import android.view.View;
import android.widget.AdapterView;

import com.bratavio.core.settings.ScanSettingsStore;

/**
 * The quarantine period spinner of ScrScanSettingsInternal: positions 0, 1 and 2 of
 * array_setting_modes keep 7, 30 and 45 days.
 */
final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
	private static final int[] PERIODS = {7, 30, 45};
	SpinnerSelectionListener(ScrScanSettingsInternal screen) {
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		if (position >= 0 && position < PERIODS.length) {
			ScanSettingsStore.getInstance().setQuarantinePeriod(PERIODS[position]);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
