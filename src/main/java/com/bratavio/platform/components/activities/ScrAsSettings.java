/*
 * Shows the anti-spam settings as a list: three SMS-source toggles, two rows that open the
 * black-list and white-list screens, and a notification toggle. Texts and on/off states come from
 * a SettingsTexts helper, which onCreate builds before the list. A tap reads the SettingId tag of
 * the row, then either flips a value in the SettingsStore singleton or starts another activity.
 * The SMS toggles reload the texts and rebuild the whole list, while the notification toggle
 * reloads and redraws only its own row.
 */
package com.bratavio.platform.components.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bratavio.core.antispam.SettingsStore;
import com.bratavio.platform.R;
import com.bratavio.platform.settings.SettingId;
import com.bratavio.platform.ui.ListItem2;

import java.util.ArrayList;

public class ScrAsSettings extends  SettingsListBaseClass implements AdapterView.OnItemClickListener 
{
	/**
	 * Every change to SettingsStore is followed by reload() before rows are drawn, so the shown
	 * state matches the store.
	 */
	private SettingsTexts strings;
	
	@Override
	public void onItemClick(AdapterView<?> l, View v, int position,	long id) 
	{
		// The tag is cast to SettingId, matching the ids given to the rows in populateList.
		switch ((SettingId) getItemTag(position)) 
		{
			case ENABLE_SMS_FROM_CONTACTS:
				// Each toggle reads the current value, negates it and writes it back, so a second
				// tap restores the first state.
				SettingsStore.getInstance().setSmsFromContactsAllowed(!SettingsStore.getInstance().isSmsFromContactsAllowed());
				refreshSettings();
				break;
			case ENABLE_SMS_FROM_NON_CONTACTS:
				SettingsStore.getInstance().setSmsFromNonContactsAllowed(!SettingsStore.getInstance().isSmsFromNonContactsAllowed());
				refreshSettings();
				break;
			case ENABLE_SMS_FROM_NON_NUMERIC:
				SettingsStore.getInstance().setSmsFromNonNumericAllowed(!SettingsStore.getInstance().isSmsFromNonNumericAllowed());
				refreshSettings();
				break;
			case BLACK_LIST_SETTINGS:
				{
					Intent intent = new Intent(this, ScrBlackList.class);
					// The black-list screen receives "type" = 1 as an extra.
					intent.putExtra("type", 1);
					this.startActivity(intent);
					// Focus is cleared on the list after the other screen is launched.
					this.listView.clearFocus();
				}
				break;
			case WHITE_LIST_SETTINGS:
				{
					Intent intent = new Intent(this, ScrWhiteListSettings.class);
					this.startActivity(intent);
					this.listView.clearFocus();
				}
				break;
								
			case ENABLE_NOTIFICATION:
				{
					SettingsStore s=SettingsStore.getInstance();
					s.setNotificationEnabled(!s.isNotificationEnabled());
					// The texts are reloaded first so that refreshItem receives the summary for
					// the new state.
					strings.reload();
					// Only the tapped row is redrawn here, unlike the SMS toggles, which rebuild
					// every row.
					refreshItem(position, s.isNotificationEnabled(), strings.notificationSummary);
				}
				break;
				
			// Tags with no case here are ignored.
			default:
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Created before setTitle and populateList, which both read its fields.
		strings = new SettingsTexts(this);
		setTitle(strings.title);
		populateList();
	}
	
	
	private void refreshSettings()
	{
		// The reload must come before the rebuild, or the new rows would show the old states.
		strings.reload();
		populateList();
	}
	
	private void populateList()
	{
		// The 2 is only an initial capacity: six rows are added, and the list grows to hold them.
		ArrayList<ListItem2> items = new ArrayList<ListItem2>(2);
		com.bratavio.platform.ui.ListBuilder listBuilder = new com.bratavio.platform.ui.ListBuilder(items);
		
		listBuilder.addItem(strings.smsContactsTitle, strings.smsContactsSummary, strings.smsContactsEnabled, 
								ItemDisplayType.DOUBLETEXT_ON_OFF_BUTTON, SettingId.ENABLE_SMS_FROM_CONTACTS);
		
		listBuilder.addItem(strings.nonContactsTitle, strings.nonContactsSummary, strings.nonContactsEnabled, 
								ItemDisplayType.DOUBLETEXT_ON_OFF_BUTTON, SettingId.ENABLE_SMS_FROM_NON_CONTACTS);
		
		listBuilder.addItem(strings.nonNumericTitle, strings.nonNumericSummary, strings.nonNumericEnabled, 
								ItemDisplayType.DOUBLETEXT_ON_OFF_BUTTON, SettingId.ENABLE_SMS_FROM_NON_NUMERIC);
		
		listBuilder.addItem(strings.blackListTitle, strings.blackListSummary, 
								ItemDisplayType.DOUBLE_TEXT, SettingId.BLACK_LIST_SETTINGS);
		
		listBuilder.addItem(strings.whiteListTitle, strings.whiteListSummary, 
								ItemDisplayType.DOUBLE_TEXT, SettingId.WHITE_LIST_SETTINGS);
		
		listBuilder.addItem(strings.notificationTitle, strings.notificationSummary, strings.notificationEnabled, 
								ItemDisplayType.DOUBLETEXT_ON_OFF_BUTTON, SettingId.ENABLE_NOTIFICATION);
		// Each rebuild makes a new adapter and sets the click listener again on the list found by
		// R.id.mainlist.
		adapter = new SettingsAdapter(this, this, items);
		listView = (ListView) findViewById(R.id.mainlist);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}
	
}
