/*
 * Exposes one boolean measurement flag, internal_limits_internal_event_params, which defaults to
 * false.
 */
package com.bratavio.core;

public final class InternalLimitsFlag implements InternalLimitsFlags {

    /**
     * Built once when the class loads; isEnabled reads its current value on each call.
     */
    private static final Flag<Boolean> internalLimitsFlag = new FlagBuilder(FirebaseConfigNames.contentUriFor("com.google.android.gms.measurement")).createFlag("measurement.validation.internal_limits_internal_event_params", false);

    @Override
    public final boolean isEnabled() {
        return internalLimitsFlag.get().booleanValue();
    }
}
