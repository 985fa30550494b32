/*
 * Helpers for intruder records. They format timestamps, turn coordinates into one address line and
 * encode a photo file as Base64 PNG. They load the newest intruder image into an IntruderDetail
 * and describe elapsed time as text such as "3 Minutes Ago". State lives in two preference files:
 * the last intruder count sits under "PREF_LAST_INTRUDER_SIZE" in "INTRUDER", and the email id
 * sits under "KEY_EMAIL_ID" in "Mobsec" through PreferenceStore.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.util.Base64;
import android.util.Log;

import com.bratavio.platform.intruder.backend.IntruderDetail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class IntruderHelper {
    public static final IntruderHelper INSTANCE = new IntruderHelper();

    private static final String KEY_EMAIL_ID = "KEY_EMAIL_ID";

    private IntruderHelper() {}

    /**
     * A null argument throws at checkNotNull. The default locale and time zone are used, and the
     * pattern keeps neither milliseconds nor zone, so 1500 ms past a second prints the same as
     * 1000 ms.
     */
    public static final String formatTimestamp(Long millis) {
        Intrinsics.checkNotNull((Object) millis);
        long milliseconds = millis;
        Date date = new Date(milliseconds);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        String formatted = formatter.format(date);
        Intrinsics.checkNotNullExpressionValue((Object) formatted, "formatter.format(date)");
        return formatted;
    }

    /**
     * Asks the Geocoder for at most one result and returns that address's first line. It returns
     * null when the list is null or empty, or after an IOException, whose stack trace is printed.
     */
    public static final String reverseGeocode(Context context, double latitude, double longitude) {
        Intrinsics.checkNotNull((Object) context);
        Locale locale = Locale.getDefault();
        Geocoder geocoder = new Geocoder(context, locale);
        try {
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            boolean hasAddress = addresses != null && addresses.size() > 0 ? true : false;
            if (hasAddress) {
                String addressLine = addresses.get(0).getAddressLine(0);
                return addressLine;
            }
        } catch (IOException ioException) {
            ioException.printStackTrace();
        }
        return null;
    }

    public static final void saveIntruderSize(Context context, int size) {
        Intrinsics.checkNotNullParameter((Object) context, "context");
        // commit writes synchronously and returns a success flag, which is ignored here;
        // getSavedIntruderSize reads the same file and key back.
        context.getSharedPreferences("INTRUDER", Context.MODE_PRIVATE)
                .edit()
                .putInt("PREF_LAST_INTRUDER_SIZE", size)
                .commit();
    }

    /**
     * Returns null for a null path, a missing file or a file BitmapFactory cannot decode. PNG is
     * lossless, so the quality of 100 has no effect, and the 2056-byte buffer grows as needed.
     * Flag 0 is Base64.DEFAULT, which wraps the output with line breaks.
     */
    public static final String encodePhotoToBase64(String filePath) {
        if (filePath == null) {
            return null;
        } else {
            File file = new File(filePath);
            if (!file.exists()) {
                return null;
            } else {
                Bitmap bm = BitmapFactory.decodeFile(file.getAbsolutePath());
                if (bm == null) {
                    return null;
                }
                ByteArrayOutputStream baos = new ByteArrayOutputStream(2056);
                bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
                byte[] b = baos.toByteArray();
                String encodeImage = Base64.encodeToString(b, 0);
                return encodeImage;
            }
        }
    }


    /**
     * Passing null as the default means the result is null until saveEmailId has stored a value.
     */
    public static final String getStoredEmailId() {
        return PreferenceStore.getString3(AppController.getAppContext(), "Mobsec", "KEY_EMAIL_ID", (String) null);
    }

    public static final void saveEmailId(String emailId) {
        PreferenceStore.putString2(AppController.getAppContext(), "Mobsec", "KEY_EMAIL_ID", emailId);
    }

    /**
     * Returns 0 when no size has been saved yet.
     */
    public static final int getSavedIntruderSize(Context context) {
        Intrinsics.checkNotNullParameter((Object) context, "context");
        return context.getSharedPreferences("INTRUDER", Context.MODE_PRIVATE)
                .getInt("PREF_LAST_INTRUDER_SIZE", 0);
    }

    /**
     * Asks for one image only, so just the first list entry matters. A null filePath leaves the
     * detail with its initial values. The log line is still written whenever an entry exists and
     * logging is on.
     */
    public final IntruderDetail loadLatestIntruderDetail() {
        IntruderDetail intruderDetail = new IntruderDetail();

        List intruders =
                IntruderGalleryUtil.getIntruderImages(
                        AppController.getAppContext(),
                        SupervisionFacade.getDeviceSuffix(),
                        /* count =*/ 1);

        Intrinsics.checkNotNullExpressionValue((Object) intruders, "getIntruderList(\n       …Path, 1\n                )");
        Iterator iterator = intruders.iterator();
        if (iterator.hasNext()) {
            ImageInfo intruder = (ImageInfo) iterator.next();
            String filePath = intruder.filePath;
            if (filePath != null) {
                intruderDetail.setImage(filePath);
                intruderDetail.setTime(intruder.timestamp);
                intruderDetail.setLatitude(intruder.latitude);
                intruderDetail.setLongitude(intruder.longitude);
            }

            if (Logger2.loggingEnabled) {
                String message =
                        "IntruderHelper: getIntruderDetails(): intruderDetail: " + intruderDetail;
                Logger2.logMessage("INTRUDER_VIEW", 1, message);
            }
        }
        return intruderDetail;
    }


    private static final String patterns = "yyyy-MM-dd'T'HH:mm:ss";
    private static final SimpleDateFormat PATTERN_FORMATTER = new SimpleDateFormat(patterns, Locale.ENGLISH);

    private static final String SOURCE_NAME = "INTRUDER";

    private static final String KEY_EMAIL_CHECKED = "KEY_EMAIL_CHECKED";

    private static final String LOG_TAG = "IntruderHelper: ";


    /**
     * The time is first formatted and then parsed back, which drops milliseconds. Each unit is
     * truncated: 90 minutes gives 5400 s, 90 min and 1 h, so "1 Hours Ago"; 20 days gives "2 Week
     * Ago"; 45 days gives "1 Months Ago"; 400 days gives "1 Years Ago", because a year counts as
     * 360 days. A time in the future gives a negative difference, which falls into the seconds
     * branch.
     */
    public String timeAgo(long time) {
        try {
            String time1 = formatTimestamp(time);
            // convert pattern to date from string
            Date past = new SimpleDateFormat(patterns).parse(time1);
            Date now = new Date();
            long timeDiffInMilli = (now.getTime() - past.getTime());
            long seconds = TimeUnit.MILLISECONDS.toSeconds(timeDiffInMilli);
            long minutes = TimeUnit.MILLISECONDS.toMinutes(timeDiffInMilli);
            long hours = TimeUnit.MILLISECONDS.toHours(timeDiffInMilli);
            long days = TimeUnit.MILLISECONDS.toDays(timeDiffInMilli);
            if (seconds < (60)) {
                return seconds + " Seconds Ago";
            } else if (minutes < (60)) {
                return minutes + " Minutes Ago";
            } else if (hours < (24)) {
                return hours + " Hours Ago";
            } else if (days >= 7) {
                if (days > 360) {
                    return (days / 360) + " Years Ago";
                } else if (days > 30) {
                    return (days / 30) + " Months Ago";
                } else {
                    return (days / 7) + " Week Ago";
                }

            } else if (days < 7) {
                return days + " Days Ago";
            } else {
                return null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Intrinsics.checkNotNull(ex.getMessage());
            Log.e("ConvTimeE", ex.getMessage());
        }
        return null;
    }

}
