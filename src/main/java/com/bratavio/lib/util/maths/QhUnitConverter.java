package com.bratavio.lib.util.maths;

import android.content.Context;

/**
 * The Class QhUnitConverter.
 */
public class QhUnitConverter {

	/** The Constant UNIT_B. */
	public static final int UNIT_B = 0;

	/** The Constant UNIT_KB. */
	public static final int UNIT_KB = 1;

	/** The Constant UNIT_MB. */
	public static final int UNIT_MB = 2;

	/** The Constant UNIT_GB. */
	public static final int UNIT_GB = 3;

	/** The Constant UNIT_TB. */
	public static final int UNIT_TB = 4;

	/** The Constant UNIT_PB. */
	public static final int UNIT_PB = 5;

	/** The Constant UNIT_EB. */
	public static final int UNIT_EB = 6;

	/** The Constant UNIT_BIT. */
	public static final int UNIT_BIT = 8;

	/** The Constant BINARY_BASE_CONVERTER_VALUE_1024. */
	public static final int BINARY_BASE_CONVERTER_VALUE_1024 = 1024;

	/** The Constant DECIMAL_BASE_CONVERTER_VALUE_1000. */
	public static final int DECIMAL_BASE_CONVERTER_VALUE_1000 = 1000;

	/** The Constant BIT_BASE_VALUE_8. */
	public static final int BIT_BASE_VALUE_8 = 8;

	/** The Constant CONSTANT_UNIT_BYTE. */
	public final static String CONSTANT_UNIT_BYTE = "Byte";

	/** The Constant CONSTANT_UNIT_KB. */
	public final static String CONSTANT_UNIT_KB = "KB";

	/** The Constant CONSTANT_UNIT_MB. */
	public final static String CONSTANT_UNIT_MB = "MB";

	/** The Constant CONSTANT_UNIT_GB. */
	public final static String CONSTANT_UNIT_GB = "GB";

	/** The Constant CONSTANT_UNIT_TB. */
	public final static String CONSTANT_UNIT_TB = "TB";

	/** The Constant CONSTANT_UNIT_PB. */
	public final static String CONSTANT_UNIT_PB = "PB";

	/** The Constant CONSTANT_UNIT_EB. */
	public final static String CONSTANT_UNIT_EB = "EB";

	/** The Constant CONSTANT_UNIT_BITS. */
	public final static String CONSTANT_UNIT_BITS = "Bit";

	/** The data unit initials. */
	public static final String DATA_UNIT_INITIALS = "BKMGTPE";

	/** The Constant MAX_FRACTION_CONSTANT_2. */
	public static final int MAX_FRACTION_CONSTANT_2 = 2;

	/**
	 * Convert data.
	 *
	 * @param value the value
	 * @param fromUnit the from unit
	 * @param toUnit the to unit
	 * @return the double
	 */
	public static final double convertData(double value, int fromUnit, int toUnit) {
		return convertData(value, fromUnit, toUnit, MAX_FRACTION_CONSTANT_2);
	}

	/**
	 * Convert data.
	 *
	 * @param value the value
	 * @param fromUnit the from unit
	 * @param toUnit the to unit
	 * @param maxFractionDigits the max fraction digits
	 * @return the double
	 */
	public static final double convertData(double value, int fromUnit, int toUnit, final int maxFractionDigits) {
		// Unit codes double as powers of 1024, so the factor is 1024^(fromUnit - toUnit). For
		// example, 2 MB to KB is 2048 and 1536 KB to MB is 1.5. The result is rounded, so 1 B to
		// MB gives 0.0 at 2 digits.
		return QhMathsUtils.formatNumber((value) * (Math.pow(BINARY_BASE_CONVERTER_VALUE_1024, (fromUnit - toUnit) )), maxFractionDigits);
	}

	/**
	 * Convert decimal data.
	 *
	 * @param value the value
	 * @param fromUnit the from unit
	 * @param toUnit the to unit
	 * @return the double
	 */
	public static final double convertDecimalData(double value, int fromUnit, int toUnit) {
		return convertDecimalData(value, fromUnit, toUnit, MAX_FRACTION_CONSTANT_2);
	}

