package com.bratavio.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;

import com.bratavio.platform.intruder.services.QHForegroundService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A wrong device unlock, as the device admin receiver hears it, starts the intruder capture service. */
@RunWith(RobolectricTestRunner.class)
public class IntruderCaptureTest {
    @After
    public void switchOff() {
        IntruderPreferences.getInstance().setIntruderEnabled(false);
    }

    @Test
    public void theSummaryShowsNoLastDateOnceEveryPhotoIsDeleted() {
        Application app = RuntimeEnvironment.getApplication();
        IntruderGalleryUtil.queryIntruderImages(app, SupervisionFacade.getDeviceSuffix(), AppConstants6.APP_NAME_FOR_PARENT_FOLDER, 1);
        IntruderDatabase.getInstance(app).insertIntruder(SupervisionFacade.getDeviceSuffix(), System.currentTimeMillis(), "", 100, "", 0, 0);
        IntruderRepository intruders = IntruderPreferences.getInstance();
        for (IntruderAttemptItem item : intruders.getIntruderSummary().getIntruders()) {
            intruders.deleteIntruder(item);
        }
        assertEquals("", intruders.getIntruderSummary().getDate());
    }

    @Test
    public void aWrongUnlockStartsTheCaptureOnlyWhileIntruderDetectionIsOn() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearStartedServices();
        Intent failed = new Intent("android.app.action.ACTION_PASSWORD_FAILED");
        new AdminController().onPasswordFailed(app, failed);
        assertNull(shadowOf(app).getNextStartedService());

        IntruderPreferences.getInstance().setIntruderEnabled(true);
        new AdminController().onPasswordFailed(app, failed);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(QHForegroundService.class.getName(), started.getComponent().getClassName());

        // The service goes to the foreground with the alert; the photo itself needs a device camera.
        QHForegroundService service = Robolectric.buildService(QHForegroundService.class, started).create().startCommand(0, 1).get();
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertEquals(app.getString(StringResources.lbl_intruder_detection_alert),
                String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
    }
}
