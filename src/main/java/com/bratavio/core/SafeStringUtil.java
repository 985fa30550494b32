/*
 * Returns the Kotlin runtime version as text, or null when the Kotlin classes cannot be loaded at
 * runtime.
 */
package com.bratavio.core;

import kotlin.KotlinVersion;

public final class SafeStringUtil {
    public static String getSafeString() {
        try {
            return KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }

}
