package com.bratavio.platform.components.activities;

import android.content.Context;

import com.bratavio.platform.R;

/** The texts of the restricted categories screen. */
final class CategoryScreenInfo {
	final String title;
	final String subtitle;
	final String loadingText;

	CategoryScreenInfo(Context context, byte unused) {
		title = context.getString(R.string.lbl_ws_categories);
		subtitle = context.getString(R.string.lbl_ws_categories_desc);
		loadingText = context.getString(R.string.msg_please_wait);
	}
}
