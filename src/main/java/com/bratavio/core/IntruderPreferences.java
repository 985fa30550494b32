/*
 * Stores intruder-feature state and builds the intruder summary shown to the user. Images come
 * from IntruderGalleryUtil, queried through the app context, the device suffix and a parent folder
 * name. Two flags, first-time-open and upgrade-screen-shown, live in the given SharedPreferences.
 * The enabled state goes through IntruderSettings. A single shared instance is created by
 * Companion.init and read back through Companion.getInstance, so init must run first.
 */
package com.bratavio.core;
import com.bratavio.lib.util.format.QhDateTimeUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;

import com.bratavio.platform.features.FeatureEvents;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class IntruderPreferences implements IntruderRepository {

    /**
     * Passed as the last argument of every gallery query, apart from the single-image date lookup.
     * It is set to 10 in the constructor.
     */
    private int listLimit;
    private SharedPreferences preferences;
    private String lastIntruderDate;
    /**
     * Location text for the image being turned into an item, reset for each image in
     * getIntruderSummary.
     */
    private String contentText;

    private static IntruderRepository instance;

    public IntruderPreferences(SharedPreferences sharedPreferences) {
        super();
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        this.contentText = "";
        this.preferences = sharedPreferences;
        this.listLimit = 10;
    }

    private final String fetchLastIntruderDate() {
        // Passes 1 as the last argument and uses only the first image returned, turning its
        // timestamp into relative text through IntruderHelper.timeAgo.
        ArrayList<ImageInfo> intruderList = IntruderGalleryUtil.queryIntruderImages(AppController.getAppContext(), SupervisionFacade.getDeviceSuffix(), AppConstants6.APP_NAME_FOR_PARENT_FOLDER, 1);
        boolean isNullOrEmpty = (intruderList == null || intruderList.isEmpty());
        if (!isNullOrEmpty) {
            IntruderHelper intruderHelper = IntruderHelper.INSTANCE;
            Intrinsics.checkNotNullExpressionValue(intruderList, "intruderList");
            lastIntruderDate = intruderHelper.timeAgo(CollectionsKt.first(intruderList).timestamp);
        } else {
            lastIntruderDate = null;
        }
        // With an empty gallery this returns null.
        return lastIntruderDate;
    }

    private final int countIntruders() {
        // The summary shows this count, and it is queried afresh on each call.
        List intruderList = IntruderGalleryUtil.queryIntruderImages(AppController.getAppContext(), SupervisionFacade.getDeviceSuffix(), AppConstants6.APP_NAME_FOR_PARENT_FOLDER, this.listLimit);
        Intrinsics.checkNotNullExpressionValue(intruderList, "getIntruderList(\n       \u2026X_COUNT\n                )");
        return intruderList.size();
    }

    @Override
    public IntruderSummary getIntruderSummary() {
        String text;
        ArrayList arrayList = new ArrayList();
        // The full summary is built only when a date is found; with an empty gallery the
        // zero-intruder summary below is returned.
        boolean tempBool = (0 <= countIntruders() && null != fetchLastIntruderDate());
        if (tempBool) {
            List intruderList = IntruderGalleryUtil.queryIntruderImages(AppController.getAppContext(), SupervisionFacade.getDeviceSuffix(), AppConstants6.APP_NAME_FOR_PARENT_FOLDER, this.listLimit);
            Intrinsics.checkNotNullExpressionValue(intruderList, "getIntruderList(\n       \u2026X_COUNT\n                )");
            for (ImageInfo imageInfo : (List<ImageInfo>) intruderList) {
                // Images without a file path get no list item.
                if (null != imageInfo.filePath) {
                    // The location text is empty only when latitude and longitude are both exactly
                    // 0.0. For example, (0.0, 12.5) is still reverse-geocoded.
                    if (imageInfo.latitude == 0.0 ? true : false) {
                        if (imageInfo.longitude == 0.0 ? true : false) {
                            this.contentText = "";
                        } else {
                            this.contentText = IntruderHelper.reverseGeocode(AppController.getAppContext(), imageInfo.latitude, imageInfo.longitude);
                        }
                    } else {
                        this.contentText = IntruderHelper.reverseGeocode(AppController.getAppContext(), imageInfo.latitude, imageInfo.longitude);
                    }
                    String intruderId = String.valueOf(imageInfo.id);
                    // For a timestamp at 14:05 on 3 March the date reads "03-03-yyyy" in
                    // day-month-year order and the time reads "2:05 PM". A null location text
                    // becomes "".
                    IntruderAttemptItem attemptEntry = new IntruderAttemptItem(intruderId, false, false, imageInfo.filePath, QhDateTimeUtils.formatDate(imageInfo.timestamp, "dd-MM-yyyy"), QhDateTimeUtils.formatTime(imageInfo.timestamp, "h:mm a"), (text = this.contentText) != null ? text : "");
                    arrayList.add(attemptEntry);
                }
            }
            // The second text reads "+N " followed by the new-intruder string, where N is the
            // saved intruder size from IntruderHelper. The last text embeds the gallery count.
            return new IntruderSummary((int) countIntruders(), "+" + getNewIntruderCount() + " " + ResourceUtils2.getString2(StringResources.new_intruder), fetchLastIntruderDate(), ResourceUtils2.getString2(StringResources.photos_of_the_last) + " " + countIntruders() + " " + ResourceUtils2.getString2(StringResources.intruders), arrayList);
        }
        // In the fallback the count is 0 and the date is "", but the "photos of the last" text
        // still queries and shows the current gallery count.
        return new IntruderSummary((int) 0, ResourceUtils2.getString2(StringResources.zero_new_intruder), "", ResourceUtils2.getString2(StringResources.photos_of_the_last) + " " + countIntruders() + " " + ResourceUtils2.getString2(StringResources.intruders), arrayList);
    }

    @Override
    public void deleteIntruder(IntruderAttemptItem data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // The item id must be a decimal number. Long.parseLong throws NumberFormatException
        // otherwise.
        IntruderGalleryUtil.deleteIntruderImage(AppController.getAppContext(), Long.parseLong(data.getItemId()));
    }

    @Override
    public void setFirstTimeOpen(boolean isFirstTimeOpen) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("Is First Time To Open Intruder", isFirstTimeOpen);
        // apply writes to disk asynchronously, and a read made right after already sees the new
        // value.
        editor.apply();
    }

    @Override
    public void setUpgradeScreenShown(boolean isUpgradeScreenShown) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("UpgradeScreen", isUpgradeScreenShown);
        editor.apply();
    }

    @Override
    public void setIntruderEnabled(boolean intruderEnabled) {
        // The setting is stored first. Then the status is logged when logging is on and reported
        // to FeatureEvents with the permission value 6.
        IntruderSettings.setEnabled(intruderEnabled);
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("INTRUDER_VIEW", 1, "IntruderService Telemetry: " + "Feature : " + SettingsNames.getIntruderSettings()
                    + " Status: " + intruderEnabled + "  Permission: " + 6);
        }
        FeatureEvents.reportFeatureStatus(SettingsNames.getIntruderSettings(), intruderEnabled, 6);
    }

    private final int getNewIntruderCount() {
        Context context = AppController.getAppContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext()");
        return IntruderHelper.getSavedIntruderSize(context);
    }

    @Override
    public boolean isIntruderEnabled() {
        return IntruderSettings.isEnabled();
    }

    @Override
    public void setCallback(IntruderCallback callback) {
        // The callback is only checked for null and is not kept.
        Intrinsics.checkNotNullParameter(callback, "callback");
    }

    @Override
    public boolean isUpgradeScreenShown() {
        // Reads true until something stores a value, and the first-time flag below behaves the
        // same way.
        return preferences.getBoolean("UpgradeScreen", true);
    }

    @Override
    public boolean isFirstTimeOpen() {
        return preferences.getBoolean("Is First Time To Open Intruder", true);
    }

    public static final class Companion {

        private Companion() {}

        public final void init(SharedPreferences sharedPreferences) {
            Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
            setInstance(new IntruderPreferences(sharedPreferences));
        }

        /**
         * Throws through throwUninitializedPropertyAccessException if init has not run, so callers
         * never receive null.
         */
        public final IntruderRepository getInstance() {
            IntruderRepository repository = IntruderPreferences.getInstance();
            if (repository == null) {
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                repository = null;
            }
            return repository;
        }

        /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final Companion Companion = new Companion(null);

    public static final void setInstance(IntruderRepository repository) {
        instance = repository;
    }

    public static final IntruderRepository getInstance() {
        return instance;
    }

}
