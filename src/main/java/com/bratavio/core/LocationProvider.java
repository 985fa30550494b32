package com.bratavio.core;

import android.content.Context;
import android.location.Location;

import com.bratavio.sdk.location.LocationEntry;

/**
 * The device's last known location as a LocationEntry (GPS form: latitude and longitude strings),
 * for the location upload after activation.
 */
public final class LocationProvider {

    private LocationProvider() {
    }

    /**
     * The newer of the network and GPS providers' last fixes, or null when neither has one or the
     * location permission is missing.
     */
    public static LocationEntry getLastLocation() {
        Context context = AppController.getAppContext();
        Location best = null;
        try {
            for (String provider : new String[]{LocationHelper.NETWORK_PROVIDER, LocationHelper.GPS_PROVIDER}) {
                Location location = LocationHelper.getLastKnownLocation(context, provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("ACTIVATION", 5, "LocationProvider: no location permission", e);
            }
        }
        if (best == null) {
            return null;
        }
        return new LocationEntry(String.valueOf(best.getLatitude()), String.valueOf(best.getLongitude()), best.getTime());
    }
}
