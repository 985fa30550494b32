package com.bratavio.platform.ui;

import com.bratavio.platform.components.activities.ItemDisplayType;

import java.util.List;

/**
 * Adds the rows of a settings list to the given list. The tag of a row is what the screen reads
 * back on a tap (SettingsListBaseClass.getItemTag).
 */
public class ListBuilder {
	private final List items;

	public ListBuilder(List items) {
		this.items = items;
	}

	/** A one-text row. */
	public void addItem(String title, ItemDisplayType displayType, Object tag) {
		items.add(new ListItem2(displayType, tag, new Object[] { title }));
	}

	public void addItem(String title, String summary, ItemDisplayType displayType) {
		addItem(title, summary, displayType, null);
	}

	public void addItem(String title, String summary, ItemDisplayType displayType, Object tag) {
		items.add(new ListItem2(displayType, tag, new Object[] { title, summary }));
	}

	/** A link row, drawn disabled while it does nothing. */
	public void addItem(String title, String summary, boolean enabled, Object tag) {
		addItem(title, summary, enabled ? ItemDisplayType.DOUBLE_TEXT : ItemDisplayType.DOUBLE_TEXT_DISABLED, tag);
	}

	public void addItem(String title, String summary, boolean checked, ItemDisplayType displayType) {
		addItem(title, summary, checked, displayType, null);
	}

	public void addItem(String title, String summary, boolean checked, ItemDisplayType displayType, Object tag) {
		items.add(new ListItem2(displayType, tag, new Object[] { title, summary, Boolean.valueOf(checked) }));
	}

	public void addItem(Integer image, String title, String summary, ItemDisplayType displayType, Object tag) {
		items.add(new ListItem2(displayType, tag, new Object[] { image, title, summary }));
	}

	public void addItem(Integer image, String title, String summary, boolean checked, ItemDisplayType displayType, Object tag) {
		items.add(new ListItem2(displayType, tag, new Object[] { image, title, summary, Boolean.valueOf(checked) }));
	}
}
