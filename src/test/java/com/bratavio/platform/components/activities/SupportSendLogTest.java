package com.bratavio.platform.components.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;

import com.bratavio.core.BackgroundHandler;
import com.bratavio.core.EnginePathProvider;
import com.bratavio.core.Logger2;
import com.bratavio.core.logging.LogSettings;
import com.bratavio.platform.Main;
import com.bratavio.platform.R;

import java.io.File;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Support "send log": the logs go to the share chooser through the app's FileProvider; the log
 * holds what was logged once logging was turned on, also after a restart.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SupportSendLogTest {

    @After
    public void tearDown() {
        LogSettings.getInstance().setEnabled(false);
    }

    @Test
    public void sendLogOpensTheShareChooserWithTheLinesLoggedAttached() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // One primary storage volume, where a phone has the app's folder and its shared storage.
        File storage = ShadowEnvironment.addExternalDir("sdcard");
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        ShadowEnvironment.setExternalStoragePublicDirectory(storage.toPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A mail app that takes several attachments, as a phone has.
        ResolveInfo mail = new ResolveInfo();
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.packageName = "com.mail.example";
        mail.activityInfo.name = "com.mail.example.Compose";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND_MULTIPLE).setType("text/plain"), mail);

        ScrSupportHome screen = Robolectric.buildActivity(ScrSupportHome.class).setup().get();
        screen.onPrepareOptionsMenu(null);
        screen.findViewById(R.id.custom_list_item_menu).performClick();
        // A restart: Main hands the file logger the stored logging state.
        Logger2.loggingEnabled = false;
        ((Main) app).onCreate();
        Logger2.logMessage("GENERAL", 3, "a line for support");
        shadowOf(BackgroundHandler.getInstance().getLooper()).idle();
        screen.findViewById(R.id.button_cancel_vertical_menu).performClick();

        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mailChooser = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Intent send = mailChooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.mail.example", send.getPackage());
        ArrayList<Uri> attached = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertFalse(attached.isEmpty());
        boolean log = false;
        for (Uri uri : attached) {
            assertEquals(app.getPackageName() + ".provider", uri.getAuthority());
            log |= uri.getPath().endsWith("/bratavio.log");
        }
        assertTrue(log);
        // The attached copy (the provider's file, read directly: the host's JVM opens no file
        // descriptors to Robolectric).
        String lines = new String(Files.readAllBytes(
                new File(EnginePathProvider.getExternalFilesRoot(app), "bratavio.log").toPath()), StandardCharsets.UTF_8);
        assertTrue(lines, lines.contains("[GENERAL] [I] a line for support"));
    }
}
