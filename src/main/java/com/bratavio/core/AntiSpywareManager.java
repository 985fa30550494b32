package com.bratavio.core;

import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

/**
 * The antispyware's watch of the camera and the microphone. The camera's availability callback
 * reports the foreground app as starting (camera taken) or stopping (camera free again) camera
 * use; AudioRecordingMonitor reports recordings the same way. Both go to the SensorType listener.
 */
public final class AntiSpywareManager {
    private final Context context;
    private final SensorType listener;
    private final CameraManager cameraManager;
    private final AudioManager audioManager;
    private final AudioRecordingMonitor audioMonitor;
    private final CameraManager.AvailabilityCallback cameraCallback = new CameraManager.AvailabilityCallback() {
        @Override
        public void onCameraUnavailable(String cameraId) {
            report(SensorType.START_ACTION);
        }

        @Override
        public void onCameraAvailable(String cameraId) {
            report(SensorType.STOP_ACTION);
        }
    };

    public AntiSpywareManager(Context context, SensorType listener) {
        this.context = context;
        this.listener = listener;
        this.cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.audioMonitor = new AudioRecordingMonitor(context, listener);
        Handler handler = new Handler(Looper.getMainLooper());
        try {
            cameraManager.registerAvailabilityCallback(cameraCallback, handler);
            audioManager.registerAudioRecordingCallback(audioMonitor, handler);
        } catch (RuntimeException e) {
            listener.onSpywareInitError(1);
        }
    }

    private void report(int action) {
        String app = ForegroundAppTracker.lookup.resolveAppName(false, context);
        listener.onSpywareDetected(app, System.currentTimeMillis(), SensorType.CAMERA_SENSOR, false, action);
    }

    public void unregisterCallbacks() {
        try {
            cameraManager.unregisterAvailabilityCallback(cameraCallback);
            audioManager.unregisterAudioRecordingCallback(audioMonitor);
        } catch (RuntimeException e) {
            listener.onSpywareUnRegisterError(1);
        }
    }
}
