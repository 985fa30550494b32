package com.bratavio.platform.util;

import java.text.DateFormat;
import java.util.Date;

/** Date and time of a moment in the device's locale, in one of DateFormat's styles (2 = MEDIUM). */
public final class DateFormatHelper {
	private DateFormatHelper() {
	}

	public static String formatDate(long time, int style) {
		return format(time, style);
	}

	public static String format(long time, int style) {
		return DateFormat.getDateTimeInstance(style, style).format(new Date(time));
	}
}
