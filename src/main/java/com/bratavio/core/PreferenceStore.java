/*
 * Static helpers read and write Android SharedPreferences files opened by name in private mode,
 * while the abstract members leave an enabled flag, a name and a keyed item list to subclasses.
 * Writers use apply, so the in-memory map changes at once and the disk write happens later. The
 * keyType methods can store the preference name, the value, or both as AES/GCM ciphertext in
 * uppercase hex, keyed from the app uid and package name. A value must be read with the same
 * keyType it was written with, because each type stores a differently shaped name and value.
 */
package com.bratavio.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

import java.security.Key;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Static SharedPreferences helpers; also holds an enabled flag, a name, and a list of breach items
 * looked up by key.
 */
public abstract class PreferenceStore {

    public abstract boolean isEnabled();

    public abstract void setEnabled(boolean enabled);

    public abstract String getName();

    public abstract void setName(String name);

    public abstract List<DataBreachesResponseModel> getItems(String key);

    public static final String PREF_NAME_DEFAULT = "Mobsec";
    /**
     * Used as the AES key text whenever the uid-plus-package string is shorter than 16 characters.
     * It must stay 16 ASCII characters so that its bytes form a 128-bit key.
     */
    private static final String DEFAULT_SECRET_KEY_AES = "YOUR_AES_KEY_16B";
    private static final String ENCRYPTION_KEY_PREFIX = "shield";
    private static final String ENCRYPTION_KEY_SUFFIX = "sample";
    /**
     * Digit alphabets indexed by nibble value 0 to 15 in appendHexByte.
     */
    private static final String HEX_UPPER_CASE = "0123456789ABCDEF";
    private static final String HEX_LOWER_CASE = "0123456789abcdef";

    public static void clearPrefs(Context context, String name) {
        // Removes every entry in the named file, not only the ones written through this class.
        SharedPreferences sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        sharedPreferences.edit().clear().apply();
    }

    public static boolean hasKey(Context context, String name, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return sharedPreferences.contains(key);
    }

    public static void removeKey(Context context, String name, String key) {
        SharedPreferences prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        prefs.edit().remove(key).apply();
    }


    public static void putString2(Context context, String name, String key, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // Android treats a null value passed to putString as removing that key.
        sharedPreferences.edit().putString(key, value).apply();
    }

