/*
 * Derives a device-specific UDI hash. A product id chosen from feature flags is joined with the
 * app's device id, turned into a bit string, read back as a decimal integer and shifted left by 7.
 * The result is placed between Base64 forms of a fixed prefix and postfix and hashed with SHA-256.
 * The hex digest is saved in preferences and returned. The shared CALCULATOR does the work, and
 * the static getters expose the constant ids, prefix and postfix.
 */
package com.bratavio.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import android.util.Base64;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import kotlin.text.CharsKt;

public final class ProductIdentifiers {

    /**
     * It is built through the marker constructor with null, which only forwards to the private
     * constructor.
     */
    public static final UdiCalculator CALCULATOR = new UdiCalculator(null);

    public static final class UdiCalculator {
    private UdiCalculator() {
        }

        public UdiCalculator(DefaultConstructorMarker marker) {
            this();
        }

         /**
          * Converts the UTF-8 bytes of the input string into a string of binary digits,
          * eight digits per byte, most significant bit first.
          *
          * @param inputString
          * @return : binary digit string for the given input string
          */
        private String toBinaryString(String inputString) {
            byte[] bytes = inputString.getBytes(StandardCharsets.UTF_8);
            StringBuilder binary = new StringBuilder();
            for (byte b : bytes) {
                // The byte is sign-extended into an int, but only bit 7 is tested after each
                // shift, so each pass reads one original bit from high to low. For example, 'A'
                // (0x41) yields 01000001.
                int val = b;
                for (int i = 0; i < 8; i++) {
                    binary.append((val & 128) == 0 ? 0 : 1);
                    val <<= 1;
                }
                binary.append(' ');
            }
            String str = binary.toString();
            // Drop the separators between the bytes
            StringBuilder filtered = new StringBuilder();
            // Every separator appended above is a space, so the filtered result is the bare
            // digits, eight per UTF-8 byte.
            for (int i = 0; i < str.length(); i++) {
                char c = str.charAt(i);
                if (!CharsKt.isWhitespace(c)) {
                    filtered.append(c);
                }
            }
            return filtered.toString();
        }

         /**
          * This functions converts input bigInteger to multiply by 2^7.
          *
          * @param bigInteger
          * @return : the given value shifted left by 7 bits
          */
         private BigInteger scaleValue( BigInteger bigInteger) {
            // Shifting left by 7 multiplies by 128, so 1000001 becomes 128000128.
            BigInteger shiftLeft = bigInteger.shiftLeft(7);

             return shiftLeft;
         }

         /**
          * This functions returns base64Encoded string.
          *
          * @param input create base64 from input string
          * @return base64 string
          */
         public String base64Encode(String input) {
             byte[] data = input.getBytes(StandardCharsets.UTF_8);

             // Flag 0 is Base64.DEFAULT, which does not request NO_WRAP. The encoded text
             // therefore carries line terminators, and they become part of the string that
             // computeUdi hashes.
             byte[] base64 = Base64.encode(data, 0);
             String base64Encoded = new String(base64, StandardCharsets.UTF_8);
             return base64Encoded;
         }

         private final String selectProductId() {
             // The flags are checked in a fixed order and the first true one wins, so isFpPolicy
             // takes precedence over the others. When none of them is set, the mobile security id
             // is used.
             return FeatureFlags.isFpPolicy()
                 ? ProductIdentifiers.getFamilyPackProductId()
                 : FeatureFlags.isDisabledF()
                     ? ProductIdentifiers.getTotalSecurityProductId()
                     : FeatureFlags.isDisabledB()
                         ? ProductIdentifiers.getMobismartProductId()
                         : FeatureFlags.isDisabledD()
                             ? ProductIdentifiers.getMobismartProProductId()
                             : ProductIdentifiers.getMobileSecurityProductId();
         }

