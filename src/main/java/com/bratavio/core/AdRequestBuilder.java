/*
 * Mutable holder of ad request settings. Its add and set methods fill sets, bundles and plain
 * fields. The fields are package-private, so other classes in the package read them directly.
 */
package com.bratavio.core;

import android.location.Location;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class AdRequestBuilder {
    final HashSet<String> keywords = new HashSet<>();
    String requestAgent;
    final Bundle networkExtras = new Bundle();
    boolean manualImpressionsEnabled;
    final HashMap<Class<Object>, Object> mediationExtras = new HashMap<>();
    final HashSet<String> testDevices = new HashSet<>();
    final Bundle customTargeting = new Bundle();
    final HashSet<String> categoryExclusions = new HashSet<>();
    final List<String> contentTags = new ArrayList<>();
    /**
     * -1 means gender is unset, and setGender stores any int unchanged.
     */
    int gender = -1;
    String contentUrl;
    /**
     * -1 means not specified. setTagForChildDirected stores 1 for true and 0 for false.
     */
    int childDirected = -1;
    String mediationTag;
    /**
     * Default timeout of 60000 ms, which is 60 seconds. No method here changes it.
     */
    int requestTimeoutMillis = 60000;
    Location location;
    Date birthday;

    /**
     * HashSet drops duplicates, so adding the same id twice keeps one entry, and removing it once
     * clears it.
     */
    public final void addTestDevice(String deviceId) {
        this.testDevices.add(deviceId);
    }

    // Removes the given device id.
    public final void removeTestDevice(String deviceId) {
        this.testDevices.remove(deviceId);
    }

    public final void addKeyword(String keyword) {
        this.keywords.add(keyword);
    }

    /**
     * Extras are keyed by the class's fully qualified name, so a second call for the same class
     * replaces the earlier bundle.
     */
    public final void addNetworkExtras(Class<Object> class0, Bundle networkExtras) {
        this.networkExtras.putBundle(class0.getName(), networkExtras);
    }

    @Deprecated
    public final void setTagForChildDirected(boolean childDirected) {
        this.childDirected = (childDirected ? 1 : 0);
    }

    public final void setLocation(Location location) {
        this.location = location;
    }

    @Deprecated
    public final void setGender(int gender) {
        this.gender = gender;
    }

    @Deprecated
    public final void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    @Deprecated
    public final void setManualImpressionsEnabled(boolean manualImpressionsEnabled) {
        this.manualImpressionsEnabled = manualImpressionsEnabled;
    }
}
