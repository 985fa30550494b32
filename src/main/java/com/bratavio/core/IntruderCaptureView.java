package com.bratavio.core;

import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.FileOutputStream;

/**
 * Camera view of the intruder overlay: opens the front camera on its surface, takes one picture,
 * saves it as folder/time.JPG, records it in the intruder gallery, reports the result through the
 * overlay's broadcast and the capture callback, and then closes the overlay.
 */
class IntruderCaptureView extends SurfaceView implements SurfaceHolder.Callback, Camera.PictureCallback {
    private final IntruderActivity2 activity;
    private final String folder;
    private final String appName;
    private final int storageType;
    private final String category;
    private final AppInfo2 appInfo;
    private final CaptureCallback captureCallback;
    private Camera camera;

    IntruderCaptureView(IntruderActivity2 activity, String folder, String appName, int storageType, String category,
            AppInfo2 appInfo, CaptureCallback captureCallback) {
        super(activity);
        this.activity = activity;
        this.folder = folder;
        this.appName = appName;
        this.storageType = storageType;
        this.category = category;
        this.appInfo = appInfo;
        this.captureCallback = captureCallback;
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open(findFrontCamera());
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            camera.takePicture(null, null, this);
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("INTRUDER_VIEW", 5, "IntruderCaptureView: camera failed ", e);
            }
            finish(null, 1);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    @Override
    public void onPictureTaken(byte[] data, Camera cam) {
        releaseCamera();
        long time = System.currentTimeMillis();
        String path = folder + NewsFile.PATH_SEPARATOR + time + ".JPG";
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(data);
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("INTRUDER_VIEW", 5, "IntruderCaptureView: save failed ", e);
            }
            finish(null, 1);
            return;
        }
        Location location = lastKnownLocation();
        IntruderDatabase.getInstance(IntruderGalleryUtil.getAppContext()).insertIntruder(category, time,
                appInfo != null ? AppInfo2.appName : appName, storageType, appInfo != null ? AppInfo2.packageName : null,
                location != null ? location.getLatitude() : 0.0, location != null ? location.getLongitude() : 0.0);
        finish(path, 0);
    }

    private void finish(String path, int error) {
        activity.imagePath = path;
        activity.errorCode = error;
        activity.broadcastResult();
        if (captureCallback != null) {
            captureCallback.onCaptureFinished();
        }
        activity.scheduleDestroy();
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    /** The first front-facing camera, or camera 0 when there is none. */
    private static int findFrontCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return i;
            }
        }
        return 0;
    }

    /** The newest fix any provider has, or null without one or without the location permission. */
    private Location lastKnownLocation() {
        try {
            LocationManager manager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
            Location best = null;
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            return best;
        } catch (SecurityException e) {
            return null;
        }
    }
}
