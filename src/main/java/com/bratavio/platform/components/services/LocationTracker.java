package com.bratavio.platform.components.services;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.bratavio.core.util.EventListener;
import com.bratavio.platform.antitheft.LocationProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the phone for one fresh location fix and tells its listeners: event 12 with the location
 * text when one comes, event 11 when no location provider can give one.
 */
public class LocationTracker implements LocationListener {
    public static final int EVENT_LOCATION_NOT_FOUND = 11;
    public static final int EVENT_LOCATION_CHANGED = 12;

    private final Context context;
    private final List<EventListener> listeners = new ArrayList<>();

    public LocationTracker(Context context) {
        this.context = context;
    }

    public synchronized void register(EventListener listener, int flags) {
        listeners.add(listener);
    }

    public synchronized void unregister(EventListener listener, int flags) {
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            manager().removeUpdates(this);
        }
    }

    private LocationManager manager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** Requests one fix from every enabled provider; with none (or no permission) event 11 follows. */
    public void requestLocation() {
        LocationManager manager = manager();
        boolean requested = false;
        try {
            for (String provider : new String[] {LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
                if (manager.isProviderEnabled(provider)) {
                    manager.requestSingleUpdate(provider, this, Looper.getMainLooper());
                    requested = true;
                }
            }
        } catch (SecurityException | IllegalArgumentException e) {
            requested = false;
        }
        if (!requested) {
            notifyListeners(EVENT_LOCATION_NOT_FOUND, null);
        }
    }

    private void notifyListeners(int event, Object data) {
        List<EventListener> current;
        synchronized (this) {
            current = new ArrayList<>(listeners);
        }
        for (EventListener listener : current) {
            listener.eventNotify(event, data);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        notifyListeners(EVENT_LOCATION_CHANGED, LocationProvider.format(location.getLatitude(), location.getLongitude()));
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
