/*
 * Lists whitelist entries from the WhiteListManager singleton and offers add and remove actions
 * through a custom OptionsMenu. populateList copies each entry into an array and into a row. An
 * entry with an empty name is labelled by its number; any other is labelled by its contact name,
 * or by a name looked up from the number when that comes back empty. Add and remove open other
 * activities for a result, and whatever returns, onActivityResult rebuilds the list and selects
 * the last row. refreshOptionsMenu toggles the menu open or closed, and the menu is hidden on
 * pause and on back.
 */
package com.bratavio.platform.components.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.bratavio.core.WhiteListEntry;
import com.bratavio.core.WhiteListManager;
import com.bratavio.platform.R;
import com.bratavio.platform.ui.ItemSelectListener;
import com.bratavio.platform.ui.ListItem2;
import com.bratavio.platform.ui.MenuItem;
import com.bratavio.platform.ui.OptionsMenu;
import com.bratavio.platform.ui.UiHelper;
import com.bratavio.platform.contacts.LabelResolver;

import java.util.ArrayList;

/** UI component to display the whitelist settings. */
public class ScrWhiteListSettings extends SettingsListBaseClass implements AdapterView.OnItemClickListener,
		ItemSelectListener {

	private WhiteListState state;
	/**
	 * Entries copied at the last populateList. Each row's tag is its index in this array, and the
	 * remove action checks its length.
	 */
	private WhiteListEntry[] entries;
	private OptionsMenu actionMenu;

	/**
	 * Update the list of whitelist numbers.
	 */
	private void populateList() {
		ArrayList listItems = new ArrayList();
		ListItem2 listItem;
		WhiteListManager whiteListManager = WhiteListManager.getInstance();
		int whiteListCount = whiteListManager.getCount();
		entries = new WhiteListEntry[whiteListCount];
		for (int i = 0; i < whiteListCount; i++) {
			entries[i] = whiteListManager.getEntry(i);
			// An empty name shows the raw number. A non-empty name is passed to
			// getNameForContactId, so it is treated as a contact id.
			if (entries[i].getName().equals("")) {
				Object params[] = { entries[i].getNumber() };
				listItem = new ListItem2(ItemDisplayType.SINGLE_TEXT_HEADING,
						Integer.valueOf(i), params);
			} else {
				String contactName = LabelResolver
						.getNameForContactId(entries[i]
								.getName());
				// A null or empty contact name falls back to a lookup by number.
				if (contactName == null || contactName.length() == 0) {
					contactName = LabelResolver
							.getNameForNumber(entries[i]
									.getNumber());
				}
				Object params[] = { contactName };
				listItem = new ListItem2(ItemDisplayType.SINGLE_TEXT_HEADING,
						Integer.valueOf(i), params);
			}
			listItems.add(listItem);
		}
		// With no rows, the main_list_empty view shows noEntriesText; otherwise it is hidden. The
		// layout must therefore contain that view.
		if (listItems.size() <= 0) {
			View view = findViewById(R.id.main_list_empty);
			view.setVisibility(View.VISIBLE);
			TextView listEmptyText = (TextView) view;
			listEmptyText.setText(state.noEntriesText);
		} else {
			findViewById(R.id.main_list_empty).setVisibility(View.GONE);
		}
		listAdapter = new SettingsAdapter(this, this, listItems);
		listView = (ListView) this.findViewById(R.id.mainlist);
		listView.setAdapter(listAdapter);
		listView.setOnItemClickListener(this);
	}

	/**
	 * This method refreshes options menu
	 * 
	 * @return boolean Returns true always
	 */
	private boolean refreshOptionsMenu() {

		// Acts as a toggle: a shown menu is hidden, and a hidden one is shown and given two items.
		// Id 1 is add and id 2 is remove, matching the cases in onMenuItemClicked.
		actionMenu.prepare();

		if (actionMenu.isShown()) {
			actionMenu.hide();
		} else {
			actionMenu.show();

			MenuItem menuItem = actionMenu.addItem(1,
					state.addMenuText);
			menuItem.setIcon(state.addMenuIcon);

			menuItem = actionMenu.addItem(2,
					state.removeMenuText);
			menuItem.setIcon(state.removeMenuIcon);
		}

		return true;
	}

	/* (non-Javadoc)
	 * @see com.bratavio.platform.ui.ItemSelectListener#onMenuItemClicked(com.bratavio.platform.ui.MenuItem)
	 */
	@Override
	public final boolean onMenuItemClicked(MenuItem menuItem) {

		boolean returnValue = true;
		actionMenu.hide();

		switch (menuItem.getId()) {
		case 1:
			// Opens DialogManager with dialog 3 for a result. Request code 0 is never checked,
			// because every result rebuilds the list.
			Intent intent = new Intent(this, DialogManager.class);
			intent.putExtra("dialog", 3);
			startActivityForResult(intent, 0);
			break;

		case 2:
			// entries comes from the last populateList, so an empty whitelist shows a toast
			// instead of opening the remove screen.
			if (entries.length <= 0) {
				UiHelper.showToast(
						state.noEntriesText, 0);
			} else {
				startActivityForResult(new Intent(this,
						ScrRemoveFromWhiteList.class), 0);
			}
			break;

		default:
			returnValue = false;
		}

		return returnValue;
	}

	@Override
	protected void onActivityResult(int requestCode, int responseCode,
			Intent data) {
		// Request and response codes are ignored. Each return rebuilds the list and selects the
		// last row; for example, with 5 entries, position 4 is selected.
		populateList();
		if (listView != null && listView.getCount() > 0) {
			listView.setSelection(listView.getCount() - 1);
		}
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onBackPressed()
	 */
	@Override
	public void onBackPressed() {
		if (actionMenu.isShown()) {
			actionMenu.hide();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		state = new WhiteListState(this);
		actionMenu = new OptionsMenu(this, this);
		// The menu opens at start only when OptionsMenu reports itself enabled.
		if (OptionsMenu.isEnabled()) {
			refreshOptionsMenu();
		}

		setTitle(state.title);
		populateList();
	}

	/* (non-Javadoc)
	 * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
	 */
	public void onItemClick(AdapterView parent, View v, int position, long id) {

	}

	@Override
	protected void onPause() {
		super.onPause();
		actionMenu.hide();
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onPrepareOptionsMenu(android.view.Menu)
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {

		// Returning false keeps the system menu from showing. Each menu key press instead toggles
		// the custom menu open or closed.
		refreshOptionsMenu();
		return false;
	}
}
