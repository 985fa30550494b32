package com.bratavio.platform.components.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.bratavio.core.PackageChangeEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Uninstalling a threat app from the threat list: the system uninstaller, then the removal event. */
@RunWith(RobolectricTestRunner.class)
public class ScrUninstallerTest {
    private static ActivityController<ScrUninstaller> start(String packageName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScrUninstaller.class);
        intent.setData(Uri.parse(packageName));
        return Robolectric.buildActivity(ScrUninstaller.class, intent).setup();
    }

    @Test
    public void aPackageThatIsGoneFinishesAtOnce() {
        ScrUninstaller screen = start("com.example.absent").get();
        assertTrue(screen.isFinishing());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void anInstalledPackageOpensTheUninstallerAndFinishesOnItsRemoval() {
        String self = RuntimeEnvironment.getApplication().getPackageName();
        ScrUninstaller screen = start(self).get();
        assertFalse(screen.isFinishing());
        Intent delete = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:" + self, delete.getDataString());

        // Another app's removal is not this one.
        assertEquals(3, screen.onEvent(25, new PackageChangeEvent("com.example.other")));
        assertFalse(screen.isFinishing());
        assertEquals(2, screen.onEvent(25, new PackageChangeEvent(self)));
        assertTrue(screen.isFinishing());
    }
}
