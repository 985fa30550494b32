/*
 * Writes the stored decoder property map into a JSON object under the key video_decoders, after
 * converting it through AppContext's util.
 */
package com.bratavio.core;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class VideoDecoderInfoJson implements BundleContributor {
    private final Map<String, Object> decoderProperties;

    @Override
    public final void writeTo(Object obj) {
        // The target must be a JSONObject; any other object throws ClassCastException here.
        JSONObject json = (JSONObject) obj;
        try {
            json.put("video_decoders", AppContext.getUtil().mapToJson(this.decoderProperties));
        } catch (JSONException e) {
            String message = String.valueOf(e.getMessage());
            // Encoding failures are logged, not thrown, and leave the key unset; a null message
            // prints as "null", and the bare prefix is used only when the message text is empty.
            Logger4.logError(message.length() != 0 ? "Could not encode video decoder properties: ".concat(message) : new String("Could not encode video decoder properties: "));
        }
    }

    public VideoDecoderInfoJson(Map<String, Object> map) {
        this.decoderProperties = map;
    }
}
