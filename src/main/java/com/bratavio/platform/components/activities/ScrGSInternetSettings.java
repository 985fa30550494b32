package com.bratavio.platform.components.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bratavio.core.MobsecSettings;
import com.bratavio.platform.R;
import com.bratavio.platform.ui.ListItem2;

import java.util.ArrayList;

/** The internet setting of the general settings: one on/off row (MobsecSettings' internetSettings, 1 on, 0 off). */
public class ScrGSInternetSettings extends SettingsListBaseClass implements AdapterView.OnItemClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getString(R.string.list_internet_settings));
		ArrayList<ListItem2> items = new ArrayList<ListItem2>();
		Object[] row = {getString(R.string.list_internet_settings), getString(R.string.list_internet_settings_subheading), MobsecSettings.getInternetSettings() != 0};
		items.add(new ListItem2(ItemDisplayType.DOUBLETEXT_ON_OFF_BUTTON, row));
		adapter = new SettingsAdapter(this, this, items);
		listView = (ListView) findViewById(R.id.mainlist);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		boolean on = MobsecSettings.getInternetSettings() == 0;
		MobsecSettings.setInternetSettings(on ? 1 : 0);
		refreshItem(position, on, getString(R.string.list_internet_settings_subheading));
	}
}
