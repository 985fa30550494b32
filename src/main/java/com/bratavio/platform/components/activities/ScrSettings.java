/*
 * Main settings screen: each onResume refreshes SettingsModel and rebuilds the list, adding a
 * feature's entry only when DeviceState reports the feature as supported and always adding general
 * settings. Each entry carries a SettingsItem tag, which onItemClick reads back to open the
 * matching screen or, for anti-theft while it is off, dialog 10. Icons come from the model's on or
 * off resource for each feature.
 */
package com.bratavio.platform.components.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bratavio.core.device.DeviceState;
import com.bratavio.platform.R;
import com.bratavio.platform.ui.ListBuilder;

import java.util.ArrayList;

/**
 * ScrSettings (The main settings screen) deals with settings of the application and user
 * changes associated with it.
 */	

public class ScrSettings extends SettingsListBaseClass  implements AdapterView.OnItemClickListener
{
	/**Holds current application settings*/
	private SettingsModel settingsModel;
	
	/**
	 * Compares class objects, so an entry that points at this same screen does nothing; the intent
	 * is built with the application context.
	 */
	private void launchIfDifferent(Class<?> nextActivityClass) {
		if (this.getClass() != nextActivityClass) {
			startActivity(new Intent(this.getApplicationContext(), nextActivityClass));
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		settingsModel = new SettingsModel(this);
		setTitle(settingsModel.screenTitle);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void onItemClick(AdapterView adapterView, View v,
			final int position, long id) {
		// The tag is the last argument given to ListBuilder.addItem; positions depend on which
		// features were added, so an entry is found by its tag and never by its position.
		final SettingsItem settingsItem = (SettingsItem) getItemTag(position);
                            	
			switch (settingsItem) {
			case SCAN_SETTINGS:
			{
				launchIfDifferent(ScrScanSettingsMainList.class);
				listView.clearFocus();
				break;
			}
			case SMS_INTERCEPTOR:
			{
				launchIfDifferent(ScrAsHome.class);
				listView.clearFocus();
				break;
			}
			case CALL_BLOCKING:
			{
				launchIfDifferent(ScrCbHome.class);
				listView.clearFocus();
				break;
			}
			case ANTI_THEFT:
			{
				// antiTheftEnabled reflects the model as refreshed in the last onResume.
				if(settingsModel.antiTheftEnabled)
				{
					//Anti-theft is enabled: ask for the secret code
					launchIfDifferent(ScrAtValidateSecretCode.class);
				}
				else
				{
					//Offer to enable the anti-theft feature
					DialogManager.showDialog(this,10);
				}
				listView.clearFocus();
				break;
			}
			case FIREWALL:
			{
				launchIfDifferent(ScrFirewall.class);
				listView.clearFocus();
				break;
			}
			case WEB_SECURITY:
			{
				Log.i("websecure","websecurities page");
				launchIfDifferent(ScrWebsecuritySettings.class);
				
				listView.clearFocus();
				break;
			}
			case BACKUP:
			{
				Log.i("backup","backup page");
				launchIfDifferent(ScrBackup.class);
				
				listView.clearFocus();
				break;
			}
			case GENERAL_SETTINGS:
			{
				launchIfDifferent(ScrGeneralSettings.class);
				listView.clearFocus();
				break;
			}
			
		}
	}
	
	
	/** It Refresh The List */
	@Override
	protected void onResume() {
		super.onResume();

		// The refresh comes first so that icons and enabled states show changes made in other
		// screens.
		settingsModel.refresh();
		
		//Setup the list
		@SuppressWarnings("unchecked")
		final ArrayList items = new ArrayList(2);
		final ListBuilder model = new ListBuilder(items);

		
		Integer typeImgR;
		
		
		// Scan settings appear if feature 6 or 10 is supported. For example, a device supporting
		// only features 2 and 4 lists call blocking, anti-theft and general settings, in that
		// order.
		if (DeviceState.isFeatureSupported(6) || DeviceState.isFeatureSupported(10)) {
			typeImgR = settingsModel.scanEnabled ? settingsModel.scanIconOn : settingsModel.scanIconOff;
			model.addItem(typeImgR, settingsModel.scanTitle, settingsModel.scanSummary, ItemDisplayType.IMAGE_DOUBLE_TEXT, SettingsItem.SCAN_SETTINGS);
		}
		
		
		if (DeviceState.isFeatureSupported(5) || DeviceState.isFeatureSupported(3)) {
			typeImgR = settingsModel.smsEnabled ? settingsModel.smsIconOn : settingsModel.smsIconOff;
			model.addItem(typeImgR, settingsModel.smsTitle, settingsModel.smsSummary, ItemDisplayType.IMAGE_DOUBLE_TEXT, SettingsItem.SMS_INTERCEPTOR);
		}

		
		if (DeviceState.isFeatureSupported(4)) {
			typeImgR = settingsModel.callBlockEnabled ? settingsModel.callBlockIconOn : settingsModel.callBlockIconOff;
			model.addItem(typeImgR, settingsModel.callBlockTitle, settingsModel.callBlockSummary, ItemDisplayType.IMAGE_DOUBLE_TEXT, SettingsItem.CALL_BLOCKING);
		}
		
		
		if (DeviceState.isFeatureSupported(2)) {
			typeImgR = settingsModel.antiTheftEnabled ? settingsModel.antiTheftIconOn : settingsModel.antiTheftIconOff;
			model.addItem(typeImgR, settingsModel.antiTheftTitle, settingsModel.antiTheftSummary, ItemDisplayType.IMAGE_DOUBLE_TEXT, SettingsItem.ANTI_THEFT);
		}
		
		
		if (DeviceState.isFeatureSupported(9)) {
			typeImgR = settingsModel.firewallEnabled ? settingsModel.firewallIconOn : settingsModel.firewallIconOff;
			model.addItem(typeImgR, settingsModel.firewallTitle, settingsModel.firewallSummary, ItemDisplayType.IMAGE_DOUBLE_TEXT, SettingsItem.FIREWALL);
		}

		
		if (DeviceState.isFeatureSupported(8)) {
			typeImgR = settingsModel.webSecurityEnabled ? settingsModel.webSecurityIconOn : settingsModel.webSecurityIconOff;
			model.addItem(typeImgR, settingsModel.webSecurityTitle, settingsModel.webSecuritySummary, ItemDisplayType.IMAGE_DOUBLE_TEXT, SettingsItem.WEB_SECURITY);
		}
		
		
		if (DeviceState.isFeatureSupported(7))  {
			typeImgR = settingsModel.backupEnabled ? settingsModel.backupIconOn : settingsModel.backupIconOff;
			model.addItem(typeImgR, settingsModel.backupTitle, settingsModel.backupSummary, ItemDisplayType.IMAGE_DOUBLE_TEXT, SettingsItem.BACKUP);
		}
		
		
		// General settings are added on every device, so the list is never empty.
		typeImgR = settingsModel.generalEnabled ? settingsModel.generalIconOn : settingsModel.generalIconOff;
		model.addItem(typeImgR, settingsModel.generalTitle, settingsModel.generalSummary, ItemDisplayType.IMAGE_DOUBLE_TEXT, SettingsItem.GENERAL_SETTINGS);
		
		
		
		//Display the list
		listAdapter=new SettingsAdapter(this,this,items);

		listView = (ListView) findViewById(R.id.mainlist);
		listView.setAdapter(listAdapter);
		listView.setOnItemClickListener(this);

	}
}
