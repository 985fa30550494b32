/*
 * Adds forwarded client data to a Bundle as JSON strings under the keys fwd_cld and
 * fwd_common_cld.
 */
package com.bratavio.core;

import android.os.Bundle;

import org.json.JSONObject;

public final class ForwardingParams implements BundleContributor {
    private final JSONObject clientData;
    private final JSONObject commonClientData;

    public ForwardingParams(JSONObject clientData, JSONObject commonClientData) {
        this.clientData = clientData;
        this.commonClientData = commonClientData;
    }

    @Override
    public final void fillBundle(Object destination) {
        // The destination must be a Bundle, or the cast throws ClassCastException.
        Bundle bundle = (Bundle) destination;

        // A null JSON object leaves its key out of the bundle rather than storing null.
        if (clientData != null) {
            bundle.putString("fwd_cld", clientData.toString());
        }

        if (commonClientData != null) {
            bundle.putString("fwd_common_cld", commonClientData.toString());
        }
    }
}
