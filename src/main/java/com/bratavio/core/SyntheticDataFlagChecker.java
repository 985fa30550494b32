/*
 * Reports the boolean remote flag measurement.collection.synthetic_data_mitigation, which defaults
 * to false. It is read through one static Flag built when the class loads.
 */
package com.bratavio.core;

public final class SyntheticDataFlagChecker implements FlagChecker {
    private static final Flag<Boolean> syntheticDataMitigationFlag = new FlagBuilder(FirebaseConfigNames.forPackage("com.google.android.gms.measurement")).getBoolean("measurement.collection.synthetic_data_mitigation", false);

    @Override // com.bratavio.core.FlagChecker
    public final boolean isEnabled() {
        return syntheticDataMitigationFlag.get().booleanValue();
    }
}
