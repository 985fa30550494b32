/*
 * Keeps one process-wide holder for a Room database named "CampaignDataDb". Callers go through
 * companion.getInstance(context), which builds the holder on the first call and returns that same
 * holder afterwards. getDatabase then hands out the CampaignDataDb that the private constructor
 * built.
 */
package com.bratavio.core;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.bratavio.platform.offer.backend.database.CampaignDataDb;

public final class CampaignDataDbHolder {
    private static CampaignDataDbHolder instance;
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);
    private final Context context;
    private final CampaignDataDb database;

    /**
     * This public bridge lets Companion reach the private constructor, and the marker argument is
     * ignored.
     */
    public CampaignDataDbHolder(Context context, DefaultConstructorMarker marker) {
        this(context);
    }

    public static final CampaignDataDbHolder getInstance() {
        return instance;
    }

    public static final void setInstance(CampaignDataDbHolder campaignDataDbHolder) {
        instance = campaignDataDbHolder;
    }

    public final CampaignDataDb getDatabase() {
        return this.database;
    }

    private CampaignDataDbHolder(Context context2) {
        this.context = context2;
        // allowMainThreadQueries lets queries run on whatever thread calls them, including the
        // main thread, without Room's usual check.
        RoomDatabase build = Room.databaseBuilder(context2, CampaignDataDb.class, "CampaignDataDb").allowMainThreadQueries().build();
        Intrinsics.checkNotNullExpressionValue(build, "databaseBuilder(mCtx, Ca…inThreadQueries().build()");
        this.database = (CampaignDataDb) build;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        // Lazily creates the single holder instance
        public final synchronized CampaignDataDbHolder getInstance(Context context) {
            Intrinsics.checkNotNullParameter(context, "mCtx");
            // The method is synchronized on the Companion, so two concurrent first calls build
            // only one holder. Once the holder exists, the context passed in later calls is
            // ignored.
            if (CampaignDataDbHolder.getInstance() == null) {
                CampaignDataDbHolder.setInstance(new CampaignDataDbHolder(context, (DefaultConstructorMarker) null));
            }
            return CampaignDataDbHolder.getInstance();
        }
    }
}
