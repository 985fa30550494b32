package com.bratavio.platform.notifications;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import com.bratavio.mdrs.QuickSettingsActions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;

/** The buttons of the quick-settings notification. */
@RunWith(RobolectricTestRunner.class)
public class QuicksettingsNotificationClickReceiverTest {

    @Test
    public void aSecondTapOnTheTorchButtonSwitchesTheTorchOff() {
        Application app = RuntimeEnvironment.getApplication();
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ((ShadowCameraCharacteristics) Shadow.extract(characteristics)).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        CameraManager cameraManager = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameraManager).addCamera("0", characteristics);

        QuickSettingsActions.getInstance().onTorchClick();
        QuickSettingsActions.getInstance().onTorchClick();

        assertFalse(shadowOf(cameraManager).getTorchMode("0"));
    }
}
