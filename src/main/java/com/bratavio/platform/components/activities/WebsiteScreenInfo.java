package com.bratavio.platform.components.activities;

import android.content.Context;

import com.bratavio.platform.R;

/** The texts of the restricted websites screen. */
class WebsiteScreenInfo {
	final String title;
	final String emptyText;
	final String addText;
	final String removeText;
	final String limitText;

	WebsiteScreenInfo(Context context) {
		title = context.getString(R.string.title_restricted_websites);
		emptyText = context.getString(R.string.no_websites_added_yet);
		addText = context.getString(R.string.menu_add);
		removeText = context.getString(R.string.remove);
		limitText = context.getString(R.string.msg_url_limit_reached);
	}
}
