package com.bratavio.platform.ui;

/**
 * Told when a row of an OptionsMenu is picked. The screens name the callback in five forms; each
 * form hands on to the next, so a screen overrides the one it uses.
 */
public interface ItemSelectListener {
	default boolean onMenuItemSelected(MenuItem item) {
		return onActionItemClicked(item);
	}

	default boolean onActionItemClicked(MenuItem item) {
		return onItemSelected(item);
	}

	default boolean onItemSelected(MenuItem item) {
		return onMenuItemClicked(item);
	}

	default boolean onMenuItemClicked(MenuItem item) {
		return onItemSelect(item);
	}

	default boolean onItemSelect(MenuItem item) {
		return onActionSelected(item);
	}

	default boolean onActionSelected(MenuItem item) {
		return false;
	}
}
