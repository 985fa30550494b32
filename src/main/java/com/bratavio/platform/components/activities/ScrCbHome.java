/*
 * Call-block home list with four rows: enabling protection, opening the call block list, blocking
 * non-contacts and notifications. A click toggles state in AppController or CallBlockSettings.
 * labels.refresh then re-reads that state and refreshList rebuilds every row. The last three rows
 * do nothing while labels.enabled is false.
 */
package com.bratavio.platform.components.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bratavio.core.AppController;
import com.bratavio.core.callblock.CallBlockSettings;
import com.bratavio.platform.R;
import com.bratavio.platform.options.CbHomeOption;
import com.bratavio.platform.ui.ListBuilder;
import com.bratavio.platform.ui.ListItem2;
import com.bratavio.platform.ui.UiHelper;

import java.util.ArrayList;

public class ScrCbHome extends SettingsListBaseClass implements AdapterView.OnItemClickListener {
	private CbHomeLabels labels;

	private void refreshList() {
		// The initial capacity of 2 is only a sizing hint; four items are added.
		ArrayList<ListItem2> settingList = new ArrayList<ListItem2>(2);
		ListBuilder listBuilder = new ListBuilder(settingList);

		// Descriptions are chosen from the current label flags before each rebuild, so they change
		// together with the toggles.
		if (labels.enabled)
			labels.enableDesc = getString(R.string.list_cbhome_enable_desc);
		else
			labels.enableDesc = getString(R.string.list_cbhome_disable_desc);

		listBuilder.addItem(labels.enableTitle, labels.enableDesc, Boolean.valueOf(labels.enabled), ItemDisplayType.DOUBLETEXT_ON_OFF_BUTTON, CbHomeOption.ENABLE);
		listBuilder.addItem(labels.blackListTitle, labels.blackListDesc, labels.linkType, CbHomeOption.BLACK_LIST);

		if (labels.nonContactsBlocked)
			labels.nonContactsDesc = getString(R.string.list_cbhome_non_contacts_desc_blocked);
		else
			labels.nonContactsDesc = getString(R.string.list_cbhome_non_contacts_desc_allowed);

		listBuilder.addItem(labels.nonContactsTitle, labels.nonContactsDesc, Boolean.valueOf(labels.nonContactsBlocked), labels.toggleType, CbHomeOption.NON_CONTACTS);
		listBuilder.addItem(labels.notificationTitle, labels.notificationDesc, Boolean.valueOf(labels.notificationEnabled), labels.toggleType, CbHomeOption.NOTIFICATION);

		listAdapter = new SettingsAdapter(this, this, settingList);

		listView = (ListView) findViewById(R.id.mainlist);
		listView.setAdapter(listAdapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		labels = new CbHomeLabels(this);

		setTitle(labels.title);

		refreshList();
	}

	public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
		Intent nIntent;

		// Each row's tag is the CbHomeOption given when it was added, so the switch does not
		// depend on row positions.
		CbHomeOption op = (CbHomeOption) getItemTag(position);

		switch (op) {
		case ENABLE:
			final AppController et = AppController.getInstance();
			// Flips protection for id 4 according to its current state.
			if (et.isServiceEnabled(4))
				et.disableProtection(4);
			else
				et.enableProtection(4);

			// Labels are refreshed before refreshList because the rows are built from the label
			// flags, not from the settings directly. The call-block state change is then announced
			// to the UI.
			labels.refresh();
			refreshList();
			UiHelper.onCallBlockStateChanged();
			break;

		case BLACK_LIST:
			if (labels.enabled) {
				nIntent = new Intent(this, ScrBlackList.class);
				// Type 2 makes ScrBlackList show only entries that block calls.
				nIntent.putExtra("type", 2);
				startActivity(nIntent);
			}
			// Focus is cleared whether or not the list screen was opened.
			listView.clearFocus();
			break;

		case NON_CONTACTS:
			if (labels.enabled) {
				CallBlockSettings cbs = CallBlockSettings.getInstance();
				// Reads the current value and writes its opposite; the following refresh shows the
				// new state.
				cbs.setNonContactsBlocked(!cbs.isNonContactsBlocked());
				labels.refresh();
				refreshList();
			}
			break;

		case NOTIFICATION:
			if (labels.enabled) {
				CallBlockSettings cbs = CallBlockSettings.getInstance();
				cbs.setNotificationEnabled(!cbs.isNotificationEnabled());
				labels.refresh();
				refreshList();
			}
			break;
		}
	}

}
