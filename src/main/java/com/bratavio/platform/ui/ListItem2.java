package com.bratavio.platform.ui;

import com.bratavio.platform.components.activities.ItemDisplayType;

/**
 * A row of a settings list: how it is drawn, its data (texts, an Integer drawable, a Boolean
 * checked state) and its tag ({@link #type}), which tells the screen what a tap on it does.
 */
public class ListItem2 {
	public final ItemDisplayType displayType;
	public Object type;
	public final Object[] data;
	private boolean checked;
	private boolean selected;

	public ListItem2(ItemDisplayType displayType, Object[] data) {
		this(displayType, null, data);
	}

	public ListItem2(ItemDisplayType displayType, Object type, Object[] data) {
		this.displayType = displayType;
		this.type = type;
		this.data = data;
		for (Object o : data) {
			if (o instanceof Boolean) {
				checked = ((Boolean) o).booleanValue();
			}
		}
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
