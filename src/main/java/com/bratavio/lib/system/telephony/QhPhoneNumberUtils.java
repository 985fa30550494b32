package com.bratavio.lib.system.telephony;

import android.telephony.PhoneNumberUtils;

/**
 * Phone number matching: numbers match when their last digits agree, whatever the formatting or
 * country prefix.
 */
public final class QhPhoneNumberUtils {
	/** Digits compared from the end of a number, the minimum match Android itself uses. */
	private static final int MIN_MATCH = 7;

	private QhPhoneNumberUtils() {
	}

	/**
	 * Drops separators and keeps the last MIN_MATCH characters; null becomes "".
	 */
	public static String shorten(String number) {
		if (number == null) {
			return "";
		}
		String stripped = PhoneNumberUtils.stripSeparators(number);
		return stripped.length() > MIN_MATCH ? stripped.substring(stripped.length() - MIN_MATCH) : stripped;
	}

	/**
	 * True when both are null, or both are set and their shortened forms are equal.
	 */
	public static boolean compare(String a, String b) {
		if (a == null || b == null) {
			return a == b;
		}
		return shorten(a).equals(shorten(b));
	}
}
