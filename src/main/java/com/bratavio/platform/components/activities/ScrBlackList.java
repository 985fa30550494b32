/*
 * Shows the block list filtered by the "type" extra and lets the user add or remove entries
 * through a custom options menu. onCreate reads the type, builds the labels and menu, then calls
 * refreshList, which rebuilds the rows from BlackListManager. onMenuItemSelected launches
 * DialogManager or ScrRemoveFromBlackList for a result. onActivityResult then rebuilds the list
 * and scrolls to its last row. The entryCount set by refreshList decides whether removal opens or
 * the empty text is toasted.
 */
package com.bratavio.platform.components.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.bratavio.core.BlackListEntry;
import com.bratavio.core.BlackListManager;
import com.bratavio.platform.R;
import com.bratavio.platform.contacts.LabelResolver;
import com.bratavio.platform.ui.ItemSelectListener;
import com.bratavio.platform.ui.ListItem2;
import com.bratavio.platform.ui.MenuItem;
import com.bratavio.platform.ui.OptionsMenu;
import com.bratavio.platform.ui.UiHelper;

import java.util.ArrayList;

public class ScrBlackList extends SettingsListBaseClass implements AdapterView.OnItemClickListener, ItemSelectListener {
	/**
	 * Snapshot of every manager entry taken in refreshList, including entries filtered out of the
	 * list, indexed the same way the manager indexes them.
	 */
	private BlackListEntry[] entries;
	private BlackListLabels labels;
	private OptionsMenu menu;
	private int listType;
	/**
	 * Number of rows actually shown after filtering; this, not entries.length, gates the remove
	 * action.
	 */
	private int entryCount;

	/**
	 * Rows without a contact id show the raw number. Otherwise they show the contact's name,
	 * falling back to the name looked up by number when the id lookup gives null or empty. The id
	 * passed in is the manager index, not the row position.
	 */
	private ListItem2 buildItem(BlackListEntry entry, int id) {
		ListItem2 item;
		if (entry.getContactId().equals("")) {
			item = new ListItem2(ItemDisplayType.IMAGE_TEXT, id, new Object[] { entry.getNumber(), R.drawable.ic_block });
		} else {
			String name = LabelResolver.getNameForContactId(entry.getContactId());
			if(name == null || name.equals("")) {
				name = LabelResolver.getNameForNumber(entry.getNumber());
			}
			item = new ListItem2(ItemDisplayType.IMAGE_TEXT, id, new Object[] { name, R.drawable.ic_block });
		}
		return item;
	}

	private void refreshList() {
		ArrayList<ListItem2> settingList = new ArrayList<ListItem2>();
		ListItem2 item;

		BlackListManager man = BlackListManager.getInstance();
		final int c = man.getCount();
		entryCount = 0;
		entries = new BlackListEntry[c];
		// Type 2 keeps call-blocked entries, type 1 keeps SMS-blocked ones and type 4 keeps all;
		// any other type shows nothing. For example, with three entries where only the second
		// blocks calls, type 2 gives one row whose id is 1.
		for(int i = 0; i < c; ++i) {
			entries[i] = man.getEntry(i);

			item = null;

			if (listType==2 && entries[i].isCallBlocked()) item = buildItem(entries[i], i);
			else if (listType==1 && entries[i].isSmsBlocked()) item = buildItem(entries[i], i);
			else if (listType==4) item = buildItem(entries[i], i);

			if (item!=null) {
				settingList.add(item);
				entryCount++;
			}
		}

		//If list is empty then show the empty-list text
		if (settingList.size() > 0) {
			// Hides the empty text when at least one row survives filtering; otherwise it shows
			// the type's empty label.
			findViewById(R.id.main_list_empty).setVisibility(View.GONE);
		} else {
			TextView tv = (TextView) findViewById(R.id.main_list_empty);
			tv.setVisibility(View.VISIBLE);
			tv.setText(labels.emptyText);
		}
		// A new adapter and click listener are attached on every refresh, so the view reflects the
		// manager's current contents.
		listAdapter = new SettingsAdapter(this, this, settingList);
		listView = (ListView) findViewById(R.id.mainlist);
		listView.setAdapter(listAdapter);
		listView.setOnItemClickListener(this);
	}

	private boolean updateMenu() {
		// Toggles the menu: if it is showing, it is hidden; otherwise the add and remove items are
		// re-added and the menu is shown.
		menu.clear();
		if (menu.isShowing()) menu.hide();
		else {
			menu.show();
			MenuItem m = menu.addItem(1, labels.addLabel);
			m.setIcon(R.drawable.ic_menu_add);
			m = menu.addItem(2, labels.removeLabel);
			m.setIcon(R.drawable.ic_menu_remove);
		}

		return true;		
	}

	@Override
	public final boolean onMenuItemSelected(MenuItem item) {
		boolean returnValue = true;

		menu.hide();
		switch (item.getId()) {
		case 1:
			Intent nIntent = new Intent(this, DialogManager.class);
			nIntent.putExtra("dialog", 1);
			nIntent.putExtra("type", listType);
			// Both launches share request code 0; onActivityResult refreshes whatever the code or
			// result.
			this.startActivityForResult(nIntent, 0);
			break;
		case 2:
			if(entryCount > 0) {
				nIntent = new Intent(this, ScrRemoveFromBlackList.class);
				nIntent.putExtra("type", listType);
				this.startActivityForResult(nIntent, 0);
			} else {
				// With no visible rows, remove only toasts the empty text instead of opening the
				// removal screen.
				UiHelper.showToast(labels.emptyText, 0);
			}
			break;
		default:
			returnValue = false;
		}
		return returnValue;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		refreshList();
		if(listView != null) {
			// Scrolls to the last row, so an entry appended at the end is in view.
			if(listView.getCount() > 0) listView.setSelection(listView.getCount() - 1);
		}
	}

	@Override
	public void onBackPressed() {
		if (menu.isShowing()) menu.hide();
		else super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent i = getIntent();
		// A missing type extra defaults to 4, which lists every entry.
		listType = i.getIntExtra("type", 4);

		labels = new BlackListLabels(this);
		menu = new OptionsMenu(this, this);
		if (OptionsMenu.isAutoShow()) updateMenu();
		setTitle(labels.title);

		refreshList();
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {}

	@Override
	protected void onPause() {
		super.onPause();
		menu.hide();
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		updateMenu();
		// Returns false so the system menu never opens; the custom menu is toggled instead.
		return false;
	}
}