	/**
	 * Convert data to bit.
	 *
	 * @param value the value
	 * @param fromUnit the from unit
	 * @param toUnit the to unit
	 * @return the double
	 */
	public static final double convertDataToBit(double value, int fromUnit, int toUnit) {
		boolean isToBoolean = false;
		int convertedFromUnit = fromUnit;
		int convertedToUnit = toUnit;
		// UNIT_BIT is 8, not a power, so bits are mapped to bytes first and convertData only sees
		// codes 0 to 6.
		if (UNIT_BIT == fromUnit) {
			value /= BIT_BASE_VALUE_8;
			convertedFromUnit = UNIT_B;
		}
		if (UNIT_BIT == toUnit) {
			isToBoolean = true;
			convertedToUnit = UNIT_B;
		}
		double convertedValue = convertData(value, convertedFromUnit, convertedToUnit);
		// The multiplication comes after convertData has rounded the byte value, so at 2 digits
		// the bit count moves in steps of 0.08. For example, 1 KB gives 1024 × 8 = 8192.
		if (isToBoolean) {
			convertedValue *= BIT_BASE_VALUE_8;
		}
		return convertedValue;
	}

	/**
	 * Convert decimal data.
	 *
	 * @param value the value
	 * @param fromUnit the from unit
	 * @param toUnit the to unit
	 * @param maxFractionDigits the max fraction digits
	 * @return the double
	 */
	public static final double convertDecimalData(double value, int fromUnit, int toUnit, final int maxFractionDigits) {
		// This uses the same rule with powers of 1000, so 2500 KB to MB gives 2.5.
		return QhMathsUtils.formatNumber((value) * (Math.pow(DECIMAL_BASE_CONVERTER_VALUE_1000, (fromUnit - toUnit) )), maxFractionDigits);
	}

	/**
	 * Gets the unit display value.
	 *
	 * @param unit the unit
	 * @return the unit display value
	 */
	public static final String getUnitDisplayValue(final int unit) {
		// Any other code, including UNIT_BIT, returns null.
		String value = null;
		switch (unit) {
		case UNIT_B:
			value = CONSTANT_UNIT_BYTE;
			break;
		case UNIT_KB:
			value = CONSTANT_UNIT_KB;
			break;
		case UNIT_MB:
			value = CONSTANT_UNIT_MB;
			break;
		case UNIT_GB:
			value = CONSTANT_UNIT_GB;
			break;
		case UNIT_TB:
			value = CONSTANT_UNIT_TB;
			break;
		case UNIT_PB:
			value = CONSTANT_UNIT_PB;
			break;
		case UNIT_EB:
			value = CONSTANT_UNIT_EB;
			break;
		default:
			break;
		}
		return value;
	}

	/**
	 * Convert to suitable unit.
	 *
	 * @param qhDataDetails the qh data details
	 * @return the qh data details
	 */
	public static final QhDataDetails convertToSuitableUnit(final QhDataDetails qhDataDetails) {
		return convertToSuitableUnit(qhDataDetails, MAX_FRACTION_CONSTANT_2);
	}

	/**
	 * Convert to suitable unit.
	 *
	 * @param qhDataDetails the qh data details
	 * @param maxFractionDigits the max fraction digits
	 * @return the qh data details
	 */
	public static final QhDataDetails convertToSuitableUnit(final QhDataDetails qhDataDetails, final int maxFractionDigits) {
		if (null == qhDataDetails) {
			return null;
		}
		final double bytesValue = qhDataDetails.getDataValue();
		// The threshold is tested on the raw value in its own unit, so 500 MB stays 500 MB. In
		// this branch the passed object itself is updated and returned, while larger values get a
		// new object. The early return also keeps zero and negative values away from Math.log.
		if (bytesValue < BINARY_BASE_CONVERTER_VALUE_1024) {
			qhDataDetails.setDataValue(QhMathsUtils.formatNumber(qhDataDetails.getDataValue(), maxFractionDigits));
			return qhDataDetails;
		}
		// This byte conversion always rounds at the default 2 digits, whatever maxFractionDigits
		// is.
		final double contertedValue = convertData(qhDataDetails.getDataValue(), qhDataDetails.getDataUnit(), UNIT_B);
		final QhDataDetails convertedDataDetails = new QhDataDetails();
		// The unit is the floor of log base 1024 of the byte count: 1572864 B gives 2.06, so 2
		// (MB), and 1572864 / 1024² = 1.5. Byte counts of 1024^7 or more give 7, which is beyond
		// the last unit code.
		final double powerValue = (int) (Math.log(contertedValue) / Math.log(BINARY_BASE_CONVERTER_VALUE_1024));
		convertedDataDetails.setDataUnit(((int) powerValue) );
		convertedDataDetails.setDataValue(QhMathsUtils.formatNumber(contertedValue / Math.pow(BINARY_BASE_CONVERTER_VALUE_1024, powerValue), maxFractionDigits));
		return convertedDataDetails;
	}

