/*
 * Two-level lookup: the first key is the URI's string form, and the second is the placeholder,
 * optionally prefixed by a test tag.
 */
package com.bratavio.core;

import android.net.Uri;

import java.util.Map;

public final class UriValueMap {

    private final Map<String, Map<String, String>> lookupTable;

    UriValueMap(Map<String, Map<String, String>> values) {
        lookupTable = values;
    }

    public final String getValue(Uri uri, String packageName, String testTag, String placeholder) {
        if (uri != null) {
            String packagedUri = uri.toString();
            Map<String, String> packagedMap = lookupTable.get(packagedUri);
            if (packagedMap == null) {
                // An unknown URI gives null rather than throwing.
                return null;
            }
            if (testTag != null) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(testTag);
                stringBuilder.append(placeholder);
                // Example: testTag t and placeholder x look up the key tx; with a null testTag,
                // only x is looked up.
                placeholder = stringBuilder.toString();
            }
            return packagedMap.get(placeholder);
        }
        // A null URI always gives null.
        return null;
    }
}
