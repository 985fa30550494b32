package com.bratavio.platform.components.activities;

import android.content.Context;

import com.bratavio.platform.R;

/** Texts of the black list screen (ScrBlackList). */
final class BlackListLabels {
	final String title;
	final String emptyText;
	final String addLabel;
	final String removeLabel;

	BlackListLabels(Context context) {
		title = context.getString(R.string.list_cbhome_black_list);
		emptyText = context.getString(R.string.list_blacklist_empty);
		addLabel = context.getString(R.string.menu_add);
		removeLabel = context.getString(R.string.menu_remove);
	}
}
