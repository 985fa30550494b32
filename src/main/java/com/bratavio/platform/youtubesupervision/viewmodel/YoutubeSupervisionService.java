/*
 * Keeps a YouTube supervision configuration. Boolean flags and string sets of allowed channels,
 * blocked channels, keywords and categories live in SharedPreferences, while allowed and blocked
 * video records go through VideoRepository. ServiceCompanion.init creates the single process-wide
 * instance. It also starts a background thread that loads history records and turns them into at
 * most 50 SearchHistoryListModel items, kept in static volatile lists. Each set getter returns a
 * fresh copy, which the matching setter changes by one entry and writes back whole. Repository
 * work catches and logs exceptions, so failures show up only as empty or short lists.
 */
package com.bratavio.platform.youtubesupervision.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;

import com.bratavio.core.AppController;
import com.bratavio.core.BlockedVideoListModel;
import com.bratavio.core.ChannelItem;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.bratavio.core.Logger2;
import com.bratavio.core.SearchHistoryListModel;
import com.bratavio.core.SupervisionSettings;
import com.bratavio.core.StringUtils3;
import com.bratavio.core.VideoRepository;
import com.bratavio.core.YouTubeHistoryAccess;
import com.bratavio.platform.youtubesupervision.backend.database.BlockedVideoData;
import com.bratavio.platform.youtubesupervision.backend.database.YouTubeHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class YoutubeSupervisionService implements SupervisionSettings {

    /**
     * Assigned only by ServiceCompanion.init; until then getInstance throws the
     * uninitialized-property exception from Intrinsics.
     */
    private static SupervisionSettings instance;
    /**
     * Created through the marker constructor with null; it holds the static entry points and the
     * shared history lists.
     */
    public static final ServiceCompanion Companion = new ServiceCompanion(null);

    /** Static form of Companion.getInstance() for Kotlin callers. */
    public static SupervisionSettings getInstance() {
        return Companion.getInstance();
    }
    /**
     * Starts as an immutable empty list, so readers before the first refresh get an empty list and
     * never null. It is replaced whole, never changed in place.
     */
    private static volatile List<YouTubeHistory> historyList = Collections.emptyList();

    /**
     * Replaced as a whole by buildHistoryItems. Volatile makes the new list visible to other
     * threads once the worker thread installs it.
     */
    private static volatile List<SearchHistoryListModel> sharedHistoryItems = new ArrayList<>();
    /**
     * Backing store for every flag and string set here; it is assigned only in the constructor.
     */
    private SharedPreferences prefs;

    @Override
    public boolean isSupervisionEnabled() {
        // Defaults to false, so supervision counts as off until setSupervisionEnabled(true) has
        // written the key.
        return prefs.getBoolean("IsYoutubeSuperVisionEnable", false);
    }

    public YoutubeSupervisionService(SharedPreferences sharedPreferences) {
        // Rejects a null argument with an exception that names the parameter, before any
        // preference is read.
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        this.prefs = sharedPreferences;
    }

    @Override
    public boolean isShortsEnabled() {
        // Defaults to false when the key has never been written.
        return prefs.getBoolean("IsYoutubeShortEnable", false);
    }

    @Override
    public boolean isFirstTimeOpen() {
        // Defaults to true, so a fresh install reports a first open until setFirstTimeOpen(false)
        // stores otherwise.
        return prefs.getBoolean("IsFirstTimeOpenYoutubeSupervision", true);
    }


    @Override
    public Set<String> getAllowedChannels() {
        // The null default tells a missing key apart from a stored empty set.
        Set<String> obtainValue = prefs.getStringSet("PREF_ALLOWED_BY_CHANNEL", null);
        // On the first read the key is created with an empty set, so later reads find it present.
        if (obtainValue == null) {
            obtainValue = new LinkedHashSet<>();
            SharedPreferences.Editor editor = prefs.edit();
            editor.remove("PREF_ALLOWED_BY_CHANNEL");
            editor.putStringSet("PREF_ALLOWED_BY_CHANNEL", obtainValue);
            editor.apply();
        }

        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                    "CAT_YOUTUBE_SUPERVISION",
                    1,
                    "YoutubeSupervisionService : getAllowedChannels: " + obtainValue
            );
        }
        // The set returned by getStringSet must not be modified, so a new HashSet copy is
        // returned. setAllowedChannel changes this copy and writes it back. LinkedHashSet ordering
        // is not kept in the copy.
        return new HashSet<>(obtainValue);
    }

    @Override
    public Set<String> getBlockedChannels() {
        Set<String> blockedChannelSet = this.prefs.getStringSet("PREF_BLOCKED_BY_CHANNEL", null);

        // Missing key is stored as an empty set, as in getAllowedChannels.
        if (blockedChannelSet == null) {
            blockedChannelSet = new LinkedHashSet<>();
            SharedPreferences.Editor editor = this.prefs.edit();
            editor.remove("PREF_BLOCKED_BY_CHANNEL");
            editor.putStringSet("PREF_BLOCKED_BY_CHANNEL", blockedChannelSet);
            editor.apply();
        }

        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                    "CAT_YOUTUBE_SUPERVISION",
                    1,
                    "YoutubeSupervisionService : getBlockedChannels: " + blockedChannelSet
            );
        }
        // A mutable copy, which setBlockedChannel changes and writes back.
        return new HashSet<>(blockedChannelSet);
    }

    @Override
    public Set<String> getBlockedKeywords() {
        Set<String> blockedKeywordsSet = this.prefs.getStringSet("PREF_BLOCKED_BY_KEYWORD", null);

        // Missing key is stored as an empty set, as in getAllowedChannels.
        if (blockedKeywordsSet == null) {
            blockedKeywordsSet = new LinkedHashSet<>();
            SharedPreferences.Editor editor = this.prefs.edit();
            editor.remove("PREF_BLOCKED_BY_KEYWORD");
            editor.putStringSet("PREF_BLOCKED_BY_KEYWORD", blockedKeywordsSet);
            editor.apply();
        }

        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                    "CAT_YOUTUBE_SUPERVISION",
                    1,
                    "YoutubeSupervisionService : getBlockedKeywords: " + blockedKeywordsSet
            );
        }
        // A mutable copy, which setBlockedKeyword changes and writes back.
        return new HashSet<>(blockedKeywordsSet);
    }

    @Override
    public Set<String> getBlockCategories() {
        Set<String> blockCategories = this.prefs.getStringSet("PREF_BLOCKED_BY_CATEGORIES", null);

        // Missing key is stored as an empty set, as in getAllowedChannels.
        if (blockCategories == null) {
            blockCategories = new LinkedHashSet<>();
            SharedPreferences.Editor editor = this.prefs.edit();
            editor.remove("PREF_BLOCKED_BY_CATEGORIES");
            editor.putStringSet("PREF_BLOCKED_BY_CATEGORIES", blockCategories);
            editor.apply();
        }

        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                    "CAT_YOUTUBE_SUPERVISION",
                    1,
                    "YoutubeSupervisionService : getBlockCategories: " + blockCategories
            );
        }
        // A mutable copy, which setBlockCategory changes and writes back.
        return new HashSet<>(blockCategories);
    }

    /**
     * Holds static state shared by all callers: the instance, the raw history records and the list
     * items built from them.
     */
    public static final class ServiceCompanion {
        private ServiceCompanion() {
        }

        public /* synthetic */ ServiceCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the list current at call time. A later rebuild installs a different list, so a
         * caller holding this reference keeps the old contents.
         */
        public final List<SearchHistoryListModel> getSharedHistoryItems() {
            return YoutubeSupervisionService.sharedHistoryItems;
        }

        public final SupervisionSettings getInstance() {
            // Read once into a local, so the null check and the return use the same value.
            SupervisionSettings croReviveManager = YoutubeSupervisionService.instance;
            if (croReviveManager != null) {
                return croReviveManager;
            }
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            return null;
        }

        /**
         * Each call builds a new instance over the given preferences and starts another refresh
         * thread. The history lists keep their old values until that thread finishes.
         */
        public final void init(SharedPreferences sharedPreferences) {
            Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
            // The instance is set before the refresh starts, so getInstance works at once, even
            // while history is still loading.
            YoutubeSupervisionService.instance = new YoutubeSupervisionService(sharedPreferences);
            refreshAsync();
        }

        public final List<YouTubeHistory> getHistoryList() {
            return YoutubeSupervisionService.historyList;
        }

        /**
         * Runs on the thread started by refreshAsync. The records must be stored first, because
         * buildHistoryItems is fed from getHistoryList, which then returns the new records.
         */
        private static final void refreshFromDatabase() {
            ServiceCompanion first = YoutubeSupervisionService.Companion;
            YouTubeHistoryAccess.Provider2 last = YouTubeHistoryAccess.Provider2;
            Context context = AppController.getAppContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext()");
            // Loads every history record through YouTubeHistoryAccess.Provider2 using the
            // application context.
            List<YouTubeHistory> records = last.getAllRecords(context);
            first.setHistoryList(records);
            first.buildHistoryItems(first.getHistoryList());
        }

        public final void refreshAsync() {
            // Starts a new thread on every call and returns at once. refreshFromDatabase has no
            // try/catch, so an exception there reaches the thread's uncaught-exception handler.
            new Thread(() -> YoutubeSupervisionService.ServiceCompanion.refreshFromDatabase()).start();
        }

        public final void setHistoryList(List<YouTubeHistory> list) {
            // A null list is rejected, so historyList never holds null.
            Intrinsics.checkNotNullParameter(list, "<set-?>");
            YoutubeSupervisionService.historyList = list;
        }

        public final void setSharedHistoryItems(List<SearchHistoryListModel> list) {
            // A null list is rejected, so getSharedHistoryItems never returns null.
            Intrinsics.checkNotNullParameter(list, "<set-?>");
            YoutubeSupervisionService.sharedHistoryItems = list;
        }

        // Builds at most 50 list entries; empty fields reuse the last non-empty value seen
        public final void buildHistoryItems(List<YouTubeHistory> historyList) {
            Intrinsics.checkNotNullParameter(historyList, "historyList");
            ServiceCompanion first = YoutubeSupervisionService.Companion;
            // The new list is filled first and installed only after the loop, so readers never
            // see a partly built list.
            List<SearchHistoryListModel> items = new ArrayList<>();
            // Counts the items added; the loop stops when it reaches 50. For example, 120 records
            // give 50 items, taken from the first 50 records in list order.
            int receiverCount = 0;
            // Despite its name, this holds the last non-null timestamp seen, and starts at 0L
            // until a record supplies one.
            Long title = 0L;

            // These carry values forward between records. If record one has title "A" and record
            // two has an empty title, record two's item also gets "A"; before any non-empty value
            // appears, the field is "".
            String videoTitle = "";
            String viewCount = "";
            String duration = "";
            String subTitle = "";
            String channelName = "";
            for (YouTubeHistory videoMeta : historyList) {

                // Only a value that StringUtils3.isEmpty rejects replaces the carried value;
                // otherwise the previous one stays.
                if (!StringUtils3.isEmpty(videoMeta.getTitle())) {
                    videoTitle = videoMeta.getTitle();
                    Intrinsics.checkNotNull(videoTitle);
                }
                if (!StringUtils3.isEmpty(videoMeta.getSubTitle())) {
                    subTitle = videoMeta.getSubTitle();
                    Intrinsics.checkNotNull(subTitle);
                }
                if (!StringUtils3.isEmpty(videoMeta.getChannelName())) {
                    channelName = videoMeta.getChannelName();
                    Intrinsics.checkNotNull(channelName);
                }
                if (!StringUtils3.isEmpty(videoMeta.getViewCount())) {
                    viewCount = videoMeta.getViewCount();
                    Intrinsics.checkNotNull(viewCount);
                }
                if (!StringUtils3.isEmpty(videoMeta.getDuration())) {
                    duration = videoMeta.getDuration();
                    Intrinsics.checkNotNull(duration);
                }
                // The timestamp is only checked for null, so any non-null value, zero included,
                // replaces the carried one.
                if (videoMeta.getTimestamp() != null) {
                    title = videoMeta.getTimestamp();
                    Intrinsics.checkNotNull(title);
                }


                List<SearchHistoryListModel> list = items;
                // The video id is taken from each record directly and is not carried forward.
                String videoId = videoMeta.getVideoId();
                Boolean blockedVideo = videoMeta.isBlockedVideo();
                // A null blocked flag makes checkNotNull throw. The build then stops and
                // sharedHistoryItems keeps its previous list.
                Intrinsics.checkNotNull(blockedVideo);
                boolean booleanValue = blockedVideo;
                Boolean blockedChannel = videoMeta.isBlockedChannel();
                Intrinsics.checkNotNull(blockedChannel);
                boolean booleanValue2 = blockedChannel;
                // The same video id is passed again as the last constructor argument.
                String thumbnailId = videoMeta.getVideoId();

                // Every item gets the same constants false, true and "today" in those positions,
                // whatever the record's timestamp.
                list.add(
                        new SearchHistoryListModel(
                                videoId, videoTitle, subTitle,
                                booleanValue, booleanValue2, channelName, viewCount, duration,
                                title, false, true, "today", thumbnailId
                        )
                );
                receiverCount++;
                // The check comes after the add, so exactly 50 items are built when at least 50
                // records exist. Shorter input simply ends the loop.
                if (receiverCount == 50) {
                    break;
                }
            }
            // The completed list replaces the shared one in a single assignment.
            first.setSharedHistoryItems(items);
        }

    }

    @Override
    public void setAllowedVideo(ChannelItem video, boolean allowed, int categoryID) {
        Intrinsics.checkNotNullParameter(video, "video");
        try {
            if (allowed) {
                BlockedVideoData blockedVideoData = new BlockedVideoData();
                blockedVideoData.setVideoImg(video.getVideoImg());
                blockedVideoData.setTitle(video.getTitle());
                blockedVideoData.setSubTitle(video.getSubTitle());
                blockedVideoData.setViewsString(video.getViewsString());
                blockedVideoData.setBlockedChannel(video.isBlockedChannel());
                blockedVideoData.setBlockedVideo(video.isBlockedVideo());
                blockedVideoData.setCategoryId(video.getCategoryId());
                blockedVideoData.setPopupMenuVisible(video.isPopupMenuVisible());
                blockedVideoData.setVideoBitmap(video.getVideoBitmapUrl());
                // The same record type serves both video lists. The false value here is the only
                // field set differently from setBlockedVideo.
                blockedVideoData.setBlockedData(false);
                blockedVideoData.setVideoId(video.getVideoId());
                VideoRepository.RepositoryCompanion insert = VideoRepository.Companion;
                Context context = AppController.getAppContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext()");
                insert.insertVideo(context, blockedVideoData);
                return;
            }
            VideoRepository.RepositoryCompanion delete = VideoRepository.Companion;
            Context context = AppController.getAppContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext()");
            // Removal passes only the video's title to deleteVideo, not its id.
            delete.deleteVideo(context, video.getTitle());
            return;
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                        "CAT_YOUTUBE_SUPERVISION",
                        5,
                        "YoutubeSupervisionService : setAllowedVideos: " + e
                );
            }
        }
    }

    @Override
    public List<ChannelItem> getAllowedVideos() {
        List<ChannelItem> arrayList = new ArrayList<>();
        try {
            VideoRepository.RepositoryCompanion findActiveRecords = VideoRepository.Companion;
            Context context = AppController.getAppContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext()");
            List<BlockedVideoData> videosList = findActiveRecords.getAllowedVideos(context);
            // A null result from the repository yields an empty list rather than an exception.
            if (videosList != null) {
                for (BlockedVideoData blockedVideoData : videosList) {
                    // Image, bitmap and video id are passed through without a null check, unlike
                    // the other fields.
                    Integer videoImg = blockedVideoData.getVideoImg();
                    String title = blockedVideoData.getTitle();
                    Intrinsics.checkNotNull(title);
                    String subTitle = blockedVideoData.getSubTitle();
                    Intrinsics.checkNotNull(subTitle);
                    String viewsString = blockedVideoData.getViewsString();
                    Intrinsics.checkNotNull(viewsString);
                    Boolean blockedVideo = blockedVideoData.isBlockedVideo();
                    Intrinsics.checkNotNull(blockedVideo);
                    Boolean blockedChannel = blockedVideoData.isBlockedChannel();
                    Intrinsics.checkNotNull(blockedChannel);
                    Integer categoryId = blockedVideoData.getCategoryId();
                    Intrinsics.checkNotNull(categoryId);
                    Boolean popupMenuVisible = blockedVideoData.isPopupMenuVisible();
                    Intrinsics.checkNotNull(popupMenuVisible);
                    arrayList.add(
                            new ChannelItem(
                                    videoImg,
                                    title,
                                    subTitle,
                                    viewsString,
                                    blockedChannel.booleanValue(),
                                    blockedVideo.booleanValue(),
                                    categoryId.intValue(),
                                    popupMenuVisible.booleanValue(),
                                    blockedVideoData.getVideoBitmap(),
                                    blockedVideoData.getVideoId()
                            )
                    );
                }
            }
            // Logged only when the whole conversion finished; a failure is logged by the catch
            // instead.
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                        "CAT_YOUTUBE_SUPERVISION",
                        1,
                        "YoutubeSupervisionService : getAllowedVideos: " + arrayList
                );
            }
            return arrayList;
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                        "CAT_YOUTUBE_SUPERVISION",
                        5,
                        "YoutubeSupervisionService : getAllowedVideos: " + e
                );
            }
            return arrayList;
        }
    }

    @Override
    public List<BlockedVideoListModel> getBlockedVideos() {
        ArrayList arrayList = new ArrayList();
        try {
            VideoRepository.RepositoryCompanion findActiveRecords = VideoRepository.Companion;
            Context context = AppController.getAppContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext()");
            List<BlockedVideoData> videosList = findActiveRecords.getBlockedVideos(context);
            if (videosList != null) {
                for (BlockedVideoData blockedVideoData : videosList) {
                    Integer videoImg = blockedVideoData.getVideoImg();
                    String title = blockedVideoData.getTitle();
                    Intrinsics.checkNotNull(title);
                    String subTitle = blockedVideoData.getSubTitle();
                    Intrinsics.checkNotNull(subTitle);
                    String viewsString = blockedVideoData.getViewsString();
                    Intrinsics.checkNotNull(viewsString);
                    Boolean blockedVideo = blockedVideoData.isBlockedVideo();
                    Intrinsics.checkNotNull(blockedVideo);
                    Boolean blockedChannel = blockedVideoData.isBlockedChannel();
                    Intrinsics.checkNotNull(blockedChannel);
                    Integer categoryId = blockedVideoData.getCategoryId();
                    Intrinsics.checkNotNull(categoryId);
                    Boolean popupMenuVisible = blockedVideoData.isPopupMenuVisible();
                    Intrinsics.checkNotNull(popupMenuVisible);
                    arrayList.add(
                            new BlockedVideoListModel(
                                    videoImg,
                                    title,
                                    subTitle,
                                    viewsString,
                                    blockedChannel.booleanValue(),
                                    blockedVideo.booleanValue(),
                                    categoryId.intValue(),
                                    popupMenuVisible.booleanValue(),
                                    blockedVideoData.getVideoBitmap(),
                                    blockedVideoData.getVideoId()
                            )
                    );
                }
            }
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                        "CAT_YOUTUBE_SUPERVISION",
                        5,
                        "YoutubeSupervisionService : getBlockedVideos: " + e
                );
            }
        }
        return arrayList;
    }

    @Override
    public void setFirstTimeOpen(boolean firstTime) {
        // apply updates the in-memory preferences at once and writes to disk in the background.
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean("IsFirstTimeOpenYoutubeSupervision", firstTime);
        edit.apply();
    }

    @Override
    public List<SearchHistoryListModel> getHistoryItems() {
        List<BlockedVideoListModel> arrayList = getBlockedVideos();
        List<SearchHistoryListModel> arrayList2 = new ArrayList<>();
        for (BlockedVideoListModel blockedVideoListModel : arrayList) {
            arrayList2.add(
                    new SearchHistoryListModel(
                            null, blockedVideoListModel.getTitle(), blockedVideoListModel.getSubTitle(),
                            blockedVideoListModel.isBlockedVideo(), blockedVideoListModel.isBlockedChannel(), "", "", "",
                            0L, blockedVideoListModel.isPopupMenuVisible(), false, "",
                            blockedVideoListModel.getVideoBitmapUrl()
                    )
            );
        }
        return arrayList2;
    }

    @Override
    public void setSupervisionEnabled(boolean enabled) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean("IsYoutubeSuperVisionEnable", enabled);
        edit.apply();
        if (enabled) {
            AppController.getInstance().enableProtection(52);
        } else {
            AppController.getInstance().disableProtection(52);
        }
    }

    @Override
    public void setShortsEnabled(boolean enabled) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean("IsYoutubeShortEnable", enabled);
        edit.apply();
    }

    @Override
    public void setAllowedChannel(String data, boolean add) {

        Intrinsics.checkNotNullParameter(data, "data");
        Set<String> allowedChannels = getAllowedChannels();
        if (add) {
            allowedChannels.add(data);
        } else {
            allowedChannels.remove(data);
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                    "CAT_YOUTUBE_SUPERVISION",
                    1, "YoutubeSupervisionService : setAllowedChannels: " + add + " :" + allowedChannels
            );
        }
        SharedPreferences.Editor edit = prefs.edit();
        edit.remove("PREF_ALLOWED_BY_CHANNEL");
        // The changed copy from getAllowedChannels is stored, never the instance that getStringSet
        // returned.
        edit.putStringSet("PREF_ALLOWED_BY_CHANNEL", allowedChannels);
        edit.apply();
    }

    @Override
    public void setBlockedChannel(String data, boolean add) {
        Intrinsics.checkNotNullParameter(data, "data");
        Set<String> blockedChannels = getBlockedChannels();
        if (add) {
            blockedChannels.add(data);
        } else {
            blockedChannels.remove(data);
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("CAT_YOUTUBE_SUPERVISION", 1, "YoutubeSupervisionService : setBlockedChannels: " + add + " :" + blockedChannels);
        }
        SharedPreferences.Editor edit = prefs.edit();
        edit.remove("PREF_BLOCKED_BY_CHANNEL");
        edit.putStringSet("PREF_BLOCKED_BY_CHANNEL", blockedChannels);
        edit.apply();
    }

    @Override
    public void setBlockedKeyword(String data, boolean add) {
        Intrinsics.checkNotNullParameter(data, "data");
        Set<String> blockedKeywords = getBlockedKeywords();
        if (add) {
            blockedKeywords.add(data);
        } else {
            blockedKeywords.remove(data);
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("CAT_YOUTUBE_SUPERVISION", 1, "YoutubeSupervisionService : setBlockedKeywords: " + add + " :" + blockedKeywords);
        }
        SharedPreferences.Editor edit = prefs.edit();
        edit.remove("PREF_BLOCKED_BY_KEYWORD");
        edit.putStringSet("PREF_BLOCKED_BY_KEYWORD", blockedKeywords);
        edit.apply();
    }

    @Override
    public void setBlockedVideo(BlockedVideoListModel video, boolean blocked, int categoryID) {
        Intrinsics.checkNotNullParameter(video, "video");
        try {
            if (blocked) {
                BlockedVideoData blockedVideoData = new BlockedVideoData();
                blockedVideoData.setVideoImg(video.getVideoImg());
                blockedVideoData.setTitle(video.getTitle());
                blockedVideoData.setSubTitle(video.getSubTitle());
                blockedVideoData.setViewsString(video.getViewsString());
                blockedVideoData.setBlockedChannel(video.isBlockedChannel());
                blockedVideoData.setBlockedVideo(video.isBlockedVideo());
                blockedVideoData.setCategoryId(video.getCategoryId());
                blockedVideoData.setPopupMenuVisible(video.isPopupMenuVisible());
                blockedVideoData.setVideoBitmap(video.getVideoBitmapUrl());
                // true here and false in setAllowedVideo is the only difference between the two
                // kinds of record.
                blockedVideoData.setBlockedData(true);
                blockedVideoData.setVideoId(video.getVideoId());
                VideoRepository.RepositoryCompanion insert = VideoRepository.Companion;
                Context context = AppController.getAppContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext()");
                insert.insertVideo(context, blockedVideoData);
                return;
            }
            VideoRepository.RepositoryCompanion delete = VideoRepository.Companion;
            Context context = AppController.getAppContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext()");
            delete.deleteVideo(context, video.getTitle());
            return;
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                        "CAT_YOUTUBE_SUPERVISION",
                        5,
                        "YoutubeSupervisionService : setBlockedVideos: " + e
                );
            }
        }
    }

    @Override
    public void setBlockCategory(String blockCategory, boolean add) {
        Intrinsics.checkNotNullParameter(blockCategory, "blockCategory");
        Set<String> blockCategories = getBlockCategories();
        if (add) {
            blockCategories.add(blockCategory);
        } else {
            blockCategories.remove(blockCategory);
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("CAT_YOUTUBE_SUPERVISION", 1, "YoutubeSupervisionService : setBlockcategory: " + add + " :" + blockCategories);
        }
        SharedPreferences.Editor edit = prefs.edit();
        edit.remove("PREF_BLOCKED_BY_CATEGORIES");
        edit.putStringSet("PREF_BLOCKED_BY_CATEGORIES", blockCategories);
        edit.apply();
    }

}
