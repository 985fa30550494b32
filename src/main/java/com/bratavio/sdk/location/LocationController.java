package com.bratavio.sdk.location;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.PowerManager;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.bratavio.core.AppController;
import com.bratavio.core.Logger2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Fetches the device location for the SDK: one fix for an SMS or push request, and the samples of
 * a continuous trace. Trace samples go out as ACTION_LOCATION broadcasts, which LocationEventReceiver
 * hands to LocationSdkHelper. Status codes: 1 not found, 2 found, 4 last point of a stopped trace.
 */
public class LocationController implements LocationListener {
    static final String ACTION_LOCATION = "com.bratavio.sdk.location.ACTION_LOCATION";
    private static final String WORK_TAG = "CONTINUOUS_LOCATION_ALARM_WORK";

    /** The thread collecting trace fixes, or null when no capture runs. */
    public Thread sleepThread;
    private boolean sendBroadcastEnable;
    private boolean continuous;
    private boolean traceStopped;
    private int traceType;
    private String requestToken;
    private final List<Location> fixes = new ArrayList<>();
    private LocationEntry lastEntry;
    private HandlerThread listenerThread;
    private PowerManager.WakeLock wakeLock;
    private LocationEventReceiver eventReceiver;
    private LowBatteryReceiver batteryReceiver;

    private static Context context() {
        Context context = LocationManager2.getAppContext();
        return context != null ? context.getApplicationContext() : AppController.getAppContext();
    }

    public void setSendBroadcastEnable(boolean enable) {
        this.sendBroadcastEnable = enable;
    }

    public void setContinuous(boolean continuous) {
        this.continuous = continuous;
    }

    public void setTraceType(int traceType) {
        this.traceType = traceType;
    }

    public void setTraceStopped(boolean stopped) {
        this.traceStopped = stopped;
    }

    public String getRequestToken() {
        return requestToken;
    }

    public void setRequestToken(String requestToken) {
        this.requestToken = requestToken;
    }

