package com.bratavio.platform.components.activities;

/**
 * How a row of a settings list is drawn (SettingsAdapter). The row's data array holds its texts in
 * order, an Integer drawable and a Boolean checked state as the type shows them.
 */
public enum ItemDisplayType {
	DOUBLE_TEXT,
	DOUBLE_TEXT_DISABLED,
	DOUBLE_TEXT_CHECKBOX,
	DOUBLETEXT_IMAGE,
	DOUBLETEXT_ON_OFF_BUTTON,
	DOUBLETEXT_ON_OFF_BUTTON_DISABLED,
	IMAGE_DOUBLE_TEXT,
	IMAGE_DOUBLE_TEXT_MARK_CHECKBOX,
	IMAGE_SINGLE_TEXT_MARK_CHECKBOX,
	IMAGE_TEXT,
	QURANTINE_MAIN,
	QURANTINE_REMOVE,
	QURANTINE_RESTORE,
	SINGLE_TEXT_CHECKBOX,
	SINGLE_TEXT_HEADING,
	SINGLE_TEXT_HEADING_MULTIPLE_LINE,
	SINGLE_TEXT_MARK_CHECKBOX,
	TEXT_RADIOBUTTON
}
