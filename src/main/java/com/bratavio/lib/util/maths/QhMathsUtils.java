package com.bratavio.lib.util.maths;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * The Class QhMathsUtils.
 */
public class QhMathsUtils {

	/** The Constant MAX_FRACTION_CONSTANT_2. */
	public static final int MAX_FRACTION_CONSTANT_2 = 2;

	/**
	 * Format number.
	 *
	 * @param number the number
	 * @return the double
	 */
	public static final double formatNumber(double number) {
		return formatNumber(number, MAX_FRACTION_CONSTANT_2);
	}

	/**
	 * Format number.
	 *
	 * @param number the number
	 * @param maxFractionDigits the max fraction digits
	 * @return the double
	 */
	public static final double formatNumber(double number, int maxFractionDigits) {
		// Locale.ENGLISH fixes '.' as the decimal separator, and grouping is off, so parseDouble
		// can read the formatted text back.
		final NumberFormat formatter = NumberFormat.getNumberInstance(Locale.ENGLISH);
		// Rounding follows NumberFormat's default half-even mode, so 0.125 at 2 digits gives 0.12.
		formatter.setMaximumFractionDigits(maxFractionDigits);
		formatter.setGroupingUsed(false);
		final String data = formatter.format(number);
		return Double.parseDouble(data);
	}

	/**
	 * Format number as string.
	 *
	 * @param number the number
	 * @param maxFractionDigits the max fraction digits
	 * @return the string
	 */
	public static final String formatNumberAsString(double number, int maxFractionDigits) {
		final NumberFormat formatter = NumberFormat.getNumberInstance(Locale.ENGLISH);
		formatter.setMaximumFractionDigits(maxFractionDigits);
		formatter.setGroupingUsed(false);
		return formatter.format(number);
	}

	/**
	 * Format number.
	 *
	 * @param number the number
	 * @return the float
	 */
	public static final float formatNumber(float number) {
		return formatNumber(number, MAX_FRACTION_CONSTANT_2);
	}

	/**
	 * Format number.
	 *
	 * @param number the number
	 * @param maxFractionDigits the max fraction digits
	 * @return the float
	 */
	public static final float formatNumber(float number, int maxFractionDigits) {
		final NumberFormat formatter = NumberFormat.getNumberInstance(Locale.ENGLISH);
		formatter.setMaximumFractionDigits(maxFractionDigits);
		formatter.setGroupingUsed(false);
		final String data = formatter.format(number);
		return Float.parseFloat(data);
	}

	/**
	 * Gets the average.
	 *
	 * @param value the value
	 * @param divisor the divisor
	 * @return the average
	 */
	public static final double getAverage(final double value, final double divisor) {
		// The division happens only when divisor is positive; zero, -0.0 and negative divisors
		// return 0. Double.compare ranks NaN above 0, so a NaN divisor is divided by and yields
		// NaN.
		return ((0 > Double.compare(0, divisor)) ? (value/divisor) : 0);
	}

	/**
	 * Gets the average.
	 *
	 * @param value the value
	 * @param divisor the divisor
	 * @return the average
	 */
	public static final double getAverage(final long value, final long divisor) {
		// The cast keeps the fraction, so 7 and 2 give 3.5 rather than 3.
		return ((0 > Long.compare(0, divisor)) ? (value/(double)divisor) : 0);
	}

}
