package com.bratavio.platform.components.activities;

import com.bratavio.platform.R;

/** Texts of a blocked caller's screen (ScrCbBlockedCall), read from its call record. */
final class BlockedCallLabels {
	final String title;
	final String nameLabel;
	final String numberLabel;
	final String countLabel;
	final String detailsCountText;
	final String timeLabel;
	final String reasonText;
	final String infoText;
	final String deleteLabel;
	final String allowLabel;
	final String addContactLabel;

	BlockedCallLabels(ScrCbBlockedCall screen) {
		title = screen.getString(R.string.lbl_blocked_call);
		nameLabel = screen.getString(R.string.lbl_blocked_call_name);
		numberLabel = screen.getString(R.string.lbl_blocked_call_number);
		countLabel = screen.getString(R.string.lbl_blocked_call_count);
		detailsCountText = String.valueOf(screen.callRecord.getCount());
		timeLabel = screen.getString(R.string.lbl_blocked_call_time);
		// Reason 1: the number is on the black list; 2: it is not in the contacts.
		reasonText = screen.getString(screen.callRecord.getReason() == 1 ? R.string.msg_blocked_call_black_list : R.string.msg_blocked_call_non_contact);
		infoText = screen.getString(screen.callRecord.getReason() == 1 ? R.string.msg_blocked_call_allow_info : R.string.msg_blocked_call_contact_info);
		deleteLabel = screen.getString(R.string.menu_delete);
		allowLabel = screen.getString(R.string.menu_allow);
		addContactLabel = screen.getString(R.string.menu_add_contact);
	}
}
