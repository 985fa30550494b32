package com.bratavio.platform.components.activities;

import android.text.style.ClickableSpan;
import android.view.View;

/** A link span that hands its clicks to a listener. */
final class ClickableLinkSpan extends ClickableSpan {
	private final View.OnClickListener listener;

	ClickableLinkSpan(View.OnClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View widget) {
		listener.onClick(widget);
	}
}
