package com.bratavio.platform.components.activities;

import android.content.Context;

import com.bratavio.platform.R;

/** The texts of the backup data screen (ScrBackupData), in the order of its rows. */
final class LabelHolder {
	final String title;
	final String firstItemText;
	final String secondItemText;
	final String secondItemSubText;
	final String thirdItemText;

	LabelHolder(Context context) {
		title = context.getString(R.string.title_backup_data);
		firstItemText = context.getString(R.string.list_backup_data_calendar);
		secondItemText = context.getString(R.string.list_backup_data_sms);
		secondItemSubText = context.getString(R.string.list_backup_data_sms_desc);
		thirdItemText = context.getString(R.string.list_backup_data_bookmarks);
	}
}
