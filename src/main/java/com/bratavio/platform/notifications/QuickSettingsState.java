package com.bratavio.platform.notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.widget.RemoteViews;

import com.bratavio.core.AppController;
import com.bratavio.core.Logger2;
import com.bratavio.core.StringIds4;

/**
 * The quick-settings notification as its buttons see it: the posted notification and its remote
 * views (null while none is up), the brightness level the brightness button is at, the last
 * mobile-data state shown, and the torch with the state it was last switched to here.
 */
public final class QuickSettingsState {
    private static QuickSettingsState instance;

    public final Context context;
    public Notification notification;
    public RemoteViews remoteViews;
    public int brightnessLevel = BrightnessLevel.LOW;
    boolean mobileDataOn;
    boolean torchOn;

    private QuickSettingsState(Context context) {
        this.context = context;
    }

    public static synchronized QuickSettingsState getInstance() {
        if (instance == null) {
            instance = new QuickSettingsState(AppController.getAppContext());
        }
        return instance;
    }

    public static void updateRemoteViews(RemoteViews views) {
        getInstance().remoteViews = views;
    }

    public static void updateNotification(Context context, RemoteViews views) {
        Notification current = getInstance().notification;
        if (current != null) {
            current.contentView = views;
        }
    }

    /** The level is kept in brightnessLevel; the first commit names no views that show it. */
    public void updateBrightnessViews() {
    }

    public void setMobileDataIcon(boolean enabled) {
        mobileDataOn = enabled;
    }

    public void showNotification() {
        if (notification != null) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.notify(context.getResources().getInteger(StringIds4.quicksettings_notification), notification);
        }
    }

    /** Switches the flash of the first camera that has one. */
    public void setTorchEnabled(boolean enabled) {
        CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            for (String cameraId : cameraManager.getCameraIdList()) {
                Boolean hasFlash = cameraManager.getCameraCharacteristics(cameraId)
                        .get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                if (Boolean.TRUE.equals(hasFlash)) {
                    cameraManager.setTorchMode(cameraId, enabled);
                    torchOn = enabled;
                    return;
                }
            }
        } catch (CameraAccessException | IllegalArgumentException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("QUICKSETTINGS_NOTIFICATION", 5, "Failed to switch torch: " + e);
            }
        }
    }
}
