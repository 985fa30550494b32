/*
 * Factory that builds a ResponseModel from four injected providers, giving each model a new random
 * UUID as its identifier.
 */
package com.bratavio.core;

import java.util.UUID;

import org.json.JSONObject;

public final class ResponseModelFactory implements Factory {
    private final ValueProvider<AdConfiguration> configProvider;
    private final ValueProvider<String> displayProvider;
    private final ValueProvider<JSONObject> responseProvider;
    private final ValueProvider<SdkVersionParcel> sdkVersionProvider;

    public ResponseModelFactory(ValueProvider<AdConfiguration> configProvider, ValueProvider<SdkVersionParcel> sdkVersionProvider, ValueProvider<JSONObject> responseProvider, ValueProvider<String> displayProvider) {
        this.configProvider = configProvider;
        this.sdkVersionProvider = sdkVersionProvider;
        this.responseProvider = responseProvider;
        this.displayProvider = displayProvider;
    }

    @Override
    public final Object get() {
        ((NonNullSupplier) this.configProvider).getNonNull();
        // The config provider's value was fetched only through the non-null call above and is not
        // kept. The SDK version comes through the SdkVersionSupplier cast rather than get.
        SdkVersionParcel sdkVersionParcel = ((SdkVersionSupplier) this.sdkVersionProvider).getSdkVersion();
        JSONObject responseJson = this.responseProvider.get();
        String displayType = this.displayProvider.get();
        RuntimeChecks.verify();
        // The last flag is true only when the display type equals "native", and the comparison
        // stays null-safe because the literal is the receiver. The other boolean is always false.
        return new ResponseModel(UUID.randomUUID().toString(), sdkVersionParcel, displayType, responseJson, false, "native".equals(displayType));
    }
}
