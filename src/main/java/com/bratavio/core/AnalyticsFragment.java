/*
 * Reports analytics from a fragment's lifecycle. onCreate sets up periodic analytics scheduling
 * once, then sends each key/value pair from buildEventValues() through AnalyticsScheduler. onStop
 * asks buildEventLists() for keyed lists, sends one trackEvent per list element, and then clears
 * the per-instance caches. The analyticsEvents field links the two callbacks, because list sending
 * only happens while onCreate has left it non-null. Each event is also logged under the ANALYTICS
 * tag when Logger2.loggingEnabled is set.
 */
package com.bratavio.core;

import android.os.Bundle;

import androidx.fragment.app.Fragment;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

/**
 * Base fragment for analytics. Single-value events are sent in onCreate, and list events in onStop, after
 * which the caches are cleared. Subclasses supply both maps.
 */
public abstract class AnalyticsFragment
        extends Fragment {
    /**
     * Starts null and goes back to null in resetCaches(). The empty map set in onCreate marks the
     * fragment as ready to send lists.
     */
    private HashMap<String, ArrayList<String>> analyticsEvents;
    private HashMap<String, ArrayList<String>> sentEventsMap = new HashMap();
    private ArrayList<String> sentKeys = new ArrayList();
    private HashMap<String, String> eventValues = new HashMap();

    private final void sendListEvents() {
        // analyticsEvents is non-null only between onCreate and the reset in onStop, so list events
        // go out at most once per onCreate.
        if (this.analyticsEvents != null) {
            HashMap<String, ArrayList<String>> hashMap;
            // The subclass map replaces the placeholder set in onCreate. A null return would fail
            // on the size() call below.
            this.analyticsEvents = hashMap = this.buildEventLists();
            if (hashMap.size() <= 0) {
                return;
            }
            HashMap<String, ArrayList<String>> hashMap2 = this.analyticsEvents;
            Set<String> set = hashMap2.keySet();
            Iterator<String> iterator = set.iterator();
            while (iterator.hasNext()) {
                String item = iterator.next();
                if (Logger2.loggingEnabled) {
                    HashMap<String, ArrayList<String>> hashMap3 = this.analyticsEvents;
                    ArrayList<String> value = hashMap3.get(item);
                    Logger2.logMessage("ANALYTICS", 1, item + ":" + value);
                }
                HashMap<String, ArrayList<String>> hashMap4 = this.analyticsEvents;
                ArrayList<String> values = hashMap4.get(item);

                // Keys mapped to null are skipped, and an empty list sends nothing for its key.
                // Example: {"screen": ["a","b"]} makes two trackEvent calls, (screen,a) and
                // (screen,b).
                if (values == null) continue;
                Iterator<String> iterator2 = values.iterator();
                while (iterator2.hasNext()) {
                    String string = iterator2.next();
                    AnalyticsScheduler.INSTANCE.trackEvent(item, string);
                }
            }
        }
    }

    private final void sendMapEvents() {
        // Unlike the list path, a null or empty map from buildEventValues() just sends nothing.
        HashMap hashMap = this.buildEventValues();
        if (hashMap != null && !hashMap.isEmpty()) {
            if (hashMap.size() <= 0) {
                return;
            }
            Set<String> set = hashMap.keySet();
            Iterator<String> iterator = set.iterator();
            while (iterator.hasNext()) {
                String item = iterator.next();
                if (Logger2.loggingEnabled) {
                    Object value = hashMap.get(item);
                    Logger2.logMessage("ANALYTICS", 1, item + ":" + value);
                }
                Object value = hashMap.get(item);
                // A null value stops the loop with a NullPointerException, so the remaining keys
                // are not sent.
                Objects.requireNonNull(value);
                AnalyticsScheduler.INSTANCE.trackEvent(item, (String) value);
            }
        }
    }

    private final void resetCaches() {
        this.analyticsEvents = null;
        this.sentKeys.clear();
        this.sentEventsMap.clear();
        this.eventValues.clear();
    }

    public abstract HashMap<String, ArrayList<String>> buildEventLists();

    public abstract HashMap<String, String> buildEventValues();

    @Override
    public void onStop() {
        super.onStop();
        this.sendListEvents();
        // Reset after sending, so a later onStop without a new onCreate sends no list events.
        this.resetCaches();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Scheduling is done only once, remembered in preferences
        if (!PreferenceStore.getBooleanValue(requireContext(), "mobsec", "isScheduled", false)) {
            AnalyticsScheduler.INSTANCE.schedulePeriodicAnalytics(requireContext());
            PreferenceStore.putBoolean2(requireContext(), "mobsec", "isScheduled", true);
        }
        // Must be non-null before onStop, or sendListEvents() sends nothing.
        this.analyticsEvents = new HashMap();
        this.sendMapEvents();
    }

    /**
     * Returns the live cache object itself, which resetCaches() empties on each onStop.
     */
    public final HashMap<String, ArrayList<String>> getSentEventsMap() {
        return this.sentEventsMap;
    }

    public final ArrayList<String> getSentKeys() {
        return this.sentKeys;
    }

    public final HashMap<String, String> getEventValues() {
        return this.eventValues;
    }
}
