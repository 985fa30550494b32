package com.bratavio.core;

import android.content.Context;

import com.bratavio.platform.youtubesupervision.backend.database.BlockedVideoData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Access to the YouTube supervision video lists kept in BlockedVideoStore's database. A stored row
 * with isBlockedData true is on the blocked list, false on the allowed list.
 */
public final class VideoRepository {
    public static final RepositoryCompanion Companion = new RepositoryCompanion();

    private VideoRepository() {
    }

    public static final class RepositoryCompanion {
        private RepositoryCompanion() {
        }

        private BlockedVideoDao dao(Context context) {
            return BlockedVideoStore.provider.getInstance(context).getDatabase().blockedVideoDao();
        }

        public final void insertVideo(Context context, BlockedVideoData data) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(data, "data");
            dao(context).insert(data);
        }

        public final void deleteVideo(Context context, String title) {
            Intrinsics.checkNotNullParameter(context, "context");
            dao(context).deleteByTitle(title);
        }

        public final List<BlockedVideoData> getAllowedVideos(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return dao(context).getBlockedVideos(false);
        }

        public final List<BlockedVideoData> getBlockedVideos(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return dao(context).getBlockedVideos(true);
        }
    }
}
