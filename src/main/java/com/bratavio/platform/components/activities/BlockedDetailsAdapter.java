package com.bratavio.platform.components.activities;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/** The blocked times of a caller (ScrCbBlockedCall), each row "label time". */
class BlockedDetailsAdapter extends ArrayAdapter<String> {
	private final String timeLabel;

	BlockedDetailsAdapter(Context context, ScrCbBlockedCall screen, String timeLabel) {
		super(context, android.R.layout.simple_list_item_1);
		this.timeLabel = timeLabel;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = (TextView) super.getView(position, convertView, parent);
		row.setText(timeLabel + " " + getItem(position));
		return row;
	}
}
