/*
 * Builds a SingleProcessDataStore from a serializer, an optional corruption handler, a list of
 * migrations, a coroutine scope and a file supplier.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import androidx.datastore.core.DataMigrationInitializer;
import androidx.datastore.core.SingleProcessDataStore;

import java.io.File;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DataStoreFactory {
    public static final DataStoreFactory INSTANCE = new DataStoreFactory();

    private DataStoreFactory() {
    }

    public final <T> DataStoreHandle<T> create(Serializer<T> serializer, CorruptionHandler2<T> corruptionHandler, List<? extends ResettableStore<T>> migrations, CoroutineContextProvider scope, Function0<? extends File> produceFile) {
        // corruptionHandler is the only argument left unchecked, since a null value selects the
        // no-op handler.
        Intrinsics.checkNotNullParameter(serializer, "serializer");
        Intrinsics.checkNotNullParameter(migrations, "migrations");
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(produceFile, "produceFile");
        // A no-op handler is installed when no corruption handler is supplied.
        NoOpCorruptionHandler noOpCorruptionHandler = new NoOpCorruptionHandler<>();
        // All migrations are wrapped into one initializer, so the store receives a single-element
        // list that runs them.
        List migrations2 = CollectionsKt.listOf(DataMigrationInitializer.Companion.getInitializer(migrations));
        // produceFile is passed on uncalled, so no file is resolved here.
        return new SingleProcessDataStore<>(produceFile, serializer, migrations2, corruptionHandler != null ? corruptionHandler : noOpCorruptionHandler, scope);
    }
}
