package com.bratavio.platform.ui;

import com.bratavio.platform.components.activities.ListItemType;

/**
 * A row of a classic list screen: how it is drawn, its icon, four texts with their text styles,
 * and the image at its right.
 */
public class ListItem {
	public final ListItemType type;
	public final int image;
	public final String[] texts;
	public final int[] styles;
	public final int rightImage;

	public ListItem(ListItemType type, int image, String text1, String text2, String text3, String text4,
			int style1, int style2, int style3, int style4, int rightImage) {
		this.type = type;
		this.image = image;
		this.texts = new String[] {text1, text2, text3, text4};
		this.styles = new int[] {style1, style2, style3, style4};
		this.rightImage = rightImage;
	}

	/** 1 while the row's checkbox is checked, else 0. */
	private int checkState;

	/**
	 * A row given as data: its texts, then their styles, then (with a checkbox) its check state,
	 * e.g. { text1, text2, style1, style2, 1 }. It has no images.
	 */
	public ListItem(ListItemType type, Object[] data) {
		this.type = type;
		this.image = 0;
		this.rightImage = 0;
		int texts = 0;
		while (texts < data.length && !(data[texts] instanceof Integer)) texts++;
		this.texts = new String[texts];
		this.styles = new int[texts];
		for (int i = 0; i < texts; i++) {
			this.texts[i] = (String) data[i];
			this.styles[i] = (Integer) data[texts + i];
		}
		if (data.length > 2 * texts) checkState = (Integer) data[2 * texts];
	}

	public int getCheckState() {
		return checkState;
	}

	public void setCheckState(int checkState) {
		this.checkState = checkState;
	}
}
