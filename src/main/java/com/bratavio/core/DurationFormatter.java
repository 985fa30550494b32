/*
 * Turns a signed millisecond count into text such as "+1d02h03m04s005ms" and prints it.
 * printDuration holds a lock while formatDurationChars fills one shared static buffer, then copies
 * the used prefix into a String. Formatting splits the value into units and writes each through
 * appendUnit; a nonzero width first measures the text with unitWidth so leading spaces right-align
 * it.
 */
package com.bratavio.core;

import java.io.PrintWriter;

/**
 * Formats millisecond durations in a compact form such as "+1d02h03m04s005ms".
 */
public final class DurationFormatter {
	/**
	 * Shared scratch array; it only grows, when a requested width exceeds its length, and is only
	 * written under lock.
	 */
	private static char[] buffer = new char[24];
	private static final Object lock = new Object();

	// Writes amount followed by the unit character at pos and returns the next free position.
	private static int appendUnit(char[] chars, int amount, char unit, int pos, boolean force, int width) {
		if (force || amount > 0) {
			int p;
			if ((force && width >= 3) || amount > 99) {
				int hundreds = amount / 100;
				chars[pos] = (char) (hundreds + '0');
				p = pos + 1;
				amount -= hundreds * 100;
			} else {
				p = pos;
			}
			// Once a hundreds digit is out (pos != p), the tens digit must follow even when zero,
			// so 105 prints "105" rather than "15".
			if ((force && width >= 2) || amount > 9 || pos != p) {
				int tens = amount / 10;
				chars[p] = (char) (tens + '0');
				p++;
				amount -= tens * 10;
			}
			amount += '0';
			chars[p] = (char) amount;
			p++;
			chars[p] = unit;
			pos = p + 1;
		}
		return pos;
	}

	private static int formatDurationChars(long value, int width) {
		if (buffer.length < width) {
			buffer = new char[width];
		}
		char[] chars = buffer;
		// Zero gets no sign or units; with width 0 the pad count is -1, so only "0" is written.
		if (value == 0L) {
			int pad = width - 1;
			int padPos = 0;
			while (padPos < pad) {
				chars[padPos] = ' ';
				padPos++;
			}
			chars[padPos] = '0';
			return padPos + 1;
		}
		int sign;
		if (value > 0L) {
			sign = '+';
		} else {
			value = -value;
			sign = '-';
		}
		// For 93784005: ms = 5 and seconds = 93784; one day leaves 7384, two hours leave 184,
		// three minutes leave 4.
		int ms = (int) (value % 1000L);
		int seconds = (int) Math.floor(value / 1000L);
		int days;
		if (seconds >= 86400) {
			days = seconds / 86400;
			seconds -= 86400 * days;
		} else {
			days = 0;
		}
		int hours;
		if (seconds >= 3600) {
			hours = seconds / 3600;
			seconds -= hours * 3600;
		} else {
			hours = 0;
		}
		int minutes;
		if (seconds >= 60) {
			minutes = seconds / 60;
			seconds -= minutes * 60;
		} else {
			minutes = 0;
		}
		int pos;
		if (width != 0) {
			// Measure the output first so it can be right-aligned within width.
			int wD = unitWidth(days, 1, false, 0);
			// These force flags and widths mirror the appendUnit calls below; ms uses base 2 for
			// "ms", and the +1 counts the sign. The example above totals 17, so width 20 adds
			// three spaces; a smaller width adds none.
			int wH = wD + unitWidth(hours, 1, wD > 0, 2);
			int wM = wH + unitWidth(minutes, 1, wH > 0, 2);
			int wS = wM + unitWidth(seconds, 1, wM > 0, 2);
			int total = wS + (unitWidth(ms, 2, true, wS > 0 ? 3 : 0) + 1);
			pos = 0;
			while (total < width) {
				chars[pos] = ' ';
				pos++;
				total++;
			}
		} else {
			pos = 0;
		}
		chars[pos] = (char) sign;
		int signEnd = pos + 1;
		int padFlag;
		if (width != 0) {
			padFlag = 1;
		} else {
			padFlag = 0;
		}
		// A unit is forced once any larger unit was written, so one exact day prints
		// "+1d00h00m00s000ms" with a width but "+1d0h0m0s0ms" with width 0.
		int dEnd = appendUnit(chars, days, 'd', signEnd, false, 0);
		int hEnd = appendUnit(chars, hours, 'h', dEnd, dEnd != signEnd, padFlag != 0 ? 2 : 0);
		int mEnd = appendUnit(chars, minutes, 'm', hEnd, hEnd != signEnd, padFlag != 0 ? 2 : 0);
		int sEnd = appendUnit(chars, seconds, 's', mEnd, mEnd != signEnd, padFlag != 0 ? 2 : 0);
		int msEnd = appendUnit(chars, ms, 'm', sEnd, true, padFlag != 0 && sEnd != signEnd ? 3 : 0);
		chars[msEnd] = 's';
		return msEnd + 1;
	}

	// Number of characters appendUnit would write for the given amount.
	private static int unitWidth(int amount, int base, boolean force, int width) {
		if (amount > 99 || (force && width >= 3)) {
			return base + 3;
		}
		if (amount > 9 || (force && width >= 2)) {
			return base + 2;
		}
		if (force || amount > 0) {
			return base + 1;
		}
		return 0;
	}

	public static void printDuration(long value, PrintWriter pw, int width) {
		// Holding lock across formatting and the copy keeps other threads from overwriting buffer
		// in between.
		synchronized (lock) {
			int length = formatDurationChars(value, width);
			pw.print(new String(buffer, 0, length));
		}
	}

	public static void printDurationPlain(long value, PrintWriter pw) {
		printDuration(value, pw, 0);
	}

	public static void printElapsed(long value, long base, PrintWriter pw) {
		if (value == 0L) {
			pw.print("--");
		} else {
			printDuration(value - base, pw, 0);
		}
	}

}
