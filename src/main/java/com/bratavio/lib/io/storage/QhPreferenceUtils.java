package com.bratavio.lib.io.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 * <pre>
 * Generic class to work with SharedPreferences.
 * Either default hard-coded AES key for encrypting/decrypting key/value pair
 * OR derived encryption key can be used.
 * </pre>
 * 
 */
public class QhPreferenceUtils
{

	// define default preferences name
	public static final String PREF_NAME_DEFAULT = "Mobsec";

	/**
	 * SECURE_KEY encrypts only the key, and the value keeps its native type. SECURE_VALUE and
	 * SECURE_BOTH store the value as an encrypted hex string. An entry can only be read back with
	 * the same flag it was written with, and the plain overloads above read only unencrypted
	 * entries.
	 */
	public static final int SECURE_KEY = 1;
	public static final int SECURE_VALUE = 2;
	public static final int SECURE_BOTH = 3;

	private static final String HEX_UPPER_CASE = "0123456789ABCDEF";
	private static final String HEX_LOWER_CASE = "0123456789abcdef";

	public static final boolean getBoolean(Context context, String preferenceName, String key)
	{
		return getBoolean(context, preferenceName, key, false);
	}

	public static final boolean getBoolean(Context context, String preferenceName, String key,
			boolean defValue)
	{
		SharedPreferences prefs = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
		return prefs.getBoolean(key, defValue);
	}

