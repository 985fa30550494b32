/*
 * Shows the SMS interceptor settings as a fixed two-row list: an on/off row for SMS scanning and
 * an arrow row for spam protection. Clicks go to SmsInterceptorClickListener, and startScreen
 * opens a screen unless it is this one.
 */
package com.bratavio.platform.components.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.bratavio.platform.R;
import com.bratavio.platform.ui.ListItem2;

import java.util.ArrayList;

/**
 * Settings list of the SMS interceptor category.
 */
public class ScrSMSInterceptor extends SettingsListBaseClass {
	// Opens the given screen unless it is the current one.
	static void startScreen(ScrSMSInterceptor interceptor, Class screen) {
		// Compares exact runtime classes, so a subclass of the target still opens it.
		if (interceptor.getClass() != screen) {
			interceptor.startActivity(new Intent(interceptor.getApplicationContext(), screen));
		}
	}

	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		ArrayList listItem = new ArrayList();
		Object[] listData = null;
		// Enable SMS Scan
		listData = new Object[] { "Enable SMS Scan", "Enable SMS Scan",
				Boolean.valueOf(true) };
		// Each row holds a title, a description, and either the switch's initial state (on) or the
		// arrow icon resource.
		listItem.add(new ListItem2(
				ItemDisplayType.DOUBLETEXT_ON_OFF_BUTTON, listData));
		// SMS Spam Protection
		listData = new Object[] { "SMS Spam protection",
				"Description will come here", Integer.valueOf(R.drawable.bt_arrow) };
		listItem.add(new ListItem2(
				ItemDisplayType.DOUBLETEXT_IMAGE, listData));
	
		adapter = new SettingsAdapter(this, this, listItem);
		this.listView = ((ListView) findViewById(R.id.mainlist));
		this.listView.setAdapter(this.adapter);
		this.listView.setOnItemClickListener(new SmsInterceptorClickListener(this));
		setTitle("SMS Interceptor");
	}
}
