/*
 * StateQuery that always reports ready and takes its locked state from a boolean measurement flag
 * that defaults to true. The Flag is built once at class load and read on each isLocked call.
 */
package com.bratavio.core;

public final class RolloutFlagProvider implements StateQuery {
    private static final Flag<Boolean> firebaseRolloutFlag = new FlagBuilder(FirebaseConfigNames.forPackage("com.google.android.gms.measurement")).getBoolean("measurement.client.firebase_feature_rollout.v1.enable", true);

    @Override // com.bratavio.core.StateQuery
    public final boolean isReady() {
        return true;
    }

    @Override // com.bratavio.core.StateQuery
    public final boolean isLocked() {
        return firebaseRolloutFlag.get().booleanValue();
    }
}
