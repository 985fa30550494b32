package com.bratavio.platform.components.activities;

import android.view.View;
import android.widget.AdapterView;

/** Hands a tap on a row of ScrScanSettingsMainList to its handleItemClick. */
final class MainListItemClickListener implements AdapterView.OnItemClickListener {
	private final ScrScanSettingsMainList list;

	MainListItemClickListener(ScrScanSettingsMainList list) {
		this.list = list;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ScrScanSettingsMainList.handleItemClick(list, position);
	}
}
