package com.bratavio.platform.components.activities;

import android.widget.ListView;

import com.bratavio.platform.R;
import com.bratavio.platform.ui.ListItem2;
import com.bratavio.websec.WSCategory;

import java.util.ArrayList;

/**
 * Loads the categories of ScrRestrictedSitesCatList off the UI thread, then lists them: a checked
 * row is an allowed category. Without a loaded engine the list stays empty.
 */
final class CategoryLoadTask implements Runnable {
	private final ScrRestrictedSitesCatList screen;

	CategoryLoadTask(ScrRestrictedSitesCatList screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		screen.runOnUiThread(() -> {
			if (!screen.destroyed) screen.showProgressDialog(screen.screenInfo.loadingText);
		});
		final WSCategory[] categories = screen.fetchCategories();
		screen.runOnUiThread(() -> {
			if (screen.destroyed) {
				return;
			}
			ArrayList rows = new ArrayList();
			ScrRestrictedSitesCatList.categoryCount = categories == null ? 0 : categories.length;
			for (int i = 0; i < ScrRestrictedSitesCatList.categoryCount; i++) {
				rows.add(new ListItem2(ItemDisplayType.IMAGE_SINGLE_TEXT_MARK_CHECKBOX, Integer.valueOf(i),
						ScrRestrictedSitesCatList.buildRowData(screen, categories[i].m_strCategoryname, categories[i].m_bAllow)));
			}
			screen.adapter = new SettingsAdapter(screen, screen, rows);
			ListView list = (ListView) screen.findViewById(R.id.mainlist);
			list.setAdapter(screen.adapter);
			list.setOnItemClickListener(screen);
			screen.dismissProgressDialog();
		});
	}
}