	/**
	 * Convert to suitable decimal unit.
	 *
	 * @param qhDataDetails the qh data details
	 * @return the qh data details
	 */
	public static final QhDataDetails convertToSuitableDecimalUnit(final QhDataDetails qhDataDetails) {
		return convertToSuitableDecimalUnit(qhDataDetails, MAX_FRACTION_CONSTANT_2);
	}

	/**
	 * Convert to suitable decimal unit.
	 *
	 * @param qhDataDetails the qh data details
	 * @param maxFractionDigits the max fraction digits
	 * @return the qh data details
	 */
	public static final QhDataDetails convertToSuitableDecimalUnit(final QhDataDetails qhDataDetails, final int maxFractionDigits) {
		if (null == qhDataDetails) {
			return null;
		}
		final double bytesValue = qhDataDetails.getDataValue();
		// This branch has the same behaviour as the binary version, with a threshold of 1000.
		if (bytesValue < DECIMAL_BASE_CONVERTER_VALUE_1000) {
			qhDataDetails.setDataValue(QhMathsUtils.formatNumber(qhDataDetails.getDataValue(), maxFractionDigits));
			return qhDataDetails;
		}
		final double contertedValue = convertDecimalData(qhDataDetails.getDataValue(), qhDataDetails.getDataUnit(), UNIT_B);
		final QhDataDetails convertedDataDetails = new QhDataDetails();
		// The floor of log base 1000 picks the unit: 2500000 B gives power 2 (MB) and a value of
		// 2.5.
		final double powerValue = (int) (Math.log(contertedValue) / Math.log(DECIMAL_BASE_CONVERTER_VALUE_1000));
		convertedDataDetails.setDataUnit(((int) powerValue) );
		convertedDataDetails.setDataValue(QhMathsUtils.formatNumber(contertedValue / Math.pow(DECIMAL_BASE_CONVERTER_VALUE_1000, powerValue), maxFractionDigits));
		return convertedDataDetails;
	}

	/**
	 * Human readable byte count.
	 *
	 * @param dataDetails the data details
	 * @param maxFractionDigits the max fraction digits
	 * @param isAddSpaceBetweenNumberAndUnit the is add space between number and unit
	 * @return the string
	 */
	public static final String humanReadableByteCount(final QhDataDetails dataDetails, final int maxFractionDigits, final boolean isAddSpaceBetweenNumberAndUnit) {
		if (null == dataDetails) {
			return null;
		}
		double byteValue = dataDetails.getDataValue();
		final int dataUnit = dataDetails.getDataUnit();
		// The test runs before rounding, so 1023.999 B formats as "1024 B" at 2 digits. dataUnit
		// must be 0 to 6 because it indexes DATA_UNIT_INITIALS.
		if (byteValue < BINARY_BASE_CONVERTER_VALUE_1024) {
			final StringBuilder value = new StringBuilder(QhMathsUtils.formatNumberAsString(byteValue, maxFractionDigits));
			if (isAddSpaceBetweenNumberAndUnit) {
				value.append(" ");
			}
			// Bytes show as "B" alone, and other units get their initial plus "B", so 512 KB reads
			// "512 KB".
			value.append(String.valueOf(DATA_UNIT_INITIALS.charAt(dataUnit)));
			if (UNIT_B != dataUnit) {
				value.append("B");
			}
			return value.toString();
		}
		final double contertedValue = convertData(dataDetails.getDataValue(), dataUnit, UNIT_B);
		// Bytes are at least 1024 here, so the power is 1 or more and the suffix runs from "KB" to
		// "EB": 1536 B with a space gives "1.5 KB". A power of 7 or more has no entry in
		// DATA_UNIT_INITIALS, and charAt throws.
		final double powerValue = (int) (Math.log(contertedValue) / Math.log(BINARY_BASE_CONVERTER_VALUE_1024));
		final String prefix = ""+ DATA_UNIT_INITIALS.charAt((int) powerValue);
		byteValue = contertedValue / Math.pow(BINARY_BASE_CONVERTER_VALUE_1024, powerValue);
		if (isAddSpaceBetweenNumberAndUnit) {
			return QhMathsUtils.formatNumberAsString(byteValue, maxFractionDigits)
					+ String.format(" %sB", prefix);
		}
		else {
			return QhMathsUtils.formatNumberAsString(byteValue, maxFractionDigits)
					+ String.format("%sB", prefix);
		}
	}

