package com.bratavio.platform.components.views;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.lang.ref.WeakReference;

/**
 * A CameraPreview class to preview the camera images, for camera applications.
 */
public class CameraPreview extends SurfaceView implements
		SurfaceHolder.Callback {
	/**
	 * The surfaceHolder used by the CameraPreview.
	 */
	public SurfaceHolder surfaceHolder;
	/**
	 * The camera whose preview is required.
	 */
	public Camera camera;
	/**
	 * Weak reference to the Activity that uses this CameraPreview.
	 */
	public WeakReference<Activity> activity;

	private int orientation;

	/**
	 * Creates a new CameraPreview Object.
	 * 
	 * @param context
	 *            Context to be used.
	 */
	public CameraPreview(final Context context) {
		super(context);
	}

	public CameraPreview(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public CameraPreview(final Context context, final AttributeSet attrs,
			final int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Returns the display orientation set on the camera.
	 * 
	 * @return The display orientation set on the camera.
	 */
	public int getOrientation() {
		return orientation;
	}

	/**
	 * Reads the info for camera id 0, so the result fits the passed camera only when it is camera
	 * 0. The activity must be set and still alive.
	 */
	public void setCameraDisplayOrientation(final android.hardware.Camera camera) {
		android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
		android.hardware.Camera.getCameraInfo(0, info);
		int rotation = activity.get().getWindowManager().getDefaultDisplay()
				.getRotation();
		int degrees = 0;
		switch (rotation) {
		case Surface.ROTATION_0:
			degrees = 0;
			break;
		case Surface.ROTATION_90:
			degrees = 90;
			break;
		case Surface.ROTATION_180:
			degrees = 180;
			break;
		case Surface.ROTATION_270:
			degrees = 270;
			break;
		}

		// The front camera is mirrored, so its angle is inverted. For example, orientation 270 at
		// rotation 90 gives (270+90)%360 = 0, and then (360-0)%360 = 0.
		if (info.facing == android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT) {
			orientation = (info.orientation + degrees) % 360;
			orientation = (360 - orientation) % 360;
		} else {
			// Adding 360 keeps the result non-negative. For example, 90 - 270 + 360 = 180.
			orientation = (info.orientation - degrees + 360) % 360;
		}
		camera.setDisplayOrientation(orientation);
		
		Camera.Parameters parameters = camera.getParameters();
		camera.setParameters(parameters);

	}

	@Override
	public void surfaceCreated(final SurfaceHolder holder) {
		if (surfaceHolder != null)
			try {
				camera.setPreviewDisplay(surfaceHolder);
				camera.startPreview();
			} catch (Exception e) {
			}
	}

	@Override
	public void surfaceChanged(final SurfaceHolder holder, final int format,
			final int width, final int height) {
		// Uses the surfaceHolder field, not the parameter, so the field must be set before any
		// callback.
		if (surfaceHolder.getSurface() == null)
			return;

		// The preview is stopped before reorienting and restarted after it. Errors are swallowed,
		// so a preview that was never started does not abort the reorientation.
		try {
			camera.stopPreview();
		} catch (Exception e) {
		}

		setCameraDisplayOrientation(camera);

		try {
			camera.setPreviewDisplay(surfaceHolder);
			camera.startPreview();
		} catch (Exception e) {
		}
	}

	@Override
	public void surfaceDestroyed(final SurfaceHolder holder) {
	}

}
