/*
 * Stores the given array, by reference, as the MIME types that an EditorInfo declares it accepts
 * as rich content.
 */
package com.bratavio.core;

import android.view.inputmethod.EditorInfo;

public final class EditorInfoUtils {
    public static void setContentMimeTypes(EditorInfo editorInfo, String[] mimeTypes) {
        editorInfo.contentMimeTypes = mimeTypes;
    }
}
