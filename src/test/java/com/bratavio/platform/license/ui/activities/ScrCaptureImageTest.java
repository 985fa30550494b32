package com.bratavio.platform.license.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;

import com.bratavio.platform.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;

/** The invoice camera: it needs a target path, and Done hands the captured image over to it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ScrCaptureImageTest {

    private static ScrCaptureImage start(Intent intent) {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        return Robolectric.buildActivity(ScrCaptureImage.class, intent).setup().get();
    }

    @Test
    public void withoutATargetPathTheCameraCancels() {
        ScrCaptureImage screen = start(new Intent(RuntimeEnvironment.getApplication(), ScrCaptureImage.class));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }

    @Test
    public void doneMovesTheCapturedInvoiceToTheTargetPath() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        File target = new File(app.getFilesDir(), "invoice.webp");
        try (FileOutputStream out = new FileOutputStream(new File(app.getFilesDir(), "temp_invoice.webp"))) {
            out.write(new byte[] {1, 2, 3});
        }
        ScrCaptureImage screen = start(new Intent(app, ScrCaptureImage.class)
                .putExtra("EXTRA_FILE_PATH", target.getPath()));
        assertFalse(screen.isFinishing());
        screen.findViewById(R.id.btnDone).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(target.exists());
        assertTrue(screen.isFinishing());
    }
}
