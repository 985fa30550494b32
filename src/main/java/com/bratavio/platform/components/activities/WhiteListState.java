package com.bratavio.platform.components.activities;

import android.content.Context;

import com.bratavio.platform.R;

/** Texts and menu icons of the SMS white list screen (ScrWhiteListSettings). */
final class WhiteListState {
	final String title;
	final String noEntriesText;
	final String addMenuText;
	final int addMenuIcon = R.drawable.ic_menu_add;
	final String removeMenuText;
	final int removeMenuIcon = R.drawable.ic_menu_remove;

	WhiteListState(Context context) {
		title = context.getString(R.string.list_as_white_list);
		noEntriesText = context.getString(R.string.list_whitelist_empty);
		addMenuText = context.getString(R.string.menu_add);
		removeMenuText = context.getString(R.string.menu_remove);
	}
}
