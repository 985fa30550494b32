package com.bratavio.platform.components.activities;

import android.content.Context;

import com.bratavio.platform.R;

/** Texts and menu of a blocked SMS's screen (ScrAsBlockedSms): delete, and dialogs 5 and 6. */
final class BlockedSmsModel {
	final String blockingReasonLabel;
	final String sourceLabel;
	final String timestampLabel;
	final String messageLabel;
	final String firstItemLabel;
	final int firstItemIcon = R.drawable.ic_menu_remove;
	final String secondItemLabel;
	final int secondItemIcon = R.drawable.ic_menu_restore;
	final String thirdItemLabel;
	final int thirdItemIcon = R.drawable.ic_menu_allow;

	BlockedSmsModel(Context context) {
		blockingReasonLabel = context.getString(R.string.lbl_blocked_sms_reason);
		sourceLabel = context.getString(R.string.lbl_blocked_sms_from);
		timestampLabel = context.getString(R.string.lbl_blocked_sms_time);
		messageLabel = context.getString(R.string.lbl_blocked_sms_message);
		firstItemLabel = context.getString(R.string.menu_delete);
		secondItemLabel = context.getString(R.string.menu_restore);
		thirdItemLabel = context.getString(R.string.menu_allow);
	}
}
