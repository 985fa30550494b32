/*
 * Writes the stored experiment ids into a JSONObject under "eid" as one comma-joined string, and
 * logs rather than throws if the put fails.
 */
package com.bratavio.core;

import android.text.TextUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ExperimentIdsAppender implements BundleContributor {
    private final List<String> experimentIds;

    public ExperimentIdsAppender(List<String> list) {
        this.experimentIds = list;
    }

    @Override
    public final void contribute(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        try {
            // For example, ids ["a", "b"] give "a,b", and an empty list gives an empty string.
            jSONObject.put("eid", TextUtils.join(",", this.experimentIds));
        } catch (JSONException unused) {
            Logger4.logError("Failed putting experiment ids.");
        }
    }
}
