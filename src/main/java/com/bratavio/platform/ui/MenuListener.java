package com.bratavio.platform.ui;

/** Told when a row of a StatusList is picked. */
public interface MenuListener {
	boolean onStatusItemSelected(StatusItem item);
}
