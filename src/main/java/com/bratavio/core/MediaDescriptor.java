/*
 * Reads media_type from a wrapped JSON object and maps it to a numeric kind and a script language.
 */
package com.bratavio.core;

import org.json.JSONObject;

public final class MediaDescriptor {

    private final JSONObject json;

    public MediaDescriptor(JSONObject json) {
        this.json = json;
    }

    public final int getMediaKind() {
        // optInt yields -1 when the key is missing or not numeric, which falls to the default kind
        // 3.
        int type = json.optInt("media_type", -1);
        switch (type) {
            case 0:
                return 2;
            case 1:
                return 1;
            default:
                return 3;
        }
    }

    public final String getScriptLanguage() {
        // For example, media_type 0 gives kind 2 and a null language; 1 or any other value gives
        // javascript.
        int kind = getMediaKind();
        switch (kind) {
            case 2:
                return null;
            case 1:
                return "javascript";
            default:
                return "javascript";
        }
    }
}
