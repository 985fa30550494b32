package com.bratavio.platform.ui;

import android.widget.TextView;

/** One feature row of a StatusList: its status code, its id (the tab) and the count it shows. */
public class StatusItem {
	private final int status;
	private final int id;
	private final String title;
	final TextView view;
	private int count = -1;

	StatusItem(int status, int id, String title, TextView view) {
		this.status = status;
		this.id = id;
		this.title = title;
		this.view = view;
	}

	public int getStatus() {
		return status;
	}

	public int getId() {
		return id;
	}

	/** A count of 0 or more is shown after the title; -1 shows none. */
	public StatusItem setCount(int count) {
		this.count = count;
		view.setText(count >= 0 ? title + " (" + count + ")" : title);
		return this;
	}

	public int getCount() {
		return count;
	}
}
