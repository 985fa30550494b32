package com.bratavio.platform.components.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.bratavio.platform.R;
import com.bratavio.platform.ui.ListItem2;

/**
 * Base of the settings list screens: the list layout (qhmain), its list view and adapter, and the
 * tag of a row. A click on a row's toggle or checkbox acts as a tap on its row unless the screen
 * handles it in its own onClick.
 */
public class SettingsListBaseClass extends Activity implements View.OnClickListener {
	protected ListView listView;
	protected SettingsAdapter adapter;
	protected SettingsAdapter listAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qhmain);
	}

	public void onClick(View v) {
		Object tag = v.getTag();
		if (listView != null && tag instanceof Integer) {
			int position = ((Integer) tag).intValue();
			listView.performItemClick(listView.getChildAt(position - listView.getFirstVisiblePosition()), position, position);
		}
	}

	/** Redraws one toggle row with its new state and summary. */
	protected void refreshItem(int position, boolean checked, String summary) {
		ListItem2 item = (ListItem2) listView.getItemAtPosition(position);
		item.setChecked(checked);
		item.data[1] = summary;
		adapter.notifyDataSetChanged();
	}

	protected Object getItemTag(int position) {
		return ((ListItem2) listView.getItemAtPosition(position)).type;
	}
}
