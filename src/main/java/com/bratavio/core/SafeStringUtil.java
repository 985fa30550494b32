package com.bratavio.core;

public final class SafeStringUtil {
    public static String getSafeString() {
        try {
            return SemanticVersion.CURRENT.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }

}
