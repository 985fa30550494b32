/*
 * Wraps a shortcut id string in an Android LocusId.
 */
package com.bratavio.core;

import android.content.LocusId;

public final class LocusIdFactory {
    public static LocusId createLocusId(String shortcutId) {
        return new LocusId(shortcutId);
    }
}
