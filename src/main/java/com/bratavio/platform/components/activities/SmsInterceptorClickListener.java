package com.bratavio.platform.components.activities;

import android.view.View;
import android.widget.AdapterView;

/** Row taps of ScrSMSInterceptor: row 1 opens SMS spam protection. */
final class SmsInterceptorClickListener implements AdapterView.OnItemClickListener {
	private final ScrSMSInterceptor screen;

	SmsInterceptorClickListener(ScrSMSInterceptor screen) {
		this.screen = screen;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position == 1) {
			ScrSMSInterceptor.startScreen(screen, ScrSMSSpamProtection.class);
		}
	}
}
