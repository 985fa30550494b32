package com.bratavio.platform.intruder.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.bratavio.core.IntruderAttemptItem;
import com.bratavio.core.IntruderPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.util.List;

/** The capture after a wrong unlock: the front camera (Robolectric's) takes a photo that is kept and listed. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class IntruderPhotoTest {
    private static SurfaceView find(View view) {
        if (view instanceof SurfaceView) {
            return (SurfaceView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SurfaceView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theCaptureServiceKeepsAPhotoThatTheIntruderListShows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);

        Robolectric.buildService(QHForegroundService.class).create().startCommand(0, 1);
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        SurfaceView camera = null;
        for (int i = 0; i < 100 && camera == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            for (View window : windows.getViews()) {
                camera = camera != null ? camera : find(window);
            }
        }
        assertNotNull(camera);
        ShadowSurfaceView surface = Shadow.extract(camera);
        for (SurfaceHolder.Callback callback : surface.getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(camera.getHolder());
        }

        List<IntruderAttemptItem> listed = IntruderPreferences.getInstance().getIntruderSummary().getIntruders();
        assertEquals(1, listed.size());
        assertTrue(new File(listed.get(0).getImg()).exists());
        // The result goes out under the action the anti-theft overlays and IntruderImageReceiver hear.
        boolean heard = false;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            heard |= "com.bratavio.antitheftui.ACTION_INTRUDER_IMAGE".equals(sent.getAction()) && sent.getIntExtra("error", -1) == 0;
        }
        assertTrue(heard);
    }
}
