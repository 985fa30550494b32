/*
 * Hands out the shared JsonTasks instance as a provider of JSON bundle contributors.
 */
package com.bratavio.core;

import org.json.JSONObject;

public final class JsonTaskProvider {
    public static Provider2<? extends BundleContributor<JSONObject>> getJsonTask() {
        return JsonTasks.INSTANCE;
    }
}
