package com.bratavio.platform.components.activities;

import android.content.Context;

import com.bratavio.core.AppController;
import com.bratavio.core.callblock.CallBlockSettings;
import com.bratavio.platform.R;

/**
 * Texts and states of the call blocking screen (ScrCbHome). refresh() reads the states again; the
 * other rows are drawn disabled while call blocking (service 4) is off.
 */
final class CbHomeLabels {
	final String title;
	final String enableTitle;
	String enableDesc;
	final String blackListTitle;
	final String blackListDesc;
	final String nonContactsTitle;
	String nonContactsDesc;
	final String notificationTitle;
	final String notificationDesc;
	boolean enabled;
	boolean nonContactsBlocked;
	boolean notificationEnabled;
	ItemDisplayType linkType;
	ItemDisplayType toggleType;

	CbHomeLabels(Context context) {
		title = context.getString(R.string.lbl_call_blocker);
		enableTitle = context.getString(R.string.list_cbhome_enable);
		blackListTitle = context.getString(R.string.list_cbhome_black_list);
		blackListDesc = context.getString(R.string.list_cbhome_black_list_desc);
		nonContactsTitle = context.getString(R.string.list_cbhome_non_contacts);
		notificationTitle = context.getString(R.string.list_cbhome_notification);
		notificationDesc = context.getString(R.string.list_cbhome_notification_desc);
		refresh();
	}

	void refresh() {
		enabled = AppController.getInstance().isServiceEnabled(4);
		CallBlockSettings settings = CallBlockSettings.getInstance();
		nonContactsBlocked = settings.isNonContactsBlocked();
		notificationEnabled = settings.isNotificationEnabled();
		linkType = enabled ? ItemDisplayType.DOUBLE_TEXT : ItemDisplayType.DOUBLE_TEXT_DISABLED;
		toggleType = enabled ? ItemDisplayType.DOUBLETEXT_ON_OFF_BUTTON : ItemDisplayType.DOUBLETEXT_ON_OFF_BUTTON_DISABLED;
	}
}
