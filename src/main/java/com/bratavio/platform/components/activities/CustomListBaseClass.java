package com.bratavio.platform.components.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.bratavio.platform.R;

/**
 * Base of the classic list screens: a list (custom_items_list) under an optional title block, with
 * its adapter.
 */
public class CustomListBaseClass extends Activity {
	protected ListView listView;
	protected BaseAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custom_list_base);
	}
}
