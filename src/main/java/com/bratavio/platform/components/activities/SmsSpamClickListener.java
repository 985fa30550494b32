package com.bratavio.platform.components.activities;

import android.view.View;
import android.widget.AdapterView;

/** Row taps of ScrSMSSpamProtection: row 4 opens the black list, row 5 the white list. */
final class SmsSpamClickListener implements AdapterView.OnItemClickListener {
	private final ScrSMSSpamProtection screen;

	SmsSpamClickListener(ScrSMSSpamProtection screen) {
		this.screen = screen;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position == 4) {
			ScrSMSSpamProtection.startScreen(screen, ScrBlackList.class);
		} else if (position == 5) {
			ScrSMSSpamProtection.startScreen(screen, ScrWhiteListSettings.class);
		}
	}
}
