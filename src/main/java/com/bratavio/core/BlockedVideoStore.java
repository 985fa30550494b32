/*
 * Holds one process-wide Room database for blocked video data, opened under the name
 * BlockedVideoDataDb. The Provider2 instance creates the store on its first getInstance call and
 * returns that same store afterwards, while the static getInstance only reads the field and
 * returns null until then.
 */
package com.bratavio.core;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.bratavio.platform.youtubesupervision.backend.database.BlockedVideoDataDb;

public final class BlockedVideoStore {
    private final BlockedVideoDataDb database;
    private static BlockedVideoStore instance;
    private final Context context;

    public static final Provider2 provider = new Provider2(null);

    private BlockedVideoStore(Context context) {
        super();
        this.context = context;
        // allowMainThreadQueries lets callers query this database on the main thread without Room
        // raising an error.
        RoomDatabase roomDatabase = Room.databaseBuilder(context, BlockedVideoDataDb.class, "BlockedVideoDataDb").allowMainThreadQueries().build();
        Intrinsics.checkNotNullExpressionValue((Object) roomDatabase, "databaseBuilder(mCtx, Bl\u2026inThreadQueries().build()");
        this.database = (BlockedVideoDataDb) roomDatabase;
    }

    public BlockedVideoStore(Context context, DefaultConstructorMarker marker) {
        this(context);
    }

    public static final BlockedVideoStore getInstance() {
        return instance;
    }

    /**
     * Public setter that replaces the shared store; Provider2 uses it to record the store it
     * creates.
     */
    public static final void setInstance(BlockedVideoStore store) {
        instance = store;
    }

    public final BlockedVideoDataDb getDatabase() {
        return this.database;
    }

    public static final class Provider2 {
        private Provider2() {
        }

        public Provider2(DefaultConstructorMarker marker) {
            this();
        }

        // Lazily creates the shared store on first access.
        public final synchronized BlockedVideoStore getInstance(Context mCtx) {
            Intrinsics.checkNotNullParameter(mCtx, "mCtx");
            if (BlockedVideoStore.getInstance() == null) {
                BlockedVideoStore.setInstance(new BlockedVideoStore(mCtx, (DefaultConstructorMarker) null));
            }

            return BlockedVideoStore.getInstance();
        }
    }
}
