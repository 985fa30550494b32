package com.bratavio.platform.components.activities;

/** How a row of a classic list screen (platform.ui.ListItem) is drawn. */
public enum ListItemType {
	IMAGE_FOUR_TEXT_WITH_IMAGE,
	/** Two texts in their styles (the anti-theft report list); the second form adds a checkbox. */
	DOUBLE_TEXT,
	DOUBLE_TEXT_WITH_CHECKBOX
}
