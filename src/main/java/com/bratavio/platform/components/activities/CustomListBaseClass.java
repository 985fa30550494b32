package com.bratavio.platform.components.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.bratavio.platform.R;

/**
 * Base of the classic list screens: a list (custom_items_list) under an optional title block, with
 * its adapter. Clicks on the views a screen hands this to (buttons, row checkboxes) reach onClick.
 */
public class CustomListBaseClass extends Activity implements View.OnClickListener {
	protected ListView listView;
	protected BaseAdapter adapter;
	/** The list and adapter of the report lists (ScrAtReportsList). */
	protected ListView reportList;
	protected BaseAdapter reportAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custom_list_base);
	}

	@Override
	public void onClick(View view) {
	}
}
