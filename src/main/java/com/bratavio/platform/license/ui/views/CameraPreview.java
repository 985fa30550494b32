/*
 * A SurfaceView that shows the live preview of an Android Camera handed in by the caller.
 * bindCamera registers this view as its own surface callback, picks a picture size, applies the
 * parameters and tries to start the preview at once. surfaceCreated and surfaceChanged restart the
 * preview when the surface appears or changes, and surfaceChanged first recomputes the display
 * rotation. bindCamera must run before any surface callback, since the callbacks read the camera
 * and holder fields it sets.
 */
package com.bratavio.platform.license.ui.views;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.bratavio.core.Logger2;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@SuppressWarnings("deprecation")
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback{
	
	/**
	 * Held weakly and read only by setCameraDisplayOrientation, which needs the activity still
	 * alive to query the screen rotation.
	 */
	private WeakReference<Activity> activityRef;
	private Camera camera;
	private SurfaceHolder holder;
	/**
	 * Degrees last passed to setDisplayOrientation, from 0 to 359; stays 0 until surfaceChanged
	 * runs.
	 */
	private int orientation;

	public CameraPreview(Context context, AttributeSet attrs) {
		super(context, attrs);	
	}
	
	public void bindCamera(Activity parentActivity, Camera camera){
		this.activityRef = new WeakReference<Activity>(parentActivity);
		this.camera = camera;
		this.holder = getHolder();
		holder.addCallback(this);
		
		Camera.Parameters params = this.camera.getParameters();
		List<Camera.Size> sizes = params.getSupportedPictureSizes();
		if (sizes !=null) {
			
			// widest sizes first
			Collections.sort(sizes, new Comparator<Object>() {
				
				@Override
				public int compare(Object lhs, Object rhs) {
					// rhs minus lhs orders descending: comparing lhs 640 with rhs 1280 gives 640,
					// so 640 goes after 1280.
					return ((Camera.Size)rhs).width - ((Camera.Size)lhs).width;
				}
			});
			
			for (Camera.Size size : sizes) {
				if (Logger2.loggingEnabled) Logger2.logMessage("REGISTRATION", 1, "width : " + size.width + " : " + size.height);
				if (size.width == 1280 && size.height == 768) {
					params.setPictureSize(1280, 768);
					break;
				} else if (size.width == 1024 && size.height == 768) {
					params.setPictureSize(1024, 768);
					break;
				}else if (size.width == 640 && size.height == 480) {
					params.setPictureSize(640, 480);
					break;
				}
			}
		}
		// Runs even when the list was null or nothing matched, writing back the unchanged
		// parameters.
		CameraPreview.this.camera.setParameters(params);

		
		try 
		{
			// The surface may not exist yet, so this can fail; the error is only logged and
			// surfaceCreated tries again.
			CameraPreview.this.camera.setPreviewDisplay(holder);
			this.camera.startPreview();
		}
		catch (Exception e) 
		{
			if (Logger2.loggingEnabled) Logger2.logWithThrowable("REGISTRATION", 5, "Error setting paramets", e);
		}

	}
	
	public int getOrientation() 
	{
		return this.orientation;
	}
	
	public void setCameraDisplayOrientation(Camera camera) 
	{
	     Camera.CameraInfo info = new Camera.CameraInfo();
	     // Reads the info of camera id 0, whichever camera was passed in.
	     Camera.getCameraInfo(0,info);
	     
	     int rotation = this.activityRef.get().getWindowManager().getDefaultDisplay().getRotation();
	     int degrees = 0;
	     switch (rotation) {
	         case Surface.ROTATION_0: degrees = 0; break;
	         case Surface.ROTATION_90: degrees = 90; break;
	         case Surface.ROTATION_180: degrees = 180; break;
	         case Surface.ROTATION_270: degrees = 270; break;
	     }
	
	     // Front example: sensor 270 and screen 90 give (270+90)%360 = 0, mirrored to (360-0)%360
	     // = 0. Back example: sensor 90 and screen 270 give (90-270+360)%360 = 180.
	     if ( info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ) {
	    	 this.orientation = (info.orientation + degrees) % 360;
	    	 this.orientation = (360 - this.orientation) % 360;  // compensate the mirror
	     } 
	     else {  
	    	 this.orientation = (info.orientation - degrees + 360) % 360;
	     }
	     camera.setDisplayOrientation(this.orientation);
	     
	     // Reads the parameters and writes them back unchanged.
	     Camera.Parameters params = camera.getParameters();
	     camera.setParameters(params);
	}
	 
	
	@Override
	public void surfaceCreated(SurfaceHolder holder) 
	{
		// holder is set only by bindCamera, so before binding this callback does nothing.
		if(this.holder==null)
		{
			if (Logger2.loggingEnabled) Logger2.logMessage("REGISTRATION", 1, "surfaceCreated holder null");
			return;
		}
		
		try 
		{
			this.camera.setPreviewDisplay(this.holder);
			this.camera.startPreview();
		} catch (Exception e) 
		{
			if (Logger2.loggingEnabled) Logger2.logWithThrowable("REGISTRATION", 5, "surfaceCreated error starting preview", e);
		}
		
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) 
	{
		if (this.holder.getSurface() == null){
			if (Logger2.loggingEnabled) Logger2.logMessage("REGISTRATION", 1, "surfaceChanged holder null");
			return;
		}
		
		try {
			// The preview is stopped before the orientation changes; a failure is logged and the
			// restart below is still attempted.
			this.camera.stopPreview();
		} catch (Exception e) 
		{
			if (Logger2.loggingEnabled) Logger2.logWithThrowable("REGISTRATION", 5, "surfaceChanged error stopping preview", e);
		}
		
		setCameraDisplayOrientation(this.camera);
				
		try {
			this.camera.setPreviewDisplay(this.holder);
			this.camera.startPreview();
		} catch (Exception e) 
		{
			if (Logger2.loggingEnabled) Logger2.logWithThrowable("REGISTRATION", 5, "surfaceChanged error starting preview", e);
		}
		
	}

	/**
	 * Does nothing, so the preview is not stopped and the camera not released when the surface
	 * goes away.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) 
	{
		
	}

}
