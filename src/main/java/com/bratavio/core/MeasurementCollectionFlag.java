/*
 * Reports whether measurement collection is enabled by reading one boolean flag. The flag is built
 * once when the class loads and defaults to true.
 */
package com.bratavio.core;

public final class MeasurementCollectionFlag implements CollectionFlagProvider {
    private static final Flag<Boolean> collectionEnabledFlag = new FlagBuilder(
            FirebaseConfigNames.forPackage("com.google.android.gms.measurement")
    ).booleanFlag("measurement.collection.firebase_global_collection_flag_enabled", true);

    @Override
    public final boolean isCollectionEnabled() {
        return collectionEnabledFlag.get();
    }
}
