package com.bratavio.core;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.bratavio.platform.screentime.backend.database.AppUsageDb;

/**
 * Process-wide holder for the Room "AppUsageDb" database. Obtain it through
 * Companion.getInstance(Context).
 */
public final class UsageDatabaseHolder {
    public static final Companion Companion = new Companion(null);
    private static UsageDatabaseHolder instance;

    private final Context appContext;
    private final AppUsageDb database;

    private UsageDatabaseHolder(Context context) {
        appContext = context;
        // allowMainThreadQueries lets DAO calls run on the UI thread without Room throwing.
        RoomDatabase build = Room.databaseBuilder(context, AppUsageDb.class, "AppUsageDb")
                .allowMainThreadQueries().build();
        Intrinsics.checkNotNullExpressionValue(build, "databaseBuilder(mCtx, Ap\u2026inThreadQueries().build()");
        database = (AppUsageDb) build;
    }

    public UsageDatabaseHolder(Context context, DefaultConstructorMarker defaultConstructorMarker) {
        this(context);
    }

    public static final UsageDatabaseHolder getInstance() {
        return instance;
    }

    public static final void setInstance(UsageDatabaseHolder utils) {
        instance = utils;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * synchronized so concurrent first calls build only one holder. The context from the first
         * call is kept; contexts passed later are ignored.
         */
        public final synchronized UsageDatabaseHolder getInstance(Context mCtx) {
            Intrinsics.checkNotNullParameter(mCtx, "mCtx");
            if (UsageDatabaseHolder.getInstance() == null) {
                UsageDatabaseHolder.setInstance(new UsageDatabaseHolder(mCtx, null));
            }
            return UsageDatabaseHolder.getInstance();
        }
    }

    public final AppUsageDb getDatabase() {
        return database;
    }
}
