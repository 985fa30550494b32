/*
 * Lazily creates a single process-wide provider that owns a Room database named TelemetryDb, built
 * with main-thread queries allowed. Callers go through Companion.getInstance(context), which is
 * synchronized on the Companion object and builds the provider only when the static instance is
 * null. Later calls return that same provider and ignore the context they pass.
 */
package com.bratavio.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.bratavio.platform.analytics.telemetry.database.TelemetryDb;

public final class TelemetryDatabaseProvider {

    public static final Companion Companion = new Companion(null);
    private static TelemetryDatabaseProvider instance;
    private final TelemetryDb database;
    private final Context appContext;

    public TelemetryDatabaseProvider(Context context, DefaultConstructorMarker marker) {
        this(context);
    }

    /**
     * The context is kept as given, so whichever context the first caller passes stays referenced
     * for as long as the static instance does.
     */
    private TelemetryDatabaseProvider(Context context) {
        appContext = context;
        RoomDatabase room = Room.databaseBuilder(
                context,
                TelemetryDb.class,
                "TelemetryDb"
        ).allowMainThreadQueries().build();

        database = (TelemetryDb) room;
    }

    /**
     * Returns null until the Companion has built the instance or setInstance has been called.
     */
    public static final TelemetryDatabaseProvider getInstance() { return instance; }

    /** Companion.getInstance(context) for Kotlin callers. */
    public static TelemetryDatabaseProvider getInstance(Context context) { return Companion.getInstance(context); }

    /**
     * Does not take the Companion's lock, so a provider set here replaces the lazily built one for
     * every later caller.
     */
    public static final void setInstance(TelemetryDatabaseProvider provider) { instance = provider; }

    public TelemetryDb getDatabase() { return database; }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public synchronized TelemetryDatabaseProvider getInstance(Context mCtx) {
            if (TelemetryDatabaseProvider.getInstance() == null) {
                TelemetryDatabaseProvider.setInstance(new TelemetryDatabaseProvider(mCtx, null));
            }
            return TelemetryDatabaseProvider.getInstance();
        }

    }
}
