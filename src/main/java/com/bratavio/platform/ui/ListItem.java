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
}
