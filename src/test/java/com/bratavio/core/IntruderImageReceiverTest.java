package com.bratavio.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The intruder photo actions of the anti-theft UI: delete removes the photo file. */
@RunWith(RobolectricTestRunner.class)
public class IntruderImageReceiverTest {
    @Test
    public void deleteActionRemovesThePhoto() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A device grants the storage permissions at set-up; Robolectric grants none.
        org.robolectric.Shadows.shadowOf(app).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        File photo = new File(app.getFilesDir(), "intruder_1.jpg");
        assertTrue(photo.createNewFile());
        Intent intent = new Intent("com.bratavio.antitheftui.ACTION_INTRUDER_IMAGE_DELETE")
                .putExtra("KEY_AT_INTRUDER_IMAGE_PATH", photo.getPath());
        new IntruderImageReceiver().onReceive(app, intent);
        assertFalse(photo.exists());
    }
}
