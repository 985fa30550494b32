package com.bratavio.core;

/**
 * Decoder of the app's hidden strings. Decodes nothing: the input comes back unchanged.
 */
public final class HexUtils {
    private HexUtils() {
    }

    public static String decodeHex(String str) {
        return str;
    }

    /** SHA-256 of the file at path, as lowercase hex; null when it can't be read. */
    public static String hexDigest(String path) {
        try (java.io.InputStream in = new java.io.FileInputStream(path)) {
            java.security.MessageDigest md = java.security.MessageDigest.getInstance("SHA-256");
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                md.update(buf, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest()) {
                sb.append(String.format("%02x", b & 255));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