    /**
     * Builds the UDI hash from the product id and the device id, stores it in the
     * preferences and returns it; returns null when no device id is known.
     */
    public String computeUdi() {
            // Without a device id, nothing is hashed, no preference is written and null is
            // returned.
            if (AppController.getInstance().getDeviceId() != null) {

                String productId = this.selectProductId();
                String udiString = productId + AppController.getInstance().getDeviceId();
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("URLCAT", 1, "rawUdi : " + udiString);
                }

                String val = this.toBinaryString(udiString);
                // The bit string is parsed as a base-10 number, not base 2. For "A" the digits
                // 01000001 are read as 1000001, which scaleValue turns into 128000128 before it is
                // placed between the encoded prefix and postfix.
                BigInteger bigInteger1 = new BigInteger(val);
                String base64Encoded1 = this.base64Encode(ProductIdentifiers.getUdiPrefix());
                String base64Encoded2 = this.base64Encode(ProductIdentifiers.getUdiPostfix());
                String udi = this.sha256Hex(base64Encoded1 + this.scaleValue(bigInteger1) + base64Encoded2);
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("URLCAT", 1, "UDI Hash : " + udi);
                }

                if (udi == null) {
                    udi = "";
                }
                // The digest is written under key UDID in the Mobsec preferences each time a
                // device id is present, and it is then returned to the caller.
                PreferenceStore.putString2(AppController.getAppContext(),"Mobsec","UDID",udi);
                return udi;
            } else {
                return null;
            }
        }

        private String sha256Hex(String str) {
            try {
                MessageDigest md = MessageDigest.getInstance("SHA-256");
                Charset charset = Charset.forName("UTF-8");
                byte[] bytes = str.getBytes(charset);
                byte[] digest = md.digest(bytes);
                StringBuilder sb = new StringBuilder();
                int length = digest.length;
                int i = 0;
                while (i < length) {
                    byte b = digest[i];
                    i++;
                    // Masking with 255 maps the signed byte to 0–255, and single-digit results get
                    // a leading zero. Each of the 32 digest bytes therefore becomes exactly two
                    // lowercase hex characters, 64 in all.
                    String hex = Integer.toHexString(b & 255);
                    if (hex.length() == 1) {
                        sb.append('0');
                    }
                    sb.append(hex);
                }
                String sb2 = sb.toString();
                return sb2;
            } catch (Exception ex) {
                // Digest lookup or charset failures are rethrown as an unchecked RuntimeException,
                // so computeUdi declares no checked exceptions.
                throw new RuntimeException(ex);
            }
        }

    }

    public static final String getFamilyPackProductId() {
        return PRODUCT_ID_FAMILY_PACK;
    }

    public static final String getMobileSecurityProductId() {
        return PRODUCT_ID_MOBILE_SECURITY;
    }

    public static final String getUdiPostfix() {
        return UDI_POSTFIX;
    }

    public static final String getTotalSecurityProductId() {
        return PRODUCT_ID_TOTAL_SECURITY;
    }

    public static final String getMobismartProductId() {
        return PRODUCT_ID_MOBISMART;
    }

    public static final String getMobismartProProductId() {
        return PRODUCT_ID_MOBISMART_PRO;
    }

    public static final String getUdiPrefix() {
        return UDI_PREFIX;
    }

    /**
     * These values are returned by the getters above. selectProductId chooses among the five
     * product ids, and computeUdi wraps the hash input with the prefix and postfix.
     */
    private static String PRODUCT_ID_MOBILE_SECURITY = "MS";
    private static String PRODUCT_ID_TOTAL_SECURITY = "TS";
    private static String PRODUCT_ID_FAMILY_PACK = "FP";
    private static String PRODUCT_ID_MOBISMART = "MOBISMART";
    private static String PRODUCT_ID_MOBISMART_PRO = "MOBISMART_PRO";
    private static String UDI_PREFIX = "QHMOBSEC";
    private static String UDI_POSTFIX = "MOBAV23";
}