    public synchronized void acquireWakeLock() {
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) context().getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "bratavio:location");
            wakeLock.setReferenceCounted(false);
        }
        // The capture waits one minute; the lock lapses on its own a little later.
        wakeLock.acquire(90000L);
    }

    public synchronized void releaseWakeLock() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    /** Apps cannot switch GPS on themselves; a disabled provider is only logged. */
    public void enableGps() {
        LocationManager lm = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
        if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER) && Logger2.loggingEnabled) {
            Logger2.logMessage("CAT_LOCATION", 1, "LocationController.enableGps(): GPS is off");
        }
    }

    /** Listens to the enabled GPS and network providers on a thread of its own. */
    public synchronized void addListeners() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("CAT_LOCATION", 1, "LocationController.addListeners() traceType " + traceType);
        }
        LocationManager lm = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
        if (listenerThread == null) {
            listenerThread = new HandlerThread("LocationController");
            listenerThread.start();
        }
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                if (lm.isProviderEnabled(provider)) {
                    lm.requestLocationUpdates(provider, 0L, 0f, this, listenerThread.getLooper());
                }
            } catch (SecurityException | IllegalArgumentException e) {
                if (Logger2.loggingEnabled) {
                    Logger2.logWithThrowable("CAT_LOCATION", 5, "LocationController.addListeners(): " + provider, e);
                }
            }
        }
    }

    /** Stops listening and lets the wake lock go. Collected fixes stay for processing. */
    public synchronized void cleanup() {
        LocationManager lm = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
        lm.removeUpdates(this);
        if (listenerThread != null) {
            listenerThread.quitSafely();
            listenerThread = null;
        }
        releaseWakeLock();
    }

    @Override
    public void onLocationChanged(Location location) {
        synchronized (fixes) {
            fixes.add(location);
        }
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

    public LocationEntry getLocationSms() {
        return fetchOnce(LocationManager2.getInitialTimeout(context()));
    }

    public LocationEntry getLocationPush() {
        return fetchOnce(LocationManager2.getPushTimeout(context()));
    }

    /**
     * A last known fix younger than the time delta answers at once. Otherwise the providers are
     * heard until a fix comes or the timeout passes; without one the serving cell answers.
     */
    private LocationEntry fetchOnce(long timeout) {
        Location fix = lastKnownFix(LocationManager2.getTimeDelta(context()));
        if (fix == null) {
            addListeners();
            long end = System.currentTimeMillis() + timeout;
            try {
                while (System.currentTimeMillis() < end && (fix = bestFix()) == null) {
                    Thread.sleep(500L);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            cleanup();
            if (fix == null) {
                fix = bestFix();
            }
        }
        return fix != null ? toEntry(fix) : cellEntry();
    }

    private Location lastKnownFix(long maxAge) {
        LocationManager lm = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                Location location = lm.getLastKnownLocation(provider);
                if (location != null && System.currentTimeMillis() - location.getTime() <= maxAge
                        && (best == null || location.getAccuracy() < best.getAccuracy())) {
                    best = location;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                if (Logger2.loggingEnabled) {
                    Logger2.logWithThrowable("CAT_LOCATION", 5, "LocationController.lastKnownFix(): " + provider, e);
                }
            }
        }
        return best;
    }

    /** The most accurate collected fix, taken out of the list with the others. */
    private Location bestFix() {
        synchronized (fixes) {
            Location best = null;
            for (Location location : fixes) {
                if (best == null || location.getAccuracy() < best.getAccuracy()) {
                    best = location;
                }
            }
            fixes.clear();
            return best;
        }
    }

    private static LocationEntry toEntry(Location location) {
        return new LocationEntry(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()),
                location.getTime());
    }

    /** The serving cell as lac/cid with its MCC and MNC, or null when none is readable. */
    private static LocationEntry cellEntry() {
        try {
            TelephonyManager tm = (TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE);
            List<CellInfo> cells = tm.getAllCellInfo();
            if (cells == null) {
                return null;
            }
            for (CellInfo cell : cells) {
                if (!cell.isRegistered()) {
                    continue;
                }
                long now = System.currentTimeMillis();
                if (cell instanceof CellInfoGsm) {
                    CellIdentityGsm id = ((CellInfoGsm) cell).getCellIdentity();
                    return new LocationEntry(String.valueOf(id.getLac()), String.valueOf(id.getCid()),
                            id.getMccString(), id.getMncString(), now);
                } else if (cell instanceof CellInfoWcdma) {
                    CellIdentityWcdma id = ((CellInfoWcdma) cell).getCellIdentity();
                    return new LocationEntry(String.valueOf(id.getLac()), String.valueOf(id.getCid()),
                            id.getMccString(), id.getMncString(), now);
                } else if (cell instanceof CellInfoLte) {
                    CellIdentityLte id = ((CellInfoLte) cell).getCellIdentity();
                    return new LocationEntry(String.valueOf(id.getTac()), String.valueOf(id.getCi()),
                            id.getMccString(), id.getMncString(), now);
                }
            }
        } catch (SecurityException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("CAT_LOCATION", 5, "LocationController.cellEntry()", e);
            }
        }
        return null;
    }

    /**
     * Sends the best fix of the last capture (status 2). For the last point of a trace it sends
     * status 4 with the latest fix, or 1 when the trace never had one.
     */
    public void processContinuousLocations(boolean lastPoint) {
        Location fix = bestFix();
        LocationEntry entry = fix != null ? toEntry(fix) : null;
        if (entry == null && !lastPoint) {
            entry = cellEntry();
        }
        if (entry != null) {
            lastEntry = entry;
        }
        if (lastPoint) {
            // Handed over directly: the trace's receivers go away right after the last point.
            if (sendBroadcastEnable) {
                LocationSdkHelper.sendCallback(lastEntry != null ? 4 : 1, lastEntry, continuous, requestToken);
            }
        } else if (entry != null) {
            broadcast(2, entry);
        }
    }

    private void broadcast(int status, LocationEntry entry) {
        if (!sendBroadcastEnable) {
            return;
        }
        Intent intent = new Intent(ACTION_LOCATION).setPackage(context().getPackageName());
        intent.putExtra("LOCATION_STATUS", status);
        intent.putExtra("LOCATION_REQ_TOKEN", requestToken);
        intent.putExtra("LOCATION_IS_CONTINUOUS", continuous);
        intent.putExtra("LOCATION_ENTRY", entry);
        context().sendBroadcast(intent);
    }

    /** Registers the result and low-battery receivers and schedules the periodic capture. */
    public void startContinuousTrace() {
        Context context = context();
        eventReceiver = new LocationEventReceiver();
        ContextCompat.registerReceiver(context, eventReceiver, new IntentFilter(ACTION_LOCATION),
                ContextCompat.RECEIVER_NOT_EXPORTED);
        batteryReceiver = new LowBatteryReceiver();
        ContextCompat.registerReceiver(context, batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_LOW),
                ContextCompat.RECEIVER_NOT_EXPORTED);
        // WorkManager runs periodic work at most every 15 minutes, the default time delta.
        long interval = Math.max(LocationManager2.getTimeDelta(context), TimeUnit.MINUTES.toMillis(15));
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(ContinuousLocationWorker.class,
                interval, TimeUnit.MILLISECONDS).addTag(WORK_TAG).build();
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(WORK_TAG, ExistingPeriodicWorkPolicy.REPLACE, request);
    }

    /**
     * Cancels the capture and drops the receivers. A stop the console asked for
     * (setTraceStopped) reports the last point. False when no trace was started.
     */
    public boolean stopContinuousTrace() {
        if (eventReceiver == null) {
            return false;
        }
        Context context = context();
        WorkManager.getInstance(context).cancelAllWorkByTag(WORK_TAG);
        if (sleepThread != null) {
            sleepThread.interrupt();
        }
        cleanup();
        if (traceStopped) {
            processContinuousLocations(true);
        }
        context.unregisterReceiver(batteryReceiver);
        context.unregisterReceiver(eventReceiver);
        eventReceiver = null;
        batteryReceiver = null;
        return true;
    }

    /** On low battery the latest fix goes out at once, if the low-battery location is on. */
    public void monitorBatteryPercentage() {
        if (!LocationManager2.isLowBatteryLocation(context())) {
            return;
        }
        Location fix = lastKnownFix(LocationManager2.getTimeDelta(context()));
        LocationEntry entry = fix != null ? toEntry(fix) : lastEntry;
        if (entry != null) {
            LocationSdkHelper.sendCallbackForLowBattery(2, entry, requestToken);
        }
    }
}
