/*
 * Exposes one measurement boolean flag, defaulting to true, through ValidationFlagSource.
 */
package com.bratavio.core;

public final class CollectionValidationFlag implements ValidationFlagSource {
    
    private static final Flag<Boolean> validateParamNames;

    static {
        // Built once at class load; isEnabled reads its current value on every call.
        validateParamNames = new FlagBuilder(FirebaseConfigNames.getAuthority("com.google.android.gms.measurement")).getBoolean("measurement.sdk.collection.validate_param_names_alphabetical", true);
    }

    @Override
    public final boolean isEnabled() {
        return CollectionValidationFlag.validateParamNames.get();
    }

}
