package com.bratavio.platform.components.activities;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.bratavio.core.backup.SettingsStore;
import com.bratavio.platform.R;
import com.bratavio.platform.ui.ListItem2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Backup data choice: the three rows of ScrBackupData, each backed by its SettingsStore slot. */
@RunWith(RobolectricTestRunner.class)
public class ScrBackupDataTest {

	private static ListView open() {
		ScrBackupData screen = Robolectric.buildActivity(ScrBackupData.class).setup().get();
		return (ListView) screen.findViewById(R.id.mainlist);
	}

	@Test
	public void tappingARowFlipsItsStoredChoice() {
		ListView list = open();
		assertEquals(3, list.getAdapter().getCount());
		boolean before = SettingsStore.getInstance().get(1).booleanValue();

		View row = list.getAdapter().getView(1, null, list);
		assertEquals(Integer.valueOf(1), row.findViewById(R.id.check_box_right).getTag());
		list.performItemClick(row, 1, 1);

		assertEquals(!before, SettingsStore.getInstance().get(1).booleanValue());
		assertEquals(!before, ((ListItem2) list.getAdapter().getItem(1)).isChecked());
	}

	@Test
	public void tappingTheCheckboxFlipsOnlyItsSlot() {
		ListView list = open();
		boolean first = SettingsStore.getInstance().get(0).booleanValue();
		boolean third = SettingsStore.getInstance().get(2).booleanValue();

		CheckBox box = (CheckBox) list.getAdapter().getView(2, null, list).findViewById(R.id.check_box_right);
		box.performClick();

		assertEquals(!third, SettingsStore.getInstance().get(2).booleanValue());
		assertEquals(first, SettingsStore.getInstance().get(0).booleanValue());
	}
}
