/*
 * Shows the top-level scan settings list of five rows built from a ScanSettingsState, opens
 * ScrScanSettingsInternal for the sub-pages, and turns protection on or off. onResume creates a
 * fresh state and rebuilds the list. While a protection change is pending, the activity is
 * registered with LicenseManager. Event 10 ends the pending period and triggers a refresh on the
 * UI thread. Turning protection on happens on a row click, and turning it off happens on
 * RESULT_OK. Both paths set event flag 10, register for events, save the new value with a
 * SettingsSaveTask and rebuild the list.
 */
package com.bratavio.platform.components.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.bratavio.core.EventListener3;
import com.bratavio.platform.R;
import com.bratavio.platform.ui.ListBuilder;
import com.bratavio.platform.ui.UiNotifier;

import java.util.ArrayList;

public class ScrScanSettingsMainList extends SettingsListBaseClass implements EventListener3 {

	
    ScanSettingsState settingsState;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setTitle(R.string.title_scan_settings);
	}

	@Override
	protected void onPause() {
	
		super.onPause();
		
    	// Unregisters only when the state says a change is pending, pairing with the registration
    	// in onResume.
    	if (settingsState.togglePending) 
    		com.bratavio.core.LicenseManager.getInstance().removeListener(this, 0);
	}

	@Override
	protected void onResume() {
	
		super.onResume();
		
		// A new state on every resume picks up changes made in the sub-pages.
		settingsState = new ScanSettingsState(this, (byte)0);
		
		if(settingsState.togglePending) com.bratavio.core.LicenseManager.getInstance().addListener(this, 0);   
             
		populateList();
	}
	
	/**
     * Creates a new list of items and populates the current screen with it.
     */
	final void populateList() {

		// Five items are added. Their order here is the position order that handleItemClick
		// switches on.
		ArrayList newMainList = new ArrayList(4);
		ListBuilder builder = new ListBuilder(newMainList);
		
		builder.addItem(settingsState.scanTitle,settingsState.scanSummary, ItemDisplayType.DOUBLE_TEXT);
		
		builder.addItem(settingsState.protectionTitle,settingsState.protectionSummary , settingsState.protectionEnabled , settingsState.toggleDisplayType);
		
		builder.addItem(settingsState.protectionSettingsTitle,settingsState.protectionSettingsSummary , settingsState.protectionSettingsDisplayType);
		
		builder.addItem(settingsState.advancedTitle,settingsState.advancedSummary, ItemDisplayType.DOUBLE_TEXT);
		
		builder.addItem(settingsState.quarantineTitle,settingsState.quarantineSummary, ItemDisplayType.DOUBLE_TEXT);

		adapter = new SettingsAdapter(this, this, newMainList);
		listView = (ListView) findViewById(R.id.mainlist);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new MainListItemClickListener(this));
	}

	// Reloads the settings state and rebuilds the list.
	static void reloadSettings(ScrScanSettingsMainList list) {
		list.settingsState.reload();
		list.settingsState.refreshTexts();
		list.populateList();
		UiNotifier.notifyChanged();
	}

	static void handleItemClick(ScrScanSettingsMainList list, int position) {
		switch (position) {
			case 0:
				list.openSubScreen(ScanSettingsPage.scan_settigs);
				list.listView.clearFocus();
				break;
			case 1:
				// Clicks are ignored while a change is pending. When protection is on, the click
				// only shows the prompt; the switch-off runs in onActivityResult.
				if (!list.settingsState.togglePending) {
					if (list.settingsState.protectionEnabled) {
						com.bratavio.platform.util.ProtectionPrompt.show(list, list.settingsState.promptTitle, list.settingsState.promptMessage, list.settingsState.promptPositiveLabel, list.settingsState.promptNegativeLabel);
						break;
					}
					com.bratavio.core.LicenseManager licenseManager = com.bratavio.core.LicenseManager.getInstance();
					// The flag is set and the listener registered before saving, so onEvent can
					// clear both when event 10 arrives.
					licenseManager.setEventFlag(10, 1);
					licenseManager.addListener(list, 0);
					list.settingsState.protectionEnabled = true;
					list.settingsState.syncProtection();
					list.settingsState.refreshTexts();
					new SettingsSaveTask((byte) 0).execute(true);
					list.populateList();
				}
				break;
			case 2:
				// The protection settings open only while protection is on and no change is pending.
				if (list.settingsState.protectionEnabled && !list.settingsState.togglePending) {
					list.openSubScreen(ScanSettingsPage.virus_protection_settings);
				}
				list.listView.clearFocus();
				break;
			case 3:
				list.openSubScreen(ScanSettingsPage.advanced_settings);
				list.listView.clearFocus();
				break;
			case 4:
				list.openSubScreen(ScanSettingsPage.qurantine);
				list.listView.clearFocus();
				break;
			default:
				break;
		}
	}
	
	 private void openSubScreen(ScanSettingsPage pageType) {
        
    	Intent i = new Intent(this.getApplicationContext(), ScrScanSettingsInternal.class);
		
		// The key must match the one ScrScanSettingsInternal.onCreate reads.
		i.putExtra("ScanSettings", pageType);
		
		startActivity(i);

    }
	
	@Override
	public final int onEvent(int serverEvent, Object object) {

		// Event 10 returns 2 after clearing the flag and unregistering. Any other event returns 3
		// and changes nothing.
		int res = 3;
		
		switch (serverEvent) {
			
			case 10:
				
				com.bratavio.core.LicenseManager licenseManager = com.bratavio.core.LicenseManager.getInstance();
				licenseManager.setEventFlag(10, -1);
				licenseManager.removeListener(this, 0);
	        
	            //Refresh the screen
				runOnUiThread(new RefreshRunnable(this));
				res = 2;
				
				break;
				
			default:
							
				
				break;
		}
		
		return res;
	}
	
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent retData) {
        
    	 // Only the result code is checked, so RESULT_OK from any request runs the switch-off
    	 // path. This path mirrors the switch-on steps in handleItemClick, with false in place of
    	 // true.
    	 switch(resultCode){
    	 
     		 case RESULT_OK :		
     				
     				com.bratavio.core.LicenseManager licenseManager = com.bratavio.core.LicenseManager.getInstance();
     				
     				licenseManager.setEventFlag(10, 1);
     				licenseManager.addListener(this, 0);
     				settingsState.protectionEnabled = false;
     				settingsState.syncProtection();
     				
     				settingsState.refreshTexts();
     	    		new SettingsSaveTask((byte) 0).execute(false);							
     				
     				populateList();
     		 		
    			 	break;
	 		
	 		default:
	 				break;
		}
    
 }
	
}
