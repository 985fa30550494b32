package com.bratavio.platform.components.activities;

import android.content.Intent;
import android.view.View;

/** The info link of ScrAtRecoveryCode: opens the support page that tells how to get the recovery code. */
final class LinkClickHandler implements View.OnClickListener {
	private final ScrAtRecoveryCode screen;

	LinkClickHandler(ScrAtRecoveryCode screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View view) {
		screen.startActivity(new Intent(screen, ScrAntiTheftSupport.class));
	}
}