	/**
	 * Human readable byte count.
	 *
	 * @param bytes the bytes
	 * @param maxFractionDigits the max fraction digits
	 * @param isAddSpaceBetweenNumberAndUnit the is add space between number and unit
	 * @return the string
	 */
	public static final String humanReadableByteCount(long bytes, final int maxFractionDigits, final boolean isAddSpaceBetweenNumberAndUnit) {
		final QhDataDetails convertedDataDetails = new QhDataDetails();
		// The long is widened to double, which is exact only up to 2^53.
		convertedDataDetails.setDataValue(bytes);
		convertedDataDetails.setDataUnit(UNIT_B);
		return humanReadableByteCount(convertedDataDetails, maxFractionDigits, isAddSpaceBetweenNumberAndUnit);
	}

	/**
	 * Human readable byte count.
	 *
	 * @param bytes the bytes
	 * @param maxFractionDigits the max fraction digits
	 * @return the string
	 */
	public static final String humanReadableByteCount(double bytes, final int maxFractionDigits) {
		final QhDataDetails convertedDataDetails = new QhDataDetails();
		convertedDataDetails.setDataValue(bytes);
		convertedDataDetails.setDataUnit(UNIT_B);
		return humanReadableByteCount(convertedDataDetails, maxFractionDigits, true);
	}

	/**
	 * Human readable byte count.
	 *
	 * @param bytes the bytes
	 * @return the string
	 */
	public static final String humanReadableByteCount(double bytes) {
		final QhDataDetails convertedDataDetails = new QhDataDetails();
		convertedDataDetails.setDataValue(bytes);
		convertedDataDetails.setDataUnit(UNIT_B);
		return humanReadableByteCount(convertedDataDetails, MAX_FRACTION_CONSTANT_2, true);
	}

	/**
	 * Human readable decimal byte count.
	 *
	 * @param dataDetails the data details
	 * @param maxFractionDigits the max fraction digits
	 * @param isAddSpaceBetweenNumberAndUnit the is add space between number and unit
	 * @return the string
	 */
	public static final String humanReadableDecimalByteCount(final QhDataDetails dataDetails, final int maxFractionDigits, final boolean isAddSpaceBetweenNumberAndUnit) {
		if (null == dataDetails) {
			return null;
		}
		double byteValue = dataDetails.getDataValue();
		final int dataUnit = dataDetails.getDataUnit();
		if (byteValue < DECIMAL_BASE_CONVERTER_VALUE_1000) {
			final StringBuilder value = new StringBuilder(QhMathsUtils.formatNumberAsString(byteValue, maxFractionDigits));
			if (isAddSpaceBetweenNumberAndUnit) {
				value.append(" ");
			}
			value.append(String.valueOf(DATA_UNIT_INITIALS.charAt(dataUnit)));
			if (UNIT_B != dataUnit) {
				value.append("B");
			}
			return value.toString();
		}
		final double contertedValue = convertDecimalData(byteValue, dataUnit, UNIT_B);
		// The unit is derived from the value converted to bytes: 2500000 B gives power 2, so the result
		// is "2.5 MB".
		final double powerValue = (int) (Math.log(contertedValue) / Math.log(DECIMAL_BASE_CONVERTER_VALUE_1000));
		final String prefix = ""+ DATA_UNIT_INITIALS.charAt((int) powerValue);
		byteValue = contertedValue / Math.pow(DECIMAL_BASE_CONVERTER_VALUE_1000, powerValue);
		if (isAddSpaceBetweenNumberAndUnit) {
			return QhMathsUtils.formatNumberAsString(byteValue, maxFractionDigits)
					+ String.format(" %sB", prefix);
		}
		else {
			return QhMathsUtils.formatNumberAsString(byteValue, maxFractionDigits)
					+ String.format("%sB", prefix);
		}
	}

	/**
	 * Gets the dip from pixels.
	 *
	 * @param context the context
	 * @param pixels the pixels
	 * @return the dip from pixels
	 */
	public static final int getDipFromPixels(final Context context, final int pixels) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// The result is pixels × density, and adding 0.5 before the int cast rounds non-negative
		// results to nearest: 10 at density 2.75 gives 28. Negative results truncate toward zero:
		// -15 + 0.5 becomes -14.
		return (int) ((pixels * scale) + 0.5f);
	}

}
