package com.bratavio.platform.components.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;

import com.bratavio.core.PreferenceStore;
import com.bratavio.core.antitheft.AntiTheftConfig;
import com.bratavio.core.antitheft.BlockEvent;
import com.bratavio.core.antitheft.DeviceInfo;
import com.bratavio.platform.R;
import com.bratavio.platform.antitheft.EventLog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.List;

/** The legacy remote wipe and locate services, started as their host starts them. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LegacyRemoteCommandsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void cleanUp() {
        PreferenceStore.clearPrefs(app, "Mobsec");
        DeviceInfo.setSender(null, null);
    }

    private BlockEvent lastEventAfter(int count) throws InterruptedException {
        for (int i = 0; i < 100 && EventLog.getEvents().size() == count; i++) {
            Thread.sleep(20);
        }
        List<BlockEvent> events = EventLog.getEvents();
        return events.get(events.size() - 1);
    }

    private static void start(Class<? extends android.app.Service> service) {
        Robolectric.buildService(service, new Intent()).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void wipeDeletesTheChosenFoldersAndReportsIt() throws Exception {
        File folder = new File(app.getFilesDir(), "private");
        new File(folder, "notes").mkdirs();
        AntiTheftConfig.getInstance().addFolder(folder.getAbsolutePath());
        DeviceInfo.setSender("5550100", null);
        int count = EventLog.getEvents().size();

        start(RemoteDataWipeService.class);
        assertEquals(app.getString(R.string.msg_at_report_remote_data_wipe), lastEventAfter(count).getEvent());
        assertFalse(folder.exists());
    }

    @Test
    public void wipeWithNoFoldersChosenReportsNothingToWipe() throws Exception {
        int count = EventLog.getEvents().size();

        start(RemoteDataWipeService.class);
        assertEquals(app.getString(R.string.msg_at_report_no_data_selected_for_wipe), lastEventAfter(count).getEvent());
    }

    @Test
    public void wipeOfAFolderOnUnmountedStorageReportsAFailure() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        AntiTheftConfig.getInstance().addFolder(new File(Environment.getExternalStorageDirectory(), "DCIM").getAbsolutePath());
        int count = EventLog.getEvents().size();

        start(RemoteDataWipeService.class);
        assertEquals(app.getString(R.string.msg_at_report_remote_data_wipe_failed), lastEventAfter(count).getEvent());
    }

    @Test
    public void locateAnswersWithTheLastKnownFix() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.1);
        fix.setLongitude(11.5);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        int count = EventLog.getEvents().size();

        start(GetLocationService.class);
        assertEquals(BlockEvent.EVENT_LOCATION, lastEventAfter(count).getEvent());
    }
}
