package com.bratavio.platform.antitheft;

import com.bratavio.platform.components.services.LocationTracker;
import com.bratavio.sdk.location.LocationEntry;

/**
 * The location answer of the locate command: the last known fix as "latitude,longitude", or null
 * after asking the tracker for a fresh fix, which its listeners then get.
 */
public class LocationProvider {

    public String getLocation(LocationTracker tracker) {
        LocationEntry last = com.bratavio.core.LocationProvider.getLastLocation();
        if (last != null) {
            return last.locationParam1 + "," + last.locationParam2;
        }
        tracker.requestLocation();
        return null;
    }

    public static String format(double latitude, double longitude) {
        return latitude + "," + longitude;
    }
}
