package com.bratavio.platform.antitheft.ui.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.bratavio.mdrs.ResourceIds3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

/**
 * The intruder photo card's actions: share hands the photo to the chooser through the app's
 * FileProvider, delete removes the photo, and a photo that is gone can't be shared.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AntitheftCardEventReceiverTest {
    @Test
    public void deleteRemovesThePhotoAndSharingItThenSaysNotFound() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        File photo = new File(app.getFilesDir(), "intruder_2.jpg");
        assertTrue(photo.createNewFile());

        new AntitheftCardEventReceiver().onReceive(app, new Intent("com.bratavio.antitheftui.ACTION_INTRUDER_IMAGE_DELETE")
                .putExtra("KEY_AT_INTRUDER_IMAGE_PATH", photo.getPath()));
        assertFalse(photo.exists());

        new AntitheftCardEventReceiver().onReceive(app, new Intent("com.bratavio.antitheftui.ACTION_INTRUDER_IMAGE_SHARE")
                .putExtra("KEY_AT_INTRUDER_IMAGE_PATH", photo.getPath()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(ResourceIds3.StringIds.phone_title_not_found_image), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void shareHandsThePhotoToTheChooserThroughTheAppsProvider() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File photo = new File(app.getFilesDir(), "intruder_3.jpg");
        assertTrue(photo.createNewFile());
        // A gallery app that takes several images, as a phone has.
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.gallery.example";
        gallery.activityInfo.name = "com.gallery.example.Share";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/*"), gallery);

        new AntitheftCardEventReceiver().onReceive(app, new Intent("com.bratavio.antitheftui.ACTION_INTRUDER_IMAGE_SHARE")
                .putExtra("KEY_AT_INTRUDER_IMAGE_PATH", photo.getPath()));
        Intent send = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        ArrayList<Uri> shared = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals("content", shared.get(0).getScheme());
        assertEquals(app.getPackageName() + ".provider", shared.get(0).getAuthority());
    }
}
