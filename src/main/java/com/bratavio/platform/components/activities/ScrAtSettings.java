/*
 * Anti-theft settings menu built as a list of nine rows. refreshList rebuilds every row from the
 * current AntiTheftConfig and runs on each onResume, so changes made on child screens show on
 * return. onItemClick dispatches on the row's ItemType: one row toggles the secret-code setting in
 * place, the rest open dialogs or sub-screens, some with FLOW or CURRENT_SCREEN extras naming the
 * mode. onCreate clears the screen recorded by ActivityLauncher.
 */
package com.bratavio.platform.components.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bratavio.core.antitheft.AntiTheftConfig;
import com.bratavio.platform.R;
import com.bratavio.platform.common.ActivityLauncher;
import com.bratavio.platform.common.ItemType;
import com.bratavio.platform.common.StringResources;
import com.bratavio.platform.ui.ListBuilder;
import com.bratavio.platform.ui.ListItem2;
import com.bratavio.platform.ui.UiHelper;

import java.util.ArrayList;

public class ScrAtSettings extends SettingsListBaseClass implements AdapterView.OnItemClickListener 
{
	private ActivityLauncher antiTheftManager;
	private AntiTheftConfig settingsStore;
	/**
	 * Cached at each refresh; the NOTIFY_SIM_CHG case reads this cache, so it matches what the
	 * list currently shows.
	 */
	private boolean secretCodeEnabled;
	
