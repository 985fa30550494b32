/*
 * Lists the restricted websites held by RestrictedWebsiteStore and offers add and remove through a
 * custom options menu. loadWebsites copies the store into the websites array and a new adapter; it
 * runs at creation and again whenever the add or remove screen returns. The menu is toggled by
 * onPrepareOptionsMenu, or at creation when a soft menu is used, and onMenuItemSelected opens the
 * add dialog or the remove screen.
 */
package com.bratavio.platform.components.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bratavio.platform.R;
import com.bratavio.platform.ui.ItemSelectListener;
import com.bratavio.platform.ui.ListItem2;
import com.bratavio.platform.ui.MenuItem;
import com.bratavio.platform.ui.OptionsMenu;
import com.bratavio.platform.ui.UiHelper;
import com.bratavio.platform.websecurity.RestrictedWebsiteStore;

import java.util.ArrayList;

public class ScrRestrictedWebsites extends SettingsListBaseClass implements
		android.widget.AdapterView.OnItemClickListener, ItemSelectListener {
	private String[] websites;
	private int websiteCount;
	private OptionsMenu optionsMenu;
	private WebsiteScreenInfo labels;

	private void loadWebsites() {
		ArrayList listItem = new ArrayList();
		RestrictedWebsiteStore websiteStore = RestrictedWebsiteStore.getInstance();
		int numWebsites = websiteStore.getCount();
		// After the loop websiteCount equals numWebsites, and each row's tag is its index in the
		// store.
		websiteCount = 0;
		websites = new String[numWebsites];
		for (int i = 0; i < numWebsites; i++) {
			websites[i] = websiteStore.getWebsite(i);
			listItem
					.add(new ListItem2(
							ItemDisplayType.SINGLE_TEXT_HEADING_MULTIPLE_LINE,
							Integer.valueOf(i), new Object[] { websites[i] }));
			websiteCount += 1;
		}
		// An empty store shows the empty-list label with the screen's empty text; otherwise the
		// label is hidden.
		if (listItem.size() <= 0) {
			TextView emptyListLabel = (TextView) findViewById(R.id.main_list_empty);
			emptyListLabel.setVisibility(View.VISIBLE);
			emptyListLabel.setText(labels.emptyText);
		} else {
			findViewById(R.id.main_list_empty).setVisibility(View.GONE);
		}
		adapter = new SettingsAdapter(this, this, listItem);
		this.listView = ((ListView) findViewById(R.id.mainlist));
		this.listView.setAdapter(this.adapter);
	}

	private boolean updateOptionsMenu() {
		// Each call toggles the menu: a showing menu is hidden, and otherwise it is shown and its
		// two items, ids 1 and 2, are added.
		optionsMenu.prepare();

		if (optionsMenu.isShowing())
			optionsMenu.hide();
		else {
			optionsMenu.show();

			optionsMenu.addItem(1, labels.addText)
					.setIcon(R.drawable.ic_menu_add);

			optionsMenu.addItem(2, labels.removeText)
					.setIcon(R.drawable.ic_menu_remove);
		}

		return true;
	}

	@Override
	public final boolean onMenuItemSelected(final MenuItem item) {
		boolean isItemHandled = true;

		optionsMenu.hide();

		switch (item.getId()) {
		case 1:
			// The store is capped at 100 entries; at exactly 100 a toast replaces the add dialog.
			if (RestrictedWebsiteStore.getInstance().getCount() == 100) {
				UiHelper.showToast(
						labels.limitText,
						Toast.LENGTH_LONG);
			} else {
				Intent intent = new Intent(this, DialogManager.class);
				intent.putExtra("dialog", 26);
				startActivityForResult(intent, 0);
			}
			break;
		case 2:
			// Uses the array from the last loadWebsites, which stays current because every return
			// reloads it.
			if (websites.length <= 0)
			{
				// The duration 0 is Toast.LENGTH_SHORT.
				UiHelper.showToast(
						labels.emptyText,
						0);
			} else {
				Intent intent = new Intent(this,
						ScrRemoveFromRestrictedWebsites.class);
				startActivityForResult(intent, 0);
			}
			break;
		default:
			isItemHandled = false;
		}
		return isItemHandled;
	}

	protected void onActivityResult(int requestCode, int resultCode,
			Intent result) {
		// Reloads whatever the result code, then selects the last row so the end of the list is in
		// view.
		loadWebsites();
		if ((this.listView != null) && (this.listView.getCount() > 0))
			this.listView.setSelection(this.listView.getCount() - 1);
	}

	public void onBackPressed() {
		if (this.optionsMenu.isShowing())
			this.optionsMenu.hide();
		else
			super.onBackPressed();
	}

	protected void onCreate(Bundle state) {
		super.onCreate(state);
		labels = new WebsiteScreenInfo(this);
		optionsMenu = new OptionsMenu(this, this);

		if (OptionsMenu.isSoftMenu())
			updateOptionsMenu();

		setTitle(labels.title);
		loadWebsites();
	}

	public void onItemClick(AdapterView av, View view, int position, long id) {
	}

	protected void onPause() {
		super.onPause();
		optionsMenu.hide();
	}

	public boolean onPrepareOptionsMenu(Menu menu) {
		updateOptionsMenu();
		// Returning false keeps the platform menu from appearing, so only the custom menu toggled
		// above is shown.
		return false;
	}
}
