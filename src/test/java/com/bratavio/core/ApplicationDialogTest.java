package com.bratavio.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.bratavio.platform.mobile.ui.common.dialog.DialogModel;
import com.bratavio.platform.mobile.ui.common.dialog.TransparentDialogHelperActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The application dialog closes itself and its host after three seconds. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationDialogTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aDialogLeftBeforeItsThreeSecondsDoesNotCrashWhenTheyEnd() {
        DialogLauncher.instance.showApplicationDialog(new DialogModel(Boolean.TRUE, Boolean.FALSE, null, null, null, null, null, null, null, null, 0, null));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ApplicationDialogFragment.class.getName(), intent.getStringExtra("fragmentclass"));
        ActivityController<TransparentDialogHelperActivity> host = Robolectric.buildActivity(TransparentDialogHelperActivity.class, intent).setup();

        // The user leaves with Back before the dialog closes itself.
        host.get().finish();
        host.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }
}
