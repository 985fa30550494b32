package com.bratavio.platform.ui;

import android.widget.Button;

import com.bratavio.platform.R;

/**
 * The button pair of the classic remove screens: "select all" turns into "deselect" once every row
 * is picked, and the action button shows how many rows are picked and acts only when some are.
 */
public class ButtonPairToggle {
	private final Button selectAllButton;
	private final Button actionButton;
	private boolean allSelected;

	public ButtonPairToggle(Button selectAllButton, Button actionButton) {
		this.selectAllButton = selectAllButton;
		this.actionButton = actionButton;
	}

	public boolean isAllSelected() {
		return allSelected;
	}

	public void setAllSelected(boolean allSelected) {
		this.allSelected = allSelected;
		selectAllButton.setText(allSelected ? R.string.deselect : R.string.select_all);
	}

	/** Labels the action button with its text and the number picked; it acts only when some are. */
	public void updateCount(int textId, int count) {
		setActionCount(actionButton.getContext().getString(textId), count);
	}

	public void setDeleteCount(String label, int count) {
		setActionCount(label, count);
	}

	public void setActionCount(String label, int count) {
		actionButton.setText(label + " (" + count + ")");
		actionButton.setEnabled(count > 0);
	}
}
