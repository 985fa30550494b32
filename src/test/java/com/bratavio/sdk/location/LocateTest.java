package com.bratavio.sdk.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.bratavio.core.LocationListener2;
import com.bratavio.core.PreferenceStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Locate command: the SDK's one-shot fix, as LocationManager2 hands it to the command listener. */
@RunWith(RobolectricTestRunner.class)
public class LocateTest {
    private final List<Integer> statuses = new ArrayList<>();
    private final List<LocationEntry> entries = new ArrayList<>();
    private final CompletableFuture<Thread> savedOn = new CompletableFuture<>();
    private final LocationListener2 listener = new LocationListener2() {
        @Override
        public void onLocationSaved(int id, LocationEntry entry) {
            statuses.add(id);
            entries.add(entry);
            savedOn.complete(Thread.currentThread());
        }

        @Override
        public void onLocationSynced(int id, LocationEntry entry, String response) {
        }

        @Override
        public void onLocationError(int id, LocationEntry entry, String error) {
        }
    };

    private static LocationManager locationManager(Application app) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        return (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
    }

    @Test
    public void smsLocateAnswersWithTheFreshGpsFix() {
        Application app = RuntimeEnvironment.getApplication();
        LocationManager lm = locationManager(app);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(18.52043);
        fix.setLongitude(73.85674);
        fix.setAccuracy(5f);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);

        assertTrue(LocationManager2.initialize(app, listener));
        LocationEntry entry = LocationManager2.getSmsLocation();

        assertEquals("18.52043", entry.getLocationParam1());
        assertEquals("73.85674", entry.getLocationParam2());
        assertFalse(entry.isCellLocation());
        assertEquals(Arrays.asList(2), statuses);
        assertEquals(18.52043, entries.get(0).originalLatitude, 1e-9);
    }

    @Test
    public void pushLocateWithoutAnyFixReportsNotFound() {
        Application app = RuntimeEnvironment.getApplication();
        LocationManager lm = locationManager(app);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        PreferenceStore.putLong(app, "LocationPref", "PREF_PUSH_TIMEOUT", 600L);

        assertTrue(LocationManager2.initialize(app, listener));
        assertNull(LocationManager2.getLocation("HTTP"));
        assertEquals(Arrays.asList(1), statuses);
    }

    @Test
    public void aBroadcastFixReachesTheCallbackOffTheMainThread() throws Exception {
        // The callback looks up a cell entry's coordinates over the network, which the main thread may not do.
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(LocationManager2.initialize(app, listener));
        ContextCompat.registerReceiver(app, new LocationEventReceiver(), new IntentFilter(LocationController.ACTION_LOCATION),
                ContextCompat.RECEIVER_NOT_EXPORTED);
        app.sendBroadcast(new Intent(LocationController.ACTION_LOCATION).setPackage(app.getPackageName())
                .putExtra("LOCATION_STATUS", 2)
                .putExtra("LOCATION_ENTRY", new LocationEntry("18.52043", "73.85674", System.currentTimeMillis())));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(Looper.getMainLooper().getThread(), savedOn.get(5, TimeUnit.SECONDS));
        assertEquals(Arrays.asList(2), statuses);
    }

    @Test
    public void anEmptyTokenAnswersNothing() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(LocationManager2.initialize(app, listener));
        assertNull(LocationManager2.getLocation(""));
        assertTrue(statuses.isEmpty());
    }
}
