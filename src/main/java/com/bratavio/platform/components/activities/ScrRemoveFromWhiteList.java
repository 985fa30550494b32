package com.bratavio.platform.components.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.bratavio.core.WhiteListEntry;
import com.bratavio.core.WhiteListManager;
import com.bratavio.platform.R;
import com.bratavio.platform.contacts.LabelResolver;
import com.bratavio.platform.ui.ButtonPairToggle;
import com.bratavio.platform.ui.ListItem2;

import java.util.ArrayList;

/**
 * Picks numbers off the SMS white list (opened from ScrWhiteListSettings): every entry is a row
 * with a checkbox; remove drops the picked entries and closes the screen with RESULT_OK.
 */
public class ScrRemoveFromWhiteList extends SettingsListBaseClass implements AdapterView.OnItemClickListener {
	private WhiteListEntry[] entries;
	private ButtonPairToggle buttonToggle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.list_as_white_list);
		WhiteListManager manager = WhiteListManager.getInstance();
		entries = new WhiteListEntry[manager.getCount()];
		ArrayList<ListItem2> rows = new ArrayList<ListItem2>(entries.length);
		for (int i = 0; i < entries.length; i++) {
			entries[i] = manager.getEntry(i);
			String label = LabelResolver.getNameForContactId(entries[i].getName());
			if (label == null || label.length() == 0) {
				label = entries[i].getNumber();
			}
			rows.add(new ListItem2(ItemDisplayType.IMAGE_SINGLE_TEXT_MARK_CHECKBOX, new Object[] { R.drawable.ic_block, label, false }));
		}
		listAdapter = adapter = new SettingsAdapter(this, this, rows);
		listView = (ListView) findViewById(R.id.mainlist);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		findViewById(R.id.layout_button_bottom_vertical).setVisibility(View.VISIBLE);
		Button selectAll = (Button) findViewById(R.id.button_selectall_vertical);
		Button remove = (Button) findViewById(R.id.button_remove_vertical);
		selectAll.setOnClickListener(this);
		remove.setOnClickListener(this);
		findViewById(R.id.button_cancel_vertical).setOnClickListener(this);
		buttonToggle = new ButtonPairToggle(selectAll, remove);
		updateButtons();
	}

	private ListItem2 row(int position) {
		return (ListItem2) listView.getItemAtPosition(position);
	}

	private void updateButtons() {
		int count = 0;
		for (int i = 0; i < entries.length; i++) {
			if (row(i).isChecked()) count++;
		}
		buttonToggle.updateCount(R.string.btn_remove, count);
		buttonToggle.setAllSelected(count == entries.length);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.button_selectall_vertical) {
			boolean select = !buttonToggle.isAllSelected();
			for (int i = 0; i < entries.length; i++) row(i).setChecked(select);
			adapter.notifyDataSetChanged();
			updateButtons();
		} else if (id == R.id.button_remove_vertical) {
			for (int i = 0; i < entries.length; i++) {
				if (row(i).isChecked()) WhiteListManager.getInstance().remove(entries[i]);
			}
			setResult(RESULT_OK);
			finish();
		} else if (id == R.id.button_cancel_vertical) {
			finish();
		} else {
			super.onClick(v);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		row(position).setChecked(!row(position).isChecked());
		adapter.notifyDataSetChanged();
		updateButtons();
	}
}
