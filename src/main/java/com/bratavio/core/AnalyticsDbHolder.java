/*
 * Lazily creates one Room database named AnalyticsDb and hands it out through a synchronized
 * companion accessor. The companion's getInstance(Context) checks the static instance field,
 * builds a holder on the first call and returns that same holder afterwards. The parameterless
 * static getInstance only reads the field, so it returns null until the first holder exists.
 */
package com.bratavio.core;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.bratavio.platform.analytics.database.AnalyticsDb;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsDbHolder {
    public static final Companion Companion = new Companion(null);
    private static AnalyticsDbHolder instance;
    private final Context context;
    private final AnalyticsDb database;

    private AnalyticsDbHolder(Context context) {
        this.context = context;
        // allowMainThreadQueries lets Room run queries on the calling thread, including the main
        // thread, instead of rejecting them there.
        RoomDatabase build = Room.databaseBuilder(this.context, AnalyticsDb.class, "AnalyticsDb").allowMainThreadQueries().build();
        Intrinsics.checkNotNullExpressionValue(build, "databaseBuilder(mCtx, An…inThreadQueries().build()");
        this.database = (AnalyticsDb) build;
    }

    public AnalyticsDbHolder(Context context, DefaultConstructorMarker defaultConstructorMarker) {
        this(context);
    }

    public final AnalyticsDb getDatabase() {
        return this.database;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Only the context passed on the first call is kept; contexts passed later are ignored
         * because the existing holder is returned.
         */
        public final synchronized AnalyticsDbHolder getInstance(Context context) {
            Intrinsics.checkNotNullParameter(context, "mCtx");
            if (AnalyticsDbHolder.getInstance() == null) {
                setInstance(new AnalyticsDbHolder(context, null));
            }
            return AnalyticsDbHolder.getInstance();
        }
    }

    public static final AnalyticsDbHolder getInstance() {
        return instance;
    }

    /** Companion.getInstance(context) for Kotlin callers. */
    public static AnalyticsDbHolder getInstance(Context context) {
        return Companion.getInstance(context);
    }

    public static final void setInstance(AnalyticsDbHolder analyticsDbHolder) {
        instance = analyticsDbHolder;
    }
}