    public static String getString3(Context context, String name, String key, String defaultVal) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, defaultVal);
    }


    public static void putEncodedString(Context context, String prefName, String key, String str, int keyType) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        // For keyType 1 or 3 the name is replaced by its ciphertext. Key and IV are built the same
        // way on every call, so the same name always encrypts to the same hex, and that is how
        // getDecryptedString and the integer getters find this entry again.
        String encodedName = key;
        if (1 == keyType || 3 == keyType) {
            encodedName = encryptGcm(context, key);
        }
        // Key types 2 and 3 store the value encrypted
        String encodedKey = str;
        if (2 == keyType || 3 == keyType) {
            encodedKey = encryptGcm(context, str);
        }
        // If encryption threw, encryptGcm returned null, and a null value here makes Android
        // remove the entry instead of storing it.
        sharedPreferences.edit().putString(encodedName, encodedKey).apply();
    }


    /**
     * Mirrors putEncodedString: the name is re-encrypted for types 1 and 3, and the stored string
     * is decrypted for every type except 1. A missing entry yields the default str, which also
     * passes through decryptGcm unless the type is 1. A null or empty default comes back
     * unchanged, while any other default is treated as hex ciphertext and gives null if it does
     * not decrypt.
     */
    public static String getDecryptedString(Context context, String prefName, String key, String str, int keyType) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        String encryptedName = key;
        if (2 != keyType) {
            encryptedName = resolveKey(context, key, keyType);
        }
        String stored = sharedPreferences.getString(encryptedName, str);
        if (1 == keyType) {
            return stored;
        }
        // A decryption failure here returns null rather than the caller's default.
        return decryptGcm(context, stored);
    }

    /**
     * Type 1 stores a native int under the possibly encrypted name, so value must be non-null to
     * unbox. Every other type stores the encrypted decimal text of the value, with the name
     * encrypted only for type 3; for example, 42 is stored as the ciphertext of "42".
     */
    public static void putIntegerMode(Context context, String prefName, String key, Integer value, int keyType) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        String encryptedName = resolveKey(context, key, keyType);
        if (1 == keyType) {
            sharedPreferences.edit().putInt(encryptedName, value).apply();
        } else {
            String encoded = encryptGcm(context, String.valueOf(value));
            sharedPreferences.edit().putString(encryptedName, encoded).apply();
        }
    }

    /**
     * Type 1 reads a native int and unboxes defVal, so defVal must be non-null there. Other types
     * read the string form, and an absent entry returns defVal. A value that fails to decrypt also
     * returns defVal, because decryptGcm returns null and Integer.parseInt(null) throws
     * NumberFormatException, which is caught below.
     */
    public static Integer getStoredInteger(Context context, String prefName, String key, Integer defVal, int keyType) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        String encryptedName = key;
        if (2 != keyType) {
            encryptedName = resolveKey(context, key, keyType);
        }
        if (1 == keyType) {
            return sharedPreferences.getInt(encryptedName, defVal);
        }
        String stored = sharedPreferences.getString(encryptedName, null);
        if (stored == null) {
            return defVal;
        }
        String decoded = decryptGcm(context, stored);
        try {
            return Integer.parseInt(decoded);
        } catch (NumberFormatException e) {
            return defVal;
        }
    }

    /**
     * Plain, unencrypted int read; getInt unboxes defVal, so a null defVal throws
     * NullPointerException.
     */
    public static Integer getInteger(Context context, String prefName, String key, Integer defVal) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        Integer value = sharedPreferences.getInt(key, defVal);
        return value;
    }


    /**
     * Here defVal is the value written, and putInt unboxes it, so it must be non-null; putLong2
     * and getLong2 below have the same rule for their Long parameter.
     */
    public static void putInt2(Context context, String prefName, String key, Integer defVal) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        sharedPreferences.edit().putInt(key, defVal).apply();
    }

    public static void putLong2(Context context, String prefName, String key, Long defVal) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        sharedPreferences.edit().putLong(key, defVal).apply();
    }

    public static Long getLong2(Context context, String prefName, String key, Long defVal) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        return sharedPreferences.getLong(key, defVal);
    }

    public static void putBoolean2(Context context, String prefName, String key, boolean defVal) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean(key, defVal).apply();
    }

    /**
     * A null context or file name returns false even when defVal is true; otherwise the stored
     * boolean or defVal is returned.
     */
    public static boolean getBooleanValue(Context context, String prefName, String key, boolean defVal) {
        if (context == null || prefName == null) {
            return false;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(key, defVal);
    }



    /**
     * The public put and get methods from here on forward unchanged to the numbered variants
     * above, so they share the same defaults and null rules.
     */
    public static void putString(Context context, String name, String key, String value) {
        putString2(context, name, key, value);
    }

    public static String getString(Context context, String name, String key, String defaultVal) {
        return getString3(context, name, key, defaultVal);
    }

    public static void putInteger(Context context, String prefName, String key, Integer value) {
        putInt2(context, prefName, key, value);
    }

    /**
     * The primitive long is boxed on its way into putLong2, so it can never be null on this path.
     */
    public static void putLong(Context context, String prefName, String key, long value) {
        putLong2(context, prefName, key, value);
    }

    public static long getLong(Context context, String prefName, String key, long defVal) {
        return getLong2(context, prefName, key, defVal);
    }

    public static void putBoolean(Context context, String prefName, String key, boolean value) {
        putBoolean2(context, prefName, key, value);
    }

    public static boolean getBoolean(Context context, String prefName, String key, boolean defVal) {
        return getBooleanValue(context, prefName, key, defVal);
    }

    public static boolean getBoolean2(Context context, String prefName, String key, boolean defVal) {
        return getBooleanValue(context, prefName, key, defVal);
    }

    /**
     * Reads with a default of false, and its null check repeats the one inside getBooleanValue, so
     * a null context or name gives false either way.
     */
    public static boolean getBooleanDefault(Context context, String name, String key) {
        if (context == null || name == null) {
            return false;
        }
        return getBooleanValue(context, name, key, false);
    }

    // Key types 1 and 3 store the preference name encrypted
    private static String resolveKey(Context context, String key, int keyType) {
        // Types other than 1 and 3, including 2 and any unknown number, leave the name as given.
        String name = key;
        if (1 == keyType || 3 == keyType) {
            name = encryptGcm(context, key);
        }
        return name;
    }


    // Key material is the app uid followed by the package name
    private static String getKeyMaterial(Context context) {
        String packageName = context.getPackageName();
        // The uid is turned into decimal text, e.g. uid 10123 and package com.example.app give
        // 10123com.example.app. When the uid lookup fails, the text starts with -1.
        return getAppUid(context, packageName) + packageName;
    }

    private static int getAppUid(Context context, String pkg) {
        // Any exception, including a package that cannot be found, gives -1 instead of
        // propagating.
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(pkg, 0);
            return info.uid;
        } catch (Exception e) {
            return -1;
        }
    }


    /**
     * Null or blank input gives null, and decryptGcm then fails in doFinal and returns null. The
     * length is halved with integer division, so an odd trailing digit is ignored: ABC decodes to
     * the single byte 0xAB. A non-hex pair anywhere returns null for the whole string.
     */
    private static byte[] hexToBytes(String hex) {
        if (hex == null || hex.trim().equals("")) {
            return null;
        }
        byte[] result = new byte[hex.length() / 2];
        for (int i = 0; i < result.length; ++i) {
            String pair = hex.substring(i * 2, i * 2 + 2);
            try {
                result[i] = (byte) Integer.valueOf(pair, 16).intValue();
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return result;
    }

    /**
     * The arithmetic shift sign-extends negative bytes, so the mask keeps only the nibble: byte -1
     * (0xFF) gives index 15 twice and appends FF.
     */
    private static void appendHexByte(StringBuffer buf, byte byteVal, boolean upperCase) {
        if (upperCase) {
            buf.append(HEX_UPPER_CASE.charAt((byteVal >> 4) & 0xf));
            buf.append(HEX_UPPER_CASE.charAt(byteVal & 0xf));
        } else {
            buf.append(HEX_LOWER_CASE.charAt((byteVal >> 4) & 0xf));
            buf.append(HEX_LOWER_CASE.charAt(byteVal & 0xf));
        }
    }

    /**
     * Null input gives an empty string, and every byte otherwise becomes exactly two characters.
     */
    private static String toHex(byte[] data, boolean upperCase) {
        if (data == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer(data.length * 2);
        for (int i = 0; i < data.length; ++i) {
            appendHexByte(sb, data[i], upperCase);
        }
        return sb.toString();
    }

    /**
     * Null and empty text are returned as is, so empty names and values are stored unencrypted.
     * The key is the first 16 characters of the key material, e.g. 10123com.example for the
     * material above. Mode 1 is Cipher.ENCRYPT_MODE, and any exception returns null instead of
     * propagating.
     */
    private static String encryptGcm(Context context, String text) {
        if (text == null || text.equals("")) {
            return text;
        }
        String material = getKeyMaterial(context);
        String keyStr = (material.length() < 16) ? DEFAULT_SECRET_KEY_AES : material.substring(0, 16);
        Key key = new SecretKeySpec(keyStr.getBytes(), "AES");
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            IvParameterSpec iv = new IvParameterSpec(new byte[16]);
            cipher.init(1, key, iv);
            // getBytes uses the platform default charset, and decryptGcm's new String must use the
            // same one for the text to round-trip.
            byte[] encrypted = cipher.doFinal(text.getBytes());
            return toHex(encrypted, true);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Rebuilds the same key and IV as encryptGcm and runs mode 2, Cipher.DECRYPT_MODE, over the
     * hex-decoded bytes. Null and empty input pass through unchanged. GCM rejects data that fails
     * its authentication check, so ciphertext written under other key material, or plain text read
     * as hex, ends in the catch and returns null.
     */
    private static String decryptGcm(Context context, String cipherText) {
        if (cipherText == null || cipherText.equals("")) {
            return cipherText;
        }
        String material = getKeyMaterial(context);
        String keyStr = (material.length() < 16) ? DEFAULT_SECRET_KEY_AES : material.substring(0, 16);
        Key key = new SecretKeySpec(keyStr.getBytes(), "AES");
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            IvParameterSpec iv = new IvParameterSpec(new byte[16]);
            cipher.init(2, key, iv);
            byte[] decrypted = cipher.doFinal(hexToBytes(cipherText));
            return new String(decrypted);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Uses the same key derivation but the provider's default AES transformation with no explicit
     * IV. Its hex output therefore cannot be read by decryptGcm, nor can GCM output be read by
     * decryptAes.
     */
    public static String encryptAes(Context context, String text) {
        if (text == null || text.equals("")) {
            return text;
        }
        String material = getKeyMaterial(context);
        String keyStr = (material.length() < 16) ? DEFAULT_SECRET_KEY_AES : material.substring(0, 16);
        Key key = new SecretKeySpec(keyStr.getBytes(), "AES");
        try {
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(1, key);
            byte[] encrypted = cipher.doFinal(text.getBytes());
            return toHex(encrypted, true);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Counterpart of encryptAes only; bad hex, a wrong key or a padding error all return null.
     */
    public static String decryptAes(Context context, String cipherText) {
        if (cipherText == null || cipherText.equals("")) {
            return cipherText;
        }
        String material = getKeyMaterial(context);
        String keyStr = (material.length() < 16) ? DEFAULT_SECRET_KEY_AES : material.substring(0, 16);
        Key key = new SecretKeySpec(keyStr.getBytes(), "AES");
        try {
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(2, key);
            byte[] decrypted = cipher.doFinal(hexToBytes(cipherText));
            return new String(decrypted);
        } catch (Exception ex) {
            return null;
        }
    }
}
