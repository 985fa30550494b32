/*
 * Builds the general settings menu as a list and routes to its sub-screens. The field
 * currentScreen selects what showCurrentScreen does. For general_settings it builds rows from the
 * license manager's password and protection state and the notification flag, then hands them to a
 * SettingsAdapter; each other value starts a separate settings activity. onCreate and onResume
 * both reset to general_settings and rebuild, and the back key returns to the list from any
 * sub-screen state.
 */
package com.bratavio.platform.components.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ListView;

import com.bratavio.core.ScanFlagStore;
import com.bratavio.core.settings.LicenseManager;
import com.bratavio.platform.R;
import com.bratavio.platform.ui.ListItem2;

import java.util.ArrayList;

public class ScrGeneralSettings extends SettingsListBaseClass {
	
	SettingsScreen currentScreen;
	
	/**
	 * Skips the launch when the target class equals this activity's runtime class, so the screen
	 * does not start a copy of itself.
	 */
	private void startScreen(Class cls)
	{
		if (this.getClass() != cls)
		{
			startActivity(new Intent(getApplicationContext(), cls));
		}
	}
	
	protected final void showCurrentScreen()
	{
		switch (currentScreen)
		{
		case general_settings:
				setContentView(R.layout.qhmain);
				setTitle(getString(R.string.title_general_settings));
				ArrayList<ListItem2> items = new ArrayList<ListItem2>();
				
				// Once a password exists, the first row offers to change it instead of setting it.
				String subheading_0 = LicenseManager.getInstance().isPasswordSet() ? getString(R.string.list_password_protection_subheading_Change) : getString(R.string.list_password_protection_subheading);
				
				String[] headings = {getString(R.string.list_password_protection),getString(R.string.list_internet_settings), getString(R.string.list_report_settings)};
				String[] subheadings = {subheading_0, getString(R.string.list_internet_settings_subheading), getString(R.string.list_report_settings_subheading)};
				
				for(int i=0;i<headings.length;i++)
				{
					// The on/off toggle row is inserted ahead of the password row only when a
					// password is set. With a password set and protection off, the list has five
					// rows: the unchecked toggle, the disabled password row, internet, report and
					// notification. With no password it has four rows.
					if(i==0 && LicenseManager.getInstance().isPasswordSet())
					{
						boolean isChecked=false;
						if(LicenseManager.getInstance().isProtectionEnabled() && LicenseManager.getInstance().isPasswordSet())
						{
							isChecked = true;
						}
						
						String subHead_invisio = isChecked ? getString(R.string.list_enable_password_protection_subheading_enabled) : getString(R.string.list_enable_password_protection_subheading_disabled);
						
						Object[] ad = {getString(R.string.list_enable_password_protection_heading), subHead_invisio, isChecked};
						items.add(new ListItem2(ItemDisplayType.DOUBLETEXT_ON_OFF_BUTTON, ad));
					}
					Object[] a = {headings[i], subheadings[i]};
					
					// An empty subheading turns the row into a heading-only row.
					if(a[1].equals(""))
					{
						items.add(new ListItem2(ItemDisplayType.SINGLE_TEXT_HEADING, a));
					}
					
					else if(LicenseManager.getInstance().isProtectionEnabled()==false && LicenseManager.getInstance().isPasswordSet() && i==0)
					{
						items.add(new ListItem2(ItemDisplayType.DOUBLE_TEXT_DISABLED, a));
					}
					else{
						items.add(new ListItem2(ItemDisplayType.DOUBLE_TEXT, a));
					}
				}
				
				boolean isChecked = LicenseManager.getInstance().isNotificationOn();
				
				ItemDisplayType itemType;
				// The notification toggle is selectable only while ScanFlagStore reports flag 1L
				// as set. Otherwise it is shown disabled, but it still displays the stored on/off
				// value.
				if (ScanFlagStore.isSet(1L)){
					itemType = ItemDisplayType.DOUBLETEXT_ON_OFF_BUTTON;
				}
				else {
					itemType = ItemDisplayType.DOUBLETEXT_ON_OFF_BUTTON_DISABLED;
				}
				Object[] a = {getString(R.string.list_configure_notification_heading), getString(R.string.list_configure_notification_subheading), isChecked};
				items.add(new ListItem2(itemType, a));
				
				// adapter and listView are inherited fields; the click listener receives this
				// activity so it can act on the chosen row.
				adapter = new SettingsAdapter(this, this, items);
				
				listView = (ListView)findViewById(R.id.mainlist);
				listView.setAdapter(adapter);	
				listView.setOnItemClickListener(new SettingsItemClickListener(this));
				break;
		case internet_settings:
				startScreen(ScrGSInternetSettings.class);
		break;
		case report_settings:
				startScreen(ScrGSReport.class);
			break;
		case configure_password:
				startScreen(ScrGSPassword.class);
				break;
		case change_password:
				startScreen(ScrGSPassword.class);
				break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		currentScreen = SettingsScreen.general_settings;
		showCurrentScreen();
	}
	
	@Override
	public boolean onKeyDown (int keyCode, KeyEvent event)
	{
		boolean eventHandled;
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			eventHandled = true;
			// Back on the list falls through to the default handling. The listed sub-screen states
			// fall through to one shared branch that returns to the list and consumes the key.
			switch (currentScreen)
			{
			case general_settings:
				eventHandled = super.onKeyDown(keyCode, event);
				break;
			case internet_settings:
				
			case report_settings:
				
			case change_password:
				
			case configure_password:
					
			case enable_notification_toggle:
					currentScreen = SettingsScreen.general_settings;
					showCurrentScreen();
					break;
			}
		}
		else
			eventHandled = super.onKeyDown(keyCode, event);
		return eventHandled;
	}
	
	@Override
	protected void onResume() {
		// This runs before super.onResume, so a return from a sub-screen shows rows built from the
		// current password and notification state. On first launch the list is built twice, once
		// in onCreate and again here.
		currentScreen = SettingsScreen.general_settings;
		showCurrentScreen();
		super.onResume();
	}

}
