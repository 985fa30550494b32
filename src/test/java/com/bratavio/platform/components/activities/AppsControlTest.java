package com.bratavio.platform.components.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.widget.ListView;

import com.bratavio.platform.R;
import com.bratavio.platform.ui.ListItem2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Apps Control lists the installed apps that request permissions; a tap opens that app's system page. */
@RunWith(RobolectricTestRunner.class)
public class AppsControlTest {
    private static PackageInfo app(String name, String... permissions) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.requestedPermissions = permissions.length == 0 ? null : permissions;
        return info;
    }

    @Test
    public void listsAppsWithPermissionsAndOpensTheTappedOne() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app("com.example.camera", "android.permission.CAMERA"));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app("com.example.plain"));
        ScrAppsControl screen = Robolectric.buildActivity(ScrAppsControl.class).setup().get();

        ListView list = screen.findViewById(R.id.mainlist);
        List<Object> titles = new ArrayList<>();
        int camera = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object title = ((ListItem2) list.getAdapter().getItem(i)).data[1];
            titles.add(title);
            if ("com.example.camera".equals(title)) camera = i;
        }
        assertTrue(titles.contains("com.example.camera"));
        assertFalse(titles.contains("com.example.plain"));

        list.performItemClick(null, camera, camera);
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        assertEquals("package:com.example.camera", started.getDataString());
    }
}