	private void refreshList() 
	{
		// Re-read from the store on every rebuild, so a toggle made in onItemClick is reflected.
		secretCodeEnabled = settingsStore.isSecretCodeEnabled();
		ArrayList<ListItem2> items = new ArrayList<ListItem2>();
		ListBuilder builder = new ListBuilder(items);
		String tmpstr= null;
		// The first row's subtitle and on/off state both follow the stored secret-code flag.
		if (secretCodeEnabled) 
		{
			tmpstr = StringResources
					.get(R.string.list_use_secret_code_to_unlock_enabled);
		} 
		else 
		{
			tmpstr = StringResources
					.get(R.string.list_use_secret_code_to_unlock_disabled);
		}
		builder.addItem(StringResources.get(R.string.list_block_ph_on_sim_chg),
				tmpstr,
				secretCodeEnabled,
				ItemDisplayType.DOUBLETEXT_ON_OFF_BUTTON,
				ItemType.BLOCK_PH_ON_SIM_CHG);
		// The SIM-change notification row is drawn disabled while the flag is off; tapping it then
		// only refreshes the adapter.
		ItemDisplayType itemDisplayType;
		if (secretCodeEnabled) 
		{
			itemDisplayType = ItemDisplayType.DOUBLE_TEXT;
		} 
		else 
		{
			itemDisplayType = ItemDisplayType.DOUBLE_TEXT_DISABLED;
		}
		builder.addItem(StringResources.get(R.string.list_notify_sim_chg), 
				StringResources.get(R.string.list_sim_chg_notified_to_contact),
				itemDisplayType, ItemType.NOTIFY_SIM_CHG);
		builder.addItem(StringResources.get(R.string.list_mob_dev_locator), 
				StringResources.get(R.string.list_track_device),
				ItemDisplayType.DOUBLE_TEXT, ItemType.MOB_DEV_LOCATOR);
		builder.addItem(StringResources.get(R.string.list_remote_lock_device), 
				StringResources.get(R.string.list_lock_device),
				ItemDisplayType.DOUBLE_TEXT, ItemType.REMOTE_LOCK);
		builder.addItem(StringResources.get(R.string.list_remote_wipe_data), 
				StringResources.get(R.string.list_wipe_data),
				ItemDisplayType.DOUBLE_TEXT, ItemType.REMOTE_WIPE_SETTINGS);
		builder.addItem(StringResources.get(R.string.list_secret_code), 
				StringResources.get(R.string.list_chg_secret_code),
				ItemDisplayType.DOUBLE_TEXT, ItemType.CHG_SECRET_CODE);
		builder.addItem(StringResources.get(R.string.list_security_questions), 
				StringResources.get(R.string.list_chg_security_questions),
				ItemDisplayType.DOUBLE_TEXT, ItemType.CHG_SECURITY_QUESTIONS);
		builder.addItem(StringResources.get(R.string.list_msg_on_blocked_device),
				StringResources.get(R.string.list_msg_on_blocked_device_subheading),
				ItemDisplayType.DOUBLE_TEXT, ItemType.MSG_ON_BLOCKED_DEVICE);
		builder.addItem(StringResources.get(R.string.list_number_on_blocked_device), 
				StringResources.get(R.string.list_to_be_displayed_on_blocked_device),
				ItemDisplayType.DOUBLE_TEXT,ItemType.NUMBER_ON_BLOCKED_DEVICE);			
		// adapter and listView are first assigned here; onResume runs this before the user can
		// tap, and each refresh replaces the adapter and re-registers the listener.
		adapter = new SettingsAdapter(this, this, items);
		listView = (ListView) findViewById(R.id.mainlist);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);	
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		antiTheftManager = ActivityLauncher.getInstance();
		settingsStore = AntiTheftConfig.getInstance();
		setTitle(StringResources.get(R.string.title_antitheft_settings));
		// Clears any screen previously recorded by the launcher when this settings screen is
		// created.
		antiTheftManager.setCurrentScreen(null); 
	}

	@Override
	public void onItemClick(AdapterView parent, View target, int position,
			long id) 
	{
		// Positions follow the order rows were added in refreshList.
		ListItem2 item = (ListItem2) adapter.getItem(position);
		ItemType itemType = (ItemType) item.type;
		switch (itemType) 
		{
		case BLOCK_PH_ON_SIM_CHG:
			// Writes the inverse of the stored value and shows the warning only when switching on:
			// stored false becomes true and the warning appears; stored true becomes false with no
			// warning.
			boolean enableBlock = settingsStore.isSecretCodeEnabled();
			settingsStore.setSecretCodeEnabled(!enableBlock);
			if (!enableBlock)
				UiHelper.showEnableWarning();
			refreshList();
			// refreshList installs a new adapter, so the tapped row's position is selected again
			// after the rebuild.
			listView.setSelection(position);
			break;
		case NOTIFY_SIM_CHG:
			if (secretCodeEnabled==true)
			{
				Intent notificationScreen = new Intent(this, ScrAtSimChgNotification.class);
				notificationScreen.putExtra("CURRENT_SCREEN", "NUMBERS_FOR_SIM_CHANGE_NOTIFICATION");
				startActivity(notificationScreen);
			}
			else
			{
				adapter.notifyDataSetChanged();
			}
			listView.clearFocus();
			break;
		case MOB_DEV_LOCATOR:
			DialogManager.show(this, 19);
			listView.clearFocus();
			break;
		case REMOTE_LOCK:
			DialogManager.show(this, 12);
			listView.clearFocus();
			break;
		case REMOTE_WIPE_SETTINGS:
			antiTheftManager.launch(this, ScrAtRemoteWipeSettings.class);
			listView.clearFocus();
			break;
		case CHG_SECRET_CODE:
			Intent secretCode = new Intent(this, ScrAtVitalInfo1.class);
			// The FLOW value must be a ScreenFlow constant name, because ScrAtSecurityQuestions
			// turns it into a ScreenFlow with valueOf.
			secretCode.putExtra("FLOW", "CHANGE_SECRET_CODE_FLOW");
			startActivity(secretCode);
			listView.clearFocus();
			break;
		case CHG_SECURITY_QUESTIONS:
			Intent securityQuestions = new Intent(this, ScrAtSecurityQuestions.class);
			securityQuestions.putExtra("FLOW", "CHANGE_SECURITY_QUESTIONS_FLOW");
			startActivity(securityQuestions);
			listView.clearFocus();
			break;
		case MSG_ON_BLOCKED_DEVICE:
			antiTheftManager.launch(this, ScrAtVitalInfo2.class);
			listView.clearFocus();
			break;
		case NUMBER_ON_BLOCKED_DEVICE:
			// Same screen class as the SIM-change row; only the CURRENT_SCREEN extra differs.
			Intent notificationScreen = new Intent(this, ScrAtSimChgNotification.class);
			notificationScreen.putExtra("CURRENT_SCREEN", "NUMBER_ON_BLOCKED_DEVICE_SCREEN");
			startActivity(notificationScreen);
			listView.clearFocus();
			break;
		default:
			return;
		}
	}

	@Override
	protected void onResume() 
	{
		super.onResume();
		// Rebuilds the list on every return to this screen, picking up settings changed elsewhere.
		refreshList();
	}
}
