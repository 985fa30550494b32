package com.bratavio.platform.ui;

import android.app.Activity;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratavio.platform.R;

/**
 * The feature rows of the classic dashboard, under its status panel (layoutDashBoard). Each row
 * shows its icon and title; a tap hands the row to the screen's MenuListener.
 */
public class StatusList {
	private final Activity activity;
	private final MenuListener listener;
	private final SparseArray<StatusItem> items = new SparseArray<StatusItem>();
	private ViewGroup container;

	public StatusList(Activity activity, MenuListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	/** Removes the rows an earlier list of the screen added. */
	public void init() {
		container = (ViewGroup) activity.findViewById(R.id.layoutDashBoard);
		for (int i = container.getChildCount() - 1; i >= 0; i--) {
			if (container.getChildAt(i).getTag() instanceof StatusItem) {
				container.removeViewAt(i);
			}
		}
		items.clear();
	}

	public StatusItem addItem(int status, String title, int icon, int id) {
		TextView row = new TextView(activity);
		row.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
		row.setGravity(Gravity.CENTER_VERTICAL);
		row.setPadding(16, 16, 16, 16);
		final StatusItem item = new StatusItem(status, id, title, row);
		row.setTag(item);
		item.setCount(-1);
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onStatusItemSelected(item);
			}
		});
		container.addView(row);
		items.put(id, item);
		return item;
	}

	public StatusItem getItem(int id) {
		return items.get(id);
	}
}
