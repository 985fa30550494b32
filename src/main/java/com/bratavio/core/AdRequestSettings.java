/*
 * Holds ad-targeting values (birthday, gender, keywords, location, child-directed flag) passed in
 * at construction and never changed afterward.
 */
package com.bratavio.core;

import android.location.Location;

import androidx.annotation.RecentlyNonNull;

import com.google.ads.AdRequest;

import java.util.Date;
import java.util.Set;

@Deprecated
public class AdRequestSettings {
    private final Date birthday;
    private final AdRequest.Gender gender;
    private final Set<String> keywords;
    private final Location location;
    private final boolean tagForChildDirected;

    /**
     * Stores each argument as given, without null checks or copying; the keywords set is kept by
     * reference.
     */
    public AdRequestSettings(@RecentlyNonNull Date birthday, @RecentlyNonNull AdRequest.Gender gender, @RecentlyNonNull Set<String> keywords, boolean tagForChildDirected, @RecentlyNonNull Location location) {
        this.birthday = birthday;
        this.gender = gender;
        this.keywords = keywords;
        this.tagForChildDirected = tagForChildDirected;
        this.location = location;
    }
}
