package com.bratavio.platform.components.activities;

import android.app.Activity;

import com.bratavio.core.licensing.DeviceState;
import com.bratavio.platform.R;

/** The help page's (ScrHelpHome) texts and the licence state its third button follows. */
final class HelpHomeStrings {
	final String title;
	final String button1Top;
	final String button1Bottom;
	final String button2Top;
	final String button2Bottom;
	final String button3TopDeactivate;
	final String button3BottomDeactivate;
	final String button3TopRegistered;
	final String button3BottomRegistered;
	final String button4Top;
	final String button4Bottom;
	final int topTextStyle = R.style.MenuItemHeading;
	final int bottomTextStyle = R.style.MenuItemSubheading;
	/** A held key can be given up (ScrDeactivation1). */
	final boolean deactivationAvailable;
	/** A trial runs: button 3 offers the full licence (ScrTrialToRegistered). */
	final boolean registered;
	final String marketUrl = "market://details?id=";
	final String webStoreUrl = "https://play.google.com/store/apps/details?id=";
	final String shareSubject;

	HelpHomeStrings(Activity activity) {
		title = activity.getString(R.string.title_help);
		button1Top = activity.getString(R.string.online_help);
		button1Bottom = activity.getString(R.string.title_help);
		button2Top = activity.getString(R.string.contact_support);
		button2Bottom = activity.getString(R.string.share_your_app_logs_with_our_support_team);
		button3TopDeactivate = activity.getString(R.string.lbl_uninstall);
		button3BottomDeactivate = activity.getString(R.string.lbl_device_protection_deactivate_desc);
		button3TopRegistered = activity.getString(R.string.register);
		button3BottomRegistered = activity.getString(R.string.title_buy_new_license);
		button4Top = activity.getString(R.string.about);
		button4Bottom = activity.getString(R.string.about_description);
		shareSubject = activity.getString(R.string.lbl_about_share_app_title);
		deactivationAvailable = DeviceState.canDeactivate();
		registered = DeviceState.isTrial();
	}
}
