package com.bratavio.platform.ui;

/**
 * The licence status the classic dashboard shows in its top panel: icon (a drawable id), three
 * lines of text and the status code (2000 and up) that picks the screen its panel opens.
 * The numbers are kept as text, as the dashboard parses them.
 */
public class StatusInfo {
	public String iconId;
	public String topText;
	public String centerText;
	public String bottomText;
	public String statusCode;
}
