package com.bratavio.core;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable: every field is final, and url and cat are passed to Intrinsics.checkNotNullParameter before
 * being stored.
 */
public final class UrlEntry {
    @SerializedName("url")
    private final String url;

    @SerializedName("cnt")
    private final int count;

    @SerializedName("iblk")
    private final boolean blocked;

    @SerializedName("cat")
    private final String category;

    public UrlEntry(String url, int count, boolean blocked, String cat) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(cat, "cat");
        this.url = url;
        this.count = count;
        this.blocked = blocked;
        this.category = cat;
    }
}
