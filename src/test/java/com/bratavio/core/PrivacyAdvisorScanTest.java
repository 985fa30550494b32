package com.bratavio.core;

import com.bratavio.platform.mobile.ui.onboarding.SplashScreenActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The privacy advisor module (20), started as the service manager starts it, rates the installed apps. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PrivacyAdvisorScanTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void install(String packageName, String... permissions) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.enabled = true;
        info.requestedPermissions = permissions;
        info.requestedPermissionsFlags = new int[permissions.length];
        java.util.Arrays.fill(info.requestedPermissionsFlags, PackageInfo.REQUESTED_PERMISSION_GRANTED);
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** The launcher's first start registers the service modules (Main leaves a first load to it). */
    @Before
    public void firstStart() {
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
    }

    @Test
    public void moduleStartListsTheInstalledAppsByRisk() throws Exception {
        install("com.example.spy", "android.permission.INTERNET", "android.permission.DISABLE_KEYGUARD",
                "android.permission.CALL_PHONE");
        install("com.example.notes");
        ServiceHandle module = AppController.getInstance().getDataManager().getEntry(20);
        ((ServiceLifecycle) module).onInitialize();
        module.start();

        Map<String, Integer> risk = new HashMap<>();
        for (int i = 0; i < 100 && risk.size() < 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            List<AppPermissionInfo> items = BlockSdk.getItems(0, 50);
            risk.clear();
            for (AppPermissionInfo item : items) {
                if (item.getKey().startsWith("com.example.")) risk.put(item.getKey(), item.getPosition());
            }
        }
        assertEquals(2, risk.size());
        assertEquals(3, (int) risk.get("com.example.spy"));
        assertTrue(risk.get("com.example.notes") < 3);
    }
}
