package com.bratavio.platform.components.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bratavio.platform.R;
import com.bratavio.platform.ui.ItemSelectListener;
import com.bratavio.platform.ui.ListItem2;
import com.bratavio.platform.ui.MenuItem;
import com.bratavio.platform.ui.OptionsMenu;
import com.bratavio.platform.ui.UiHelper;
import com.bratavio.platform.web.ExcludedWebsiteManager;

import java.util.ArrayList;

/**
 * Shows the excluded (never blocked) websites, which parental control's allowed websites add to.
 * The soft options menu's Remove opens ScrRemoveFromExcludedWebsites. The excluded-list twin of
 * ScrRestrictedWebsites.
 */
public class ScrExcludedWebsites extends SettingsListBaseClass implements ItemSelectListener {
	private OptionsMenu optionsMenu;

	private void loadWebsites() {
		ArrayList listItem = new ArrayList();
		ExcludedWebsiteManager websites = ExcludedWebsiteManager.getInstance();
		for (int i = 0; i < websites.getCount(); i++) {
			listItem.add(new ListItem2(ItemDisplayType.SINGLE_TEXT_HEADING_MULTIPLE_LINE,
					Integer.valueOf(i), new Object[] { websites.get(i) }));
		}
		TextView emptyListLabel = (TextView) findViewById(R.id.main_list_empty);
		emptyListLabel.setVisibility(listItem.isEmpty() ? View.VISIBLE : View.GONE);
		emptyListLabel.setText(R.string.no_websites_added_yet);
		adapter = new SettingsAdapter(this, this, listItem);
		listView = (ListView) findViewById(R.id.mainlist);
		listView.setAdapter(adapter);
	}

	private boolean updateOptionsMenu() {
		optionsMenu.prepare();
		if (optionsMenu.isShowing())
			optionsMenu.hide();
		else {
			optionsMenu.show();
			optionsMenu.addItem(2, getString(R.string.remove)).setIcon(R.drawable.ic_menu_remove);
		}
		return true;
	}

	@Override
	public final boolean onMenuItemSelected(final MenuItem item) {
		optionsMenu.hide();
		if (item.getId() != 2) {
			return false;
		}
		if (ExcludedWebsiteManager.getInstance().getCount() <= 0) {
			UiHelper.showToast(getString(R.string.no_websites_added_yet), 0);
		} else {
			startActivityForResult(new Intent(this, ScrRemoveFromExcludedWebsites.class), 0);
		}
		return true;
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent result) {
		loadWebsites();
	}

	public void onBackPressed() {
		if (optionsMenu.isShowing())
			optionsMenu.hide();
		else
			super.onBackPressed();
	}

	protected void onCreate(Bundle state) {
		super.onCreate(state);
		optionsMenu = new OptionsMenu(this, this);
		if (OptionsMenu.isSoftMenu())
			updateOptionsMenu();
		setTitle(R.string.lbl_ws_exclude_websites);
		loadWebsites();
	}

	protected void onPause() {
		super.onPause();
		optionsMenu.hide();
	}

	public boolean onPrepareOptionsMenu(Menu menu) {
		updateOptionsMenu();
		return false;
	}
}
