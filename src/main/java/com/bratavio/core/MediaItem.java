/*
 * Holds one media group, identified by its media type, with a display name, storage type, flags,
 * size and a list of targets, and can be passed through an Android Parcel. addEntry may set each
 * target's label to the MediaStore content URI that fits the item's type and the target's storage,
 * then stores the target. Two items whose types differ only in case count as the same item in sets
 * and sort as equal. The parcel form carries only some of the fields, written and read back in one
 * fixed order.
 */
package com.bratavio.core;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import java.util.ArrayList;

import kotlin.text.StringsKt;

/**
 * equals and compareTo look only at mediaType, ignoring case. The hash covers only mediaType, ignoring case.
 */
public final class MediaItem implements Comparable<MediaItem>, Parcelable {
    public static final Companion COMPANION = new Companion(null);
    /**
     * Android rebuilds items written by writeToParcel through this creator; createFromParcel
     * rejects a null parcel before reading, and newArray only allocates an array of nulls of the
     * requested length.
     */
    public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            return new MediaItem(parcel, null);
        }

        @Override
        public MediaItem[] newArray(int i) {
            return new MediaItem[i];
        }
    };
    /**
     * Filled only through addEntry; the field is final, but getEntries returns this same list, so
     * callers can change it in place.
     */
    private final ArrayList<FileUtils.MediaTarget> entries;
    private boolean hidden;
    private String mediaType;
    private boolean selected;
    public int size;
    private String displayName;
    private int storageType;
    private int flags;
    public boolean starred;
    /**
     * Starts at 201 in every constructor and changes only through setStatusCode.
     */
    private int statusCode;
    public long dateAdded;

    /**
     * Reads in exactly the order writeToParcel writes: media type, display name, storage type, the
     * two-flag array, flags, size. Fields not in the parcel keep their starting values: statusCode
     * 201, an empty entry list, selected false, dateAdded 0.
     */
    private MediaItem(Parcel parcel) {
        this.statusCode = 201;
        this.entries = new ArrayList<>();
        this.mediaType = parcel.readString();
        this.displayName = parcel.readString();
        this.storageType = parcel.readInt();
        // Length must be 2 to match the array writeToParcel writes, or readBooleanArray fails on
        // the size mismatch.
        boolean[] zArr = new boolean[2];
        parcel.readBooleanArray(zArr);
        this.hidden = zArr[0];
        this.starred = zArr[1];
        this.flags = parcel.readInt();
        this.size = parcel.readInt();
    }

    /**
     * Leaves starred false and flags 0; statusCode starts at 201 and the entry list empty.
     */
    public MediaItem(String mediaType, String displayName, int storageType, long dateAdded) {
        this.statusCode = 201;
        this.entries = new ArrayList<>();
        this.mediaType = mediaType;
        this.displayName = displayName;
        this.storageType = storageType;
        this.dateAdded = dateAdded;
    }

    public MediaItem(String mediaType, String displayName, int storageType, boolean starred, long dateAdded) {
        this.statusCode = 201;
        this.entries = new ArrayList<>();
        this.mediaType = mediaType;
        this.displayName = displayName;
        this.storageType = storageType;
        this.starred = starred;
        this.flags = 0;
        this.dateAdded = dateAdded;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public final String getMediaType() {
        return this.mediaType;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final int getStorageType() {
        return this.storageType;
    }

    public final int getFlags() {
        return this.flags;
    }

    public final void setSize(int i) {
        this.size = i;
    }

    public final void setFlags(int i) {
        this.flags = i;
    }

    public final boolean isHidden() {
        return this.hidden;
    }

    public final void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final void setStatusCode(int i) {
        this.statusCode = i;
    }

    public final int getStatusCode() {
        return this.statusCode;
    }

    public final int getEntryCount() {
        return this.entries.size();
    }

    public final ArrayList<FileUtils.MediaTarget> getEntries() {
        return this.entries;
    }

    /**
     * A null target is dropped silently. Any other target is always appended, with no duplicate
     * check; its label is overwritten only when the media type matches one of the three resource
     * strings, so any other storage type or type keeps the label it had.
     */
    public final void addEntry(FileUtils.MediaTarget mediaTarget) {
        if (mediaTarget == null) {
            return;
        }
        // Storage type 3 maps to external and 2 to internal MediaStore content URIs.
        if (mediaTarget.storageType == 3) {
            // Each match ignores case, and the checks run in order snap, video, record, so the
            // first match picks the Images, Video or Audio URI.
            if (StringsKt.equals(ResourceUtils2.getString2(StringIds3.snap), this.mediaType, true)) {
                mediaTarget.label = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString();
            } else if (StringsKt.equals(ResourceUtils2.getString2(StringIds3.video), this.mediaType, true)) {
                mediaTarget.label = MediaStore.Video.Media.EXTERNAL_CONTENT_URI.toString();
            } else if (StringsKt.equals(ResourceUtils2.getString2(StringIds3.record), this.mediaType, true)) {
                mediaTarget.label = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.toString();
            }
        } else if (mediaTarget.storageType == 2) {
            if (StringsKt.equals(ResourceUtils2.getString2(StringIds3.snap), this.mediaType, true)) {
                mediaTarget.label = MediaStore.Images.Media.INTERNAL_CONTENT_URI.toString();
            } else if (StringsKt.equals(ResourceUtils2.getString2(StringIds3.video), this.mediaType, true)) {
                mediaTarget.label = MediaStore.Video.Media.INTERNAL_CONTENT_URI.toString();
            } else if (StringsKt.equals(ResourceUtils2.getString2(StringIds3.record), this.mediaType, true)) {
                mediaTarget.label = MediaStore.Audio.Media.INTERNAL_CONTENT_URI.toString();
            }
        }
        this.entries.add(mediaTarget);
    }

    @Override
    public int compareTo(MediaItem mediaItem) {
        Intrinsics.checkNotNullParameter(mediaItem, "other");
        // Orders by media type ignoring case, with a null media type first.
        String a = this.mediaType;
        String b = mediaItem.mediaType;
        if (a == null || b == null) {
            // For example a null type against "video" gives -1, "video" against null gives 1, and
            // two nulls give 0.
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        // "Video" against "VIDEO" gives 0, in line with equals.
        return String.CASE_INSENSITIVE_ORDER.compare(a, b);
    }

    @Override
    public int hashCode() {
        String str = this.mediaType;
        // Folds in each character of mediaType with case folded, matching equals.
        int iHashCode = 0;
        // A null media type hashes to 0; "ab" and "AB" both give 97 * 31 + 98 = 3105.
        if (str != null) {
            for (int i = 0; i < str.length(); i++) {
                iHashCode = iHashCode * 31 + Character.toLowerCase(Character.toUpperCase(str.charAt(i)));
            }
        }
        return iHashCode;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // Must stay in step with the parcel constructor; selected, statusCode, dateAdded and the
        // entries are not written.
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeString(this.mediaType);
        parcel.writeString(this.displayName);
        parcel.writeInt(this.storageType);
        parcel.writeBooleanArray(new boolean[]{this.hidden, this.starred});
        parcel.writeInt(this.flags);
        parcel.writeInt(this.size);
    }

    @Override
    public boolean equals(Object obj) {
        // A null or non-MediaItem argument gives false; otherwise the types are compared ignoring
        // case, and two null types count as equal.
        if (!(obj instanceof MediaItem)) {
            return false;
        }
        MediaItem mediaItem = (MediaItem) obj;
        String mediaType = this.mediaType;
        Intrinsics.checkNotNull(mediaItem);
        return StringsKt.equals(mediaType, mediaItem.mediaType, true);
    }

    /**
     * Has no members; the public constructor only forwards to the private one through the Kotlin
     * default-constructor marker.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Forwards to the private parcel constructor; CREATOR calls it with a null marker.
     */
    public MediaItem(Parcel parcel, DefaultConstructorMarker defaultConstructorMarker) {
        this(parcel);
    }
}