	public static final void remove(Context context, String preferenceName, String key)
	{
		context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE).edit().remove(key).apply();
	}

	public static final void setBoolean(Context context, String preferenceName, String key, boolean value)
	{
		context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE).edit().putBoolean(key, value)
		.apply();
	}

	public static final void setString(Context context, String preferenceName, String key, String value)
	{
		context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE).edit().putString(key, value)
		.apply();
	}

	public static final String getString(Context context, String preferenceName, String key, String defValue)
	{
		return context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE).getString(key, defValue);
	}

	public static final void setLong(Context context, String preferenceName, String key, Long value)
	{
		context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE).edit().putLong(key, value)
		.apply();
	}

	public static final Long getLong(Context context, String preferenceName, String key, Long defValue)
	{
		return context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE).getLong(key, defValue);
	}

	public static final void setInt(Context context, String preferenceName, String key, Integer value)
	{
		context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE).edit().putInt(key, value)
		.apply();
	}

	public static final Integer getInt(Context context, String preferenceName, String key, Integer defValue)
	{
		return context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE).getInt(key, defValue);
	}

	public static final void removeAll(Context context, String preferenceName)
	{
		context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE).edit().clear().apply();
	}

	public static boolean contains(Context context, String preferenceName, String key)
	{
		return context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE).contains(key);
	}

	public static final boolean getBoolean(Context context, String preferenceName, String key, int secure)
	{
		return getBoolean(context, preferenceName, key, false, secure);
	}

	/**
	 * @param context
	 *            : context to get appropriate values.
	 * @param preferenceName
	 *            : name of the preference where this key/value to be stored. <br>
	 * @param key
	 *            : key whose boolean have to be fetched <br>
	 * @param defValue
	 *            : boolean value if there is no value for the key. <br>
	 * @param secure
	 *            : int value can be one of {@link QhPreferenceUtils#SECURE_KEY}, OR {@link
	 *            QhPreferenceUtils#SECURE_VALUE}, OR {@link QhPreferenceUtils#SECURE_BOTH} <br>
	 * @return : boolean value type for the given key <br>
	 */
	public static final boolean getBoolean(Context context, String preferenceName, String key,
			boolean defValue, int secure)
	{
		SharedPreferences prefs =
				context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
		boolean result = defValue;
		if (SECURE_VALUE != secure)
		{
			key = getKey(context, key, secure);
		}
		if (SECURE_KEY == secure)
		{
			result = prefs.getBoolean(key, defValue);
		}
		else
		{
			// Encrypted values are stored as strings. Reading them with prefs.getBoolean would
			// throw ClassCastException.
			String encryptedString = prefs.getString(key, null);
			if (null != encryptedString)
			{
				// decrypt returns null on failure, and Boolean.parseBoolean(null) gives false
				// rather than defValue.
				result = Boolean.parseBoolean(decrypt(context, encryptedString));
			}
		}
		return result;
	}

	public static final void remove(Context context, String preferenceName, String key, int secure)
	{
		context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE).edit()
		.remove(getKey(context, key, secure)).apply();
	}

	/**
	 * @param context
	 *            : context to get appropriate values.
	 * @param preferenceName
	 *            : name of the preference where this key/value to be stored. <br>
	 * @param key
	 *            : key to store the value under; encrypted here if secure requires it. <br>
	 * @param value
	 *            : value for the above key. Either to be encrypted or normal value. <br>
	 * @param secure
	 *            : int value can be one of {@link QhPreferenceUtils#SECURE_KEY}, OR {@link
	 *            QhPreferenceUtils#SECURE_VALUE}, OR {@link QhPreferenceUtils#SECURE_BOTH} <br>
	 */
	public static final void setBoolean(Context context, String preferenceName, String key, boolean value,
			int secure)
	{
		SharedPreferences prefs =
				context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
		// Lookups depend on encrypt giving the same hex for the same key every time. A cipher mode
		// with a random IV would make stored keys impossible to find again.
		key = getKey(context, key, secure);
		if (SECURE_KEY == secure)
		{
			prefs.edit().putBoolean(key, value).apply();
		}
		else
		{
			prefs.edit().putString(key, encrypt(context, String.valueOf(value))).apply();
		}
	}

	/**
	 * @param context
	 *            : context to get appropriate values.
	 * @param preferenceName
	 *            : name of the preference where this key/value to be stored. <br>
	 * @param key
	 *            : key to store the value under; encrypted here if secure requires it. <br>
	 * @param value
	 *            : value for the above key. Either to be encrypted or normal value. <br>
	 * @param secure
	 *            : int value can be one of {@link QhPreferenceUtils#SECURE_KEY}, OR {@link
	 *            QhPreferenceUtils#SECURE_VALUE}, OR {@link QhPreferenceUtils#SECURE_BOTH} <br>
	 */
	public static final void setString(Context context, String preferenceName, String key, String value,
			int secure)
	{
		SharedPreferences prefs =
				context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
		key = getKey(context, key, secure);
		value = getValue(context, value, secure);
		prefs.edit().putString(key, value).apply();
	}

	/**
	 * @param context
	 *            : context to get appropriate values.
	 * @param preferenceName
	 *            : name of the preference where this key/value to be stored. <br>
	 * @param key
	 *            : key to look up; encrypted here if secure requires it. <br>
	 * @param defValue
	 *            : value to be returned if there is no value for that key. <br>
	 * @param secure
	 *            : int value can be one of {@link QhPreferenceUtils#SECURE_KEY}, OR {@link
	 *            QhPreferenceUtils#SECURE_VALUE}, OR {@link QhPreferenceUtils#SECURE_BOTH} <br>
	 * @return : String value type for the given key <br>
	 */
	public static final String getString(Context context, String preferenceName, String key,
			String defValue, int secure)
	{
		SharedPreferences prefs =
				context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
		key = getKey(context, key, secure);
		// A missing entry returns defValue without calling decrypt. A stored value that fails to
		// decrypt comes back as null.
		String result = prefs.getString(key, null);
		if (null == result)
		{
			result = defValue;
		}
		else if (SECURE_KEY != secure)
		{
			result = decrypt(context, result);
		}
		return result;
	}

	/**
	 * @param context
	 *            : context to get appropriate values.
	 * @param preferenceName
	 *            : name of the preference where this key/value to be stored. <br>
	 * @param key
	 *            : key to store the value under; encrypted here if secure requires it. <br>
	 * @param value
	 *            : value for the above key. Either to be encrypted or normal value. <br>
	 * @param secure
	 *            : int value can be one of {@link QhPreferenceUtils#SECURE_KEY}, OR {@link
	 *            QhPreferenceUtils#SECURE_VALUE}, OR {@link QhPreferenceUtils#SECURE_BOTH} <br>
	 */
	public static final void setLong(Context context, String preferenceName, String key, Long value,
			int secure)
	{
		SharedPreferences prefs =
				context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
		key = getKey(context, key, secure);
		if (SECURE_KEY == secure)
		{
			prefs.edit().putLong(key, value).apply();
		}
		else
		{
			prefs.edit().putString(key, encrypt(context, String.valueOf(value))).apply();
		}
	}

	/**
	 * @param context
	 *            : context to get appropriate values.
	 * @param preferenceName
	 *            : name of the preference where this key/value to be stored. <br>
	 * @param key
	 *            : key whose long have to be fetched <br>
	 * @param defValue
	 *            : long value if there is no value for the key. <br>
	 * @param secure
	 *            : int value can be one of {@link QhPreferenceUtils#SECURE_KEY}, OR {@link
	 *            QhPreferenceUtils#SECURE_VALUE}, OR {@link QhPreferenceUtils#SECURE_BOTH} <br>
	 * @return : long value type for the given key <br>
	 */
	public static final Long getLong(Context context, String preferenceName, String key, Long defValue,
			int secure)
	{
		SharedPreferences prefs =
				context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
		Long result = defValue;
		if (SECURE_VALUE != secure)
		{
			key = getKey(context, key, secure);
		}
		if (SECURE_KEY == secure)
		{
			result = prefs.getLong(key, defValue);
		}
		else
		{
			String encryptedLong = prefs.getString(key, null);
			if (null != encryptedLong)
			{
				// A value that fails to decrypt yields null, which Long.parseLong rejects with
				// NumberFormatException.
				result = Long.parseLong(decrypt(context, encryptedLong));
			}
		}
		return result;
	}

	/**
	 * @param context
	 *            : context to get appropriate values.
	 * @param preferenceName
	 *            : name of the preference where this key/value to be stored. <br>
	 * @param key
	 *            : key to store the value under; encrypted here if secure requires it. <br>
	 * @param value
	 *            : value for the above key. Either to be encrypted or normal value. <br>
	 * @param secure
	 *            : int value can be one of {@link QhPreferenceUtils#SECURE_KEY}, OR {@link
	 *            QhPreferenceUtils#SECURE_VALUE}, OR {@link QhPreferenceUtils#SECURE_BOTH} <br>
	 */
	public static final void setInt(Context context, String preferenceName, String key, Integer value,
			int secure)
	{
		SharedPreferences prefs =
				context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
		key = getKey(context, key, secure);
		if (SECURE_KEY == secure)
		{
			prefs.edit().putInt(key, value).apply();
		}
		else
		{
			prefs.edit().putString(key, encrypt(context, String.valueOf(value))).apply();
		}
	}

	/**
	 * @param context
	 *            : context to get appropriate values.
	 * @param preferenceName
	 *            : name of the preference where this key/value to be stored. <br>
	 * @param key
	 *            : key whose integer have to be fetched <br>
	 * @param defValue
	 *            : integer value if there is no value for the key. <br>
	 * @param secure
	 *            : int value can be one of {@link QhPreferenceUtils#SECURE_KEY}, OR {@link
	 *            QhPreferenceUtils#SECURE_VALUE}, OR {@link QhPreferenceUtils#SECURE_BOTH} <br>
	 * @return : integer value type for the given key <br>
	 */
	public static final Integer getInt(Context context, String preferenceName, String key,
			Integer defValue, int secure)
	{
		SharedPreferences prefs =
				context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
		Integer result = defValue;
		if (SECURE_VALUE != secure)
		{
			key = getKey(context, key, secure);
		}
		if (SECURE_KEY == secure)
		{
			result = prefs.getInt(key, defValue);
		}
		else
		{
			String encryptedInt = prefs.getString(key, null);
			if (null != encryptedInt)
			{
				// A value that fails to decrypt yields null, which Integer.parseInt rejects with
				// NumberFormatException.
				result = Integer.parseInt(decrypt(context, encryptedInt));
			}
		}
		return result;
	}

	public static boolean contains(Context context, String preferenceName, String key, int secure)
	{
		SharedPreferences prefs =
				context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
		// Both the plain and the encrypted form of the key are checked, so a match in either
		// counts.
		boolean result = prefs.contains(key);
		if (!result)
		{
			result = prefs.contains(encrypt(context, key));
		}
		return result;
	}

	private static final String getKey(Context context, String key, int secure)
	{
		switch (secure)
		{
			case SECURE_KEY:
			case SECURE_BOTH:
				key = encrypt(context, key);
				break;
		}
		return key;
	}

	private static final String getValue(Context context, String value, int secure)
	{
		switch (secure)
		{
			case SECURE_VALUE:
			case SECURE_BOTH:
				value = encrypt(context, value);
				break;
		}
		return value;
	}

	private static final String ENCRYPTION_KEY_PREFIX = "PLACEHOLDER_PREFIX";
	private static final String ENCRYPTION_KEY_SUFFIX = "PLACEHOLDER_SUFFIX";

	private static final String getEncryptionPassword(Context context)
	{
		return ENCRYPTION_KEY_PREFIX + getUID(context, context.getPackageName()) +
				ENCRYPTION_KEY_SUFFIX;
	}

	private static final String getEncryptionKey(Context context)
	{
		String packageName = context.getPackageName();
		int uid = getUID(context, packageName);
		// For example, uid 10123 with package "com.example.app" gives "10123com.example.app".
		// encrypt keeps its first 16 characters, "10123com.example". Because the key follows the
		// uid, entries written under another uid do not decrypt.
		String key = uid + packageName;
		return key;
	}

	private static final int getUID(Context context, String packageName)
	{
		// If the lookup fails, -1 becomes part of the key. Entries written with the real uid then
		// do not decrypt.
		int uid = -1;
		try
		{
			ApplicationInfo ainfos = context.getPackageManager().getApplicationInfo(packageName, 0);
			uid = ainfos.uid;
		}
		catch (Exception e)
		{

		}
		return uid;
	}

	// fallback AES key (16 bytes) used when the derived key is too short
	private static final String DEFAULT_SECRET_KEY_AES = "PLACEHOLDERKEY16";

	private static String encrypt(Context context, String input)
	{
		String key = getEncryptionKey(context);
		// AES accepts 16, 24 or 32 byte keys. Shorter derived strings use the fallback, and longer
		// ones are cut to 16 characters for AES-128.
		if (key.length() < 16)
		{
			key = DEFAULT_SECRET_KEY_AES;
		}
		else
		{
			key = key.substring(0, 16);
		}
		SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), "AES");

		Cipher cipher;
		String encryptedValue = null;
		try
		{
			cipher = Cipher.getInstance("AES");

			cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
			byte[] encrypted = cipher.doFinal(input.getBytes());
			// Padding rounds the ciphertext up to whole 16-byte blocks, written as two uppercase
			// hex characters per byte. For example, "true" (4 bytes) becomes 16 bytes, or 32
			// characters.
			encryptedValue = toHex(encrypted, true);
		}
		catch (NoSuchAlgorithmException e)
		{
		}
		catch (NoSuchPaddingException e)
		{
		}
		catch (InvalidKeyException e)
		{
		}
		catch (IllegalBlockSizeException e)
		{
		}
		catch (BadPaddingException e)
		{
		}
		// Any of the exceptions below leaves the result null, and callers then store or look up
		// null.
		return encryptedValue;
	}

	private static String decrypt(Context context, String encryptedInput)
	{
		String key = getEncryptionKey(context);
		if (key.length() < 16)
		{
			key = DEFAULT_SECRET_KEY_AES;
		}
		else
		{
			key = key.substring(0, 16);
		}
		SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), "AES");

		Cipher cipher;
		String decryptedValue = null;
		try
		{
			cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, skeySpec);
			byte[] decrypted = cipher.doFinal(toByte(encryptedInput));
			decryptedValue = new String(decrypted);
		}
		catch (NoSuchAlgorithmException e)
		{
		}
		catch (NoSuchPaddingException e)
		{
		}
		catch (InvalidKeyException e)
		{
		}
		catch (IllegalBlockSizeException e)
		{
		}
		catch (BadPaddingException e)
		{
		}
		return decryptedValue;
	}

	private static final String toHex(byte[] data, boolean uppercase)
	{
		String result = "";
		if (data == null)
		{
			result = "";
		}
		else
		{
			final StringBuffer hexString = new StringBuffer(data.length * 2);
			for (int counter = 0; counter < data.length; counter++)
			{
				QhPreferenceUtils.appendHex(hexString, data[counter], uppercase);
			}
			result = hexString.toString();
		}
		return result;
	}

	private static final byte[] toByte(String str)
	{
		byte[] result = null;
		if ((str != null) && (!str.trim().equals("")))
		{
			// Each pair of hex characters gives one byte, and an odd trailing character is
			// ignored. Null or blank input returns null.
			int intLength = str.length() / 2;
			result = new byte[intLength];
			for (int counter = 0; counter < intLength; counter++)
			{
				// byteValue wraps values above 0x7F, so "FF" parses to 255 and is stored as -1.
				result[counter] =
						new Integer(Integer.parseInt(str.substring(counter * 2, (counter * 2) + 2), 16))
						.byteValue();
			}
		}
		return result;
	}

	private static final void appendHex(StringBuffer result, byte data, boolean isUpperCase)
	{
		if (isUpperCase)
		{
			// Masking with 0x0f drops the sign extension of the shift, so byte -1 prints as "FF".
			result.append(HEX_UPPER_CASE.charAt((data >> 4) & 0x0f)).append(
					HEX_UPPER_CASE.charAt(data & 0x0f));
		}
		else
		{
			result.append(HEX_LOWER_CASE.charAt((data >> 4) & 0x0f)).append(
					HEX_LOWER_CASE.charAt(data & 0x0f));
		}
	}
}
