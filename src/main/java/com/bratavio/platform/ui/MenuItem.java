package com.bratavio.platform.ui;

/** One row of an OptionsMenu: its id, label and icon. */
public class MenuItem {
	private final int id;
	private final String label;
	private int icon;
	private final OptionsMenu menu;

	MenuItem(OptionsMenu menu, int id, String label) {
		this.menu = menu;
		this.id = id;
		this.label = label;
	}

	public int getId() {
		return id;
	}

	public int getItemId() {
		return id;
	}

	public String getLabel() {
		return label;
	}

	public int getIcon() {
		return icon;
	}

	public MenuItem setIcon(int icon) {
		this.icon = icon;
		menu.redraw();
		return this;
	}
}
