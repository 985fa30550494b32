/*
 * Shows the SMS spam protection settings as a fixed list of seven rows with hard-coded English
 * labels, and clicks are handled by SmsSpamClickListener. startScreen opens a target screen unless
 * the current activity is of that exact class.
 */
package com.bratavio.platform.components.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.bratavio.platform.R;
import com.bratavio.platform.ui.ListItem2;

import java.util.ArrayList;

/**
 * Class Implementation for the screen SMS Spam Protection
 *
 */

public class ScrSMSSpamProtection extends SettingsListBaseClass {
	private Object description = "Description will come here";

	private String[] optionLabels = { "Enable SMS Spam Protection",
			"SMS from Contacts", "SMS from non contacts",
			"SMS from non-numeric send", "Notification" };

	// Opens the given screen unless it is the current one.
	static void startScreen(ScrSMSSpamProtection protection, Class screen) {
		if (protection.getClass() != screen) {
			protection.startActivity(new Intent(protection.getApplicationContext(), screen));
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ArrayList refreshItem = new ArrayList();
		Object[] listData = null;

		// Only the first four labels become on/off rows here, at positions 0 to 3; optionLabels[4]
		// is added last.
		for (int i = 0; i < 4; i++) {
			listData = new Object[] { optionLabels[i], description,
					Boolean.valueOf(true) };
			refreshItem.add(new ListItem2(
					ItemDisplayType.DOUBLETEXT_ON_OFF_BUTTON, listData));
		}

		// Black List and White List sit at positions 4 and 5 as arrow rows.
		listData = new Object[] { "Black List", description,
				Integer.valueOf(R.drawable.bt_arrow) };
		refreshItem.add(new ListItem2(
				ItemDisplayType.DOUBLETEXT_IMAGE, listData));

		listData = new Object[] { "White List", description,
				Integer.valueOf(R.drawable.bt_arrow) };
		refreshItem.add(new ListItem2(
				ItemDisplayType.DOUBLETEXT_IMAGE, listData));

		// The description is replaced only for the last row; the rows built earlier keep the
		// placeholder, because each array captured the old value.
		description = "Show blocked SMS on home screen";

		// The Notification row sits at position 6 and starts switched on like the others.
		listData = new Object[] { optionLabels[4], description,
				Boolean.valueOf(true) };
		refreshItem.add(new ListItem2(
				ItemDisplayType.DOUBLETEXT_ON_OFF_BUTTON, listData));

		adapter = new SettingsAdapter(this, this, refreshItem);
		this.listView = ((ListView) findViewById(R.id.mainlist));
		this.listView.setAdapter(this.adapter);

		this.listView.setOnItemClickListener(new SmsSpamClickListener(this));
		setTitle("SMS Spam Protection");
	}
}
