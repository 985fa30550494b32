/*
 * Builds a settings list of web protection switches and links. Values are read from a
 * SecuritySettingsState snapshot, and changes are written to the SecuritySettings singleton. Each
 * click is routed by the SettingId tag of its row. A switch flips the stored setting, refreshes
 * the snapshot, and then either rebuilds the whole list or patches rows in place. Turning browsing
 * or phishing protection off first shows a confirm dialog, and its answer returns through
 * onActivityResult to finish the toggle. The categories, excluded websites and restricted websites
 * rows open their screens only while their governing restriction is on.
 */
package com.bratavio.platform.components.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bratavio.platform.R;
import com.bratavio.platform.dialogs.ActivityActions;
import com.bratavio.platform.security.SecurityHelper;
import com.bratavio.platform.security.SecuritySettings;
import com.bratavio.platform.settings.SettingId;
import com.bratavio.platform.ui.ListBuilder;
import com.bratavio.platform.ui.ListItem2;

import java.util.ArrayList;

public class ScrWebsecuritySettings extends SettingsListBaseClass implements
		AdapterView.OnItemClickListener {

	/**
	 * Snapshot of setting values and texts. It must be refreshed after every write to
	 * SecuritySettings, because the rows read this snapshot and not the singleton.
	 */
	private SecuritySettingsState settingsState;
	/**
	 * Id sent with the confirm dialog for turning browsing protection off; onActivityResult
	 * matches it to call toggleBrowsingProtection.
	 */
	private int enableDialogId = 1;
	/**
	 * Id sent with the confirm dialog for turning phishing protection off; onActivityResult
	 * matches it to call togglePhishingProtection.
	 */
	private int disableDialogId = 2;
	/**
	 * Backing list handed to the adapter. refreshDependentItem replaces elements in it, so it must
	 * be the same list the current adapter holds.
	 */
	ArrayList itemList;
	ListBuilder itemBuilder;

	/**
	 * Rebuilds every row from settingsState in a fixed order: browsing, phishing, category
	 * restriction, categories, excluded websites, restrict access, restricted websites. Each
	 * switch row shows its on or off text according to its current flag. A new adapter is created
	 * each time, so any ListItem2 reference taken from the old adapter no longer reflects what is
	 * drawn.
	 */
	private void populateList() {
		itemList = new ArrayList(2);
		itemBuilder = new ListBuilder(itemList);
		if (settingsState.browsingProtectionEnabled) {
			itemBuilder.addItem(settingsState.browsingProtectionTitle,
					settingsState.browsingProtectionOnText, settingsState.browsingProtectionEnabled, ItemDisplayType.DOUBLETEXT_ON_OFF_BUTTON,
					SettingId.ENABLE_BROWSING_PROTECTION);
		} else {
			itemBuilder.addItem(settingsState.browsingProtectionTitle,
					settingsState.browsingProtectionOffText,
					settingsState.browsingProtectionEnabled, ItemDisplayType.DOUBLETEXT_ON_OFF_BUTTON,
					SettingId.ENABLE_BROWSING_PROTECTION);
		}
		
		if (settingsState.phishingProtectionEnabled) {
			itemBuilder.addItem(settingsState.phishingProtectionTitle,
					settingsState.phishingProtectionOnText, settingsState.phishingProtectionEnabled, ItemDisplayType.DOUBLETEXT_ON_OFF_BUTTON,
					SettingId.ENABLE_PHISHING_PROTECTION);
		} else {
			itemBuilder.addItem(settingsState.phishingProtectionTitle,
					settingsState.phishingProtectionOffText,
					settingsState.phishingProtectionEnabled, ItemDisplayType.DOUBLETEXT_ON_OFF_BUTTON,
					SettingId.ENABLE_PHISHING_PROTECTION);
		}
		
		if (settingsState.categoryRestrictionEnabled) {
			itemBuilder.addItem(settingsState.categoryRestrictionTitle,
					settingsState.categoryRestrictionOnText, settingsState.categoryRestrictionEnabled,
					ItemDisplayType.DOUBLETEXT_ON_OFF_BUTTON,
					SettingId.RESTRICT_WEBSITES_CATEGORY);
		} else {
			itemBuilder.addItem(settingsState.categoryRestrictionTitle,
					settingsState.categoryRestrictionOffText, settingsState.categoryRestrictionEnabled,
					ItemDisplayType.DOUBLETEXT_ON_OFF_BUTTON,
					SettingId.RESTRICT_WEBSITES_CATEGORY);
		}
		
		// Plain rows without an on/off button; whether they look enabled follows
		// categoryItemsEnabled in the snapshot.
		itemBuilder.addItem(settingsState.categoriesTitle,
				settingsState.categoriesSummary, settingsState.categoryItemsEnabled,
				SettingId.CATEGORIES);
		
		itemBuilder.addItem(settingsState.excludeWebsitesTitle,
				settingsState.excludeWebsitesSummary, settingsState.categoryItemsEnabled,
				SettingId.EXCLUDE_WEBSITES);
		
		if (settingsState.restrictAccessEnabled) {
			itemBuilder.addItem(settingsState.restrictAccessTitle,
					settingsState.restrictAccessOnText, settingsState.restrictAccessEnabled, 
					ItemDisplayType.DOUBLETEXT_ON_OFF_BUTTON,
					SettingId.RESTRICT_ACCESS_WEBSITES);
		} else {
			itemBuilder.addItem(settingsState.restrictAccessTitle,
					settingsState.restrictAccessOffText, settingsState.restrictAccessEnabled,
					ItemDisplayType.DOUBLETEXT_ON_OFF_BUTTON,
					SettingId.RESTRICT_ACCESS_WEBSITES);
		}
		
		// Its enabled look comes from restrictedWebsitesItemEnabled; refreshDependentItem later
		// swaps it when restrict access changes without a full rebuild.
		itemBuilder.addItem(settingsState.restrictedWebsitesTitle,
						settingsState.restrictedWebsitesSummary, 
						settingsState.restrictedWebsitesItemEnabled,
						SettingId.RESTRICTED_WEBSITES);

		listAdapter = new SettingsAdapter(this, this, itemList);
		listView = (ListView) this.findViewById(R.id.mainlist);
		listView.setAdapter(listAdapter);
		listView.setOnItemClickListener(this);
	}
	
	/**
	 * Writes the inverse of the stored value rather than of the drawn switch. It then reloads the
	 * snapshot before rebuilding, so the row shows the new value.
	 */
	private void toggleBrowsingProtection() {
		SecuritySettings settings = SecuritySettings.getInstance();
		settings
				.setBrowsingProtectionEnabled(!settings.isBrowsingProtectionEnabled());
		settingsState.refresh();
		populateList();
	}

	/**
	 * Same sequence as toggleBrowsingProtection: flip the stored value, refresh the snapshot,
	 * rebuild the list.
	 */
	private void togglePhishingProtection() {
		SecuritySettings settings = SecuritySettings.getInstance();
		settings
				.setPhishingProtectionEnabled(!settings.isPhishingProtectionEnabled());
		settingsState.refresh();
		populateList();
	}

	@Override
	protected void onActivityResult(int requestCode, int responseCode,
			Intent data) {

		// Request code 8 carries a dialogId extra that tells which confirm dialog answered; other
		// request codes are ignored.
		switch (requestCode) {

		case 8:

			// Result of the confirmation dialog; toggle the matching
			// protection when the user confirmed
			int did = data.getIntExtra("dialogId", 0);
			// Example: browsing protection is on, the user taps it and confirms. The result
			// arrives with dialogId 1 and RESULT_OK, so protection turns off. Any other response
			// code leaves both settings as they were.
			if (did == enableDialogId && responseCode == RESULT_OK) {
				toggleBrowsingProtection();
			}
			
			if (did == disableDialogId && responseCode == RESULT_OK) {
				togglePhishingProtection();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The snapshot must exist before populateList, which reads every row from it.
		settingsState = new SecuritySettingsState(this);

		setTitle(R.string.title_websecurity_settings);

		populateList();
	}

	
	@Override
	public void onItemClick(AdapterView l, View v, int position, long id) {
		
		SecuritySettings settings = SecuritySettings.getInstance();
		
		// The row tag set by populateList is a SettingId. Many cases are empty and only consume
		// the click; tags not listed return at default.
		switch ((SettingId) getItemTag(position)) {
		
			case BACKUP_DATA:
				break;
				
			case ENABLE_BACKUP:
				break;
				
			case ENABLE_NOTIFICATION:
				break;
				
			case BLACK_LIST_SETTINGS:
				break;
				
			case BLOCKED_SMS_LIST_ITEM:
				break;
				
			case ADVANCED_FILTERING:
				// With advanced filtering on, SecurityHelper handles the click. Otherwise a setup
				// activity is started by class name in a new task without animation.
				if(settingsState.advancedFilteringEnabled == true)
					SecurityHelper.handleAdvancedFiltering();
				else
				{
					// By name: ScrWebSecuritySetup is not in the tree.
					Intent settingsIntent = new Intent().setClassName(this, "com.bratavio.platform.components.activities.ScrWebSecuritySetup");
					settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		            settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION); 
		            startActivity(settingsIntent);
				}
				// This refresh runs as soon as startActivity returns, before the setup screen
				// finishes. onResume therefore compares advancedFilteringEnabled again and
				// rebuilds the list if it changed.
				settingsState.refresh();
				updateItem(position, settingsState.advancedFilteringEnabled, settingsState.advancedFilteringText);
				break;
				
			case CATEGORIES:
				listView.clearFocus();
				// The click has no effect while category restriction is off; EXCLUDE_WEBSITES
				// follows the same rule.
				if (settingsState.categoryRestrictionEnabled) {
					Intent i = new Intent(this, ScrRestrictedSitesCatList.class);
					startActivity(i);
				}
				break;
				
			case RESTRICTED_WEBSITES:
				if (settingsState.restrictAccessEnabled) {
					Intent i = new Intent(ScrWebsecuritySettings.this, ScrRestrictedWebsites.class);
					startActivity(i);
				}
				listView.clearFocus();
				break;
				
			case WHITE_LIST_SETTINGS:
				break;
				
			case ENABLE_SMS_SCAN:
				break;
				
			case ENABLE_SMS_FROM_NON_NUMERIC:
				break;
				
			case ENABLE_SMS_FROM_CONTACTS:
				break;
			
			case ENABLE_SMS_FROM_NON_CONTACTS:
				break;
				
			case RESTRICT_WEBSITES_CATEGORY:
				// The whole list is rebuilt, so the categories and excluded websites rows pick up
				// their enabled look from the refreshed snapshot.
				settings.setCategoryRestrictionEnabled(!settings.isCategoryRestrictionEnabled());
				settingsState.refresh();
				populateList();
				listView.clearFocus();
				break;
				
			case EXCLUDE_WEBSITES:
				if (settingsState.categoryRestrictionEnabled) {
					Intent i = new Intent(this,	ScrExcludedWebsites.class);
					startActivity(i);
				}
				listView.clearFocus();
				break;
				
			case ENABLE_BROWSING_PROTECTION:
				// Turning protection off waits for confirmation with enableDialogId, and the
				// toggle happens later in onActivityResult. Turning it on toggles at once.
				if (settings.isBrowsingProtectionEnabled()) {
					ActivityActions.showConfirmDialog(this,
							settingsState.confirmDialogTitle,
							settingsState.browsingProtectionOffMessage,
							settingsState.confirmButtonText, settingsState.cancelButtonText, enableDialogId);
				} else {
					toggleBrowsingProtection();
				}
				break;
			case ENABLE_PHISHING_PROTECTION:
				// Same pattern for phishing protection, using disableDialogId.
				if (settings.isPhishingProtectionEnabled()) {
					ActivityActions.showConfirmDialog(this,
							settingsState.confirmDialogTitle,
							settingsState.phishingProtectionOffMessage,
							settingsState.confirmButtonText, settingsState.cancelButtonText, disableDialogId);
				} else {
					togglePhishingProtection();
				}
				break;
				
			case ENABLE_ANTI_SPAM:
				break;
				
			case RESTRICT_ACCESS_WEBSITES:
				// flip the current setting and save changes
				settings.setRestrictAccessEnabled(!settings.isRestrictAccessEnabled());
				// Unlike category restriction, this patches rows in place. updateItem sets the
				// switch and summary of the clicked row, and refreshDependentItem redraws the
				// restricted websites row.
				settingsState.refresh();
				String txtSetting;
				if (settingsState.restrictAccessEnabled) {
					txtSetting = settingsState.restrictAccessOnText;
				} else {
					txtSetting = settingsState.restrictAccessOffText;
				}
				updateItem(position, settingsState.restrictAccessEnabled, txtSetting);
				refreshDependentItem(settingsState.restrictAccessEnabled, settingsState.restrictedWebsitesItemEnabled);
				listView.clearFocus();
				break;

			case ANTI_SPAM_SETTINGS: {
				break;
			}
			 default:return;
		}
		
	}

	/** Redraws one toggle row with its new state and text. */
	private void updateItem(int position, boolean checked, String summary) {
		// Changes the ListItem2 the adapter already holds at this position. The summary goes into
		// slot 1 of its data array, and notifyDataSetChanged redraws the row.
		ListItem2 item = (ListItem2) listAdapter.getItem(position);
		item.setChecked(checked);
		item.data[1] = summary;
		listAdapter.notifyDataSetChanged();
	}

	/** Draws the restricted websites row enabled or disabled, as the restrict access switch is. */
	private void refreshDependentItem(boolean restrictAccessEnabled, boolean itemEnabled) {
		// Finds the restricted websites row by tag wherever it sits. It puts in its place a new
		// ListItem2 with the same tag and data, typed DOUBLE_TEXT or DOUBLE_TEXT_DISABLED
		// according to itemEnabled.
		for (int i = 0; i < itemList.size(); i++) {
			ListItem2 item = (ListItem2) itemList.get(i);
			if (item.type == SettingId.RESTRICTED_WEBSITES) {
				itemList.set(i, new ListItem2(itemEnabled ? ItemDisplayType.DOUBLE_TEXT : ItemDisplayType.DOUBLE_TEXT_DISABLED,
						item.type, item.data));
			}
		}
		listAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Only a change in advancedFilteringEnabled triggers a rebuild. Other values changed
		// elsewhere update the snapshot, but the rows keep their old text until the next rebuild.
		boolean previousSettingValue = settingsState.advancedFilteringEnabled;
		settingsState.refresh();
		if (previousSettingValue != settingsState.advancedFilteringEnabled) {
			populateList();
		}

	}

}
