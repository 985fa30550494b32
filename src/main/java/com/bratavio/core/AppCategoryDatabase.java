/*
 * Lazily creates one Room database named "AppCategoryDb" for the whole process and hands it out
 * through a singleton. The first call to Companion.getInstance(context) builds it while holding
 * the Companion's lock, and later calls return that same object whatever context they pass.
 */
package com.bratavio.core;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.bratavio.platform.websecurity.backend.database.AppCategoryDb;

public final class AppCategoryDatabase {

    private final Context context;
    private final AppCategoryDb database;
    public static final Companion Companion = new Companion(null);
    private static AppCategoryDatabase instance;

    /**
     * Public entry used by the Companion; it only forwards to the private constructor, which
     * builds the database.
     */
    public AppCategoryDatabase(Context context, DefaultConstructorMarker marker) {
        this(context);
    }

    private AppCategoryDatabase(final Context context) {
        this.context = context;
        // allowMainThreadQueries stops Room from throwing when callers query on the UI thread.
        RoomDatabase build = Room.databaseBuilder(context, AppCategoryDb.class, "AppCategoryDb")
                .allowMainThreadQueries()
                .build();
        Intrinsics.checkNotNullExpressionValue(build, "databaseBuilder(mCtx, Ap…inThreadQueries().build()");
        this.database = (AppCategoryDb) build;
    }

    public final AppCategoryDb getDatabase() {
        return this.database;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final AppCategoryDatabase getInstance(Context context) {
            Intrinsics.checkNotNullParameter(context, "mCtx");

            // Locking on the Companion means two threads racing on the first call cannot build two
            // databases.
            synchronized (this) {
                if (AppCategoryDatabase.getInstance() == null) {
                    setInstance(new AppCategoryDatabase(context, null));
                }

                return AppCategoryDatabase.getInstance();
            }
        }
    }

    /**
     * Returns null until Companion.getInstance(context) has run once.
     */
    public static final AppCategoryDatabase getInstance() {
        return instance;
    }

    /**
     * Static form of Companion.getInstance(context), for Kotlin callers.
     */
    public static final AppCategoryDatabase getInstance(Context context) {
        return Companion.getInstance(context);
    }

    /**
     * Replaces the singleton without taking the Companion's lock.
     */
    public static final void setInstance(final AppCategoryDatabase appCategoryDatabase) {
        instance = appCategoryDatabase;
    }
}
