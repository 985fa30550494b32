/*
 * Builds a new HomeStatusData on every get call from an AdConfig3 and a JSONObject taken from two
 * injected providers.
 */
package com.bratavio.core;

import org.json.JSONObject;

public final class HomeStatusDataFactory implements ValueSource2 {
    private final Provider4<AdConfig3> modelProvider;
    private final Provider4<JSONObject> jsonProvider;

    @Override
    public final Object get() {
        // The providers must also implement NonNullSupplier and JsonPayload, or these casts throw
        // ClassCastException.
        AdConfig3 config = ((NonNullSupplier) modelProvider).getNonNull();
        JSONObject json = ((JsonPayload) jsonProvider).toJson();
        return new HomeStatusData(config, json);
    }

    public HomeStatusDataFactory(Provider4<AdConfig3> modelProvider, Provider4<JSONObject> jsonProvider) {
        this.modelProvider = modelProvider;
        this.jsonProvider = jsonProvider;
    }
}
