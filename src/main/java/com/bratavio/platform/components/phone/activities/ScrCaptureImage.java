/*
 * Lets the user photograph an image and save it to a path passed in the launching intent. onCreate
 * reads that path and wires the buttons. onResume opens the camera, picks a picture size and
 * starts the preview, and onPause releases the camera again, so it is held only between those two
 * calls. Capture starts autofocus through the stored callback. Review mode then offers two
 * buttons: retry returns to capture, and done moves a temp file named temp_invoice.webp from the
 * app files directory to the target path. Back deletes that temp file and reports a cancelled
 * result.
 */
package com.bratavio.platform.components.phone.activities;

import com.bratavio.platform.activities.PhoneActivity;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.bratavio.mobsec.logging.Logger;
import com.bratavio.platform.R;
import com.bratavio.platform.components.views.CameraPreview;
import com.bratavio.platform.components.views.PictureSizeComparator;
import com.bratavio.platform.ui.Toast;
import com.bratavio.platform.utils.ScratchFile;
import com.bratavio.platform.utils.StringUtils;
import com.bratavio.platform.utils.TempInvoiceFile;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

public class ScrCaptureImage extends PhoneActivity implements View.OnClickListener {


    private Button captureButton;
    private ImageButton doneButton;
    private ImageButton retryButton;
    CameraPreview cameraPreview;
    private Camera camera;
    private View buttonBar;
    /**
     * Destination path read from the "EXTRA_FILE_PATH" extra; the done button renames the temp
     * file onto this path.
     */
    private String filePath = null;

    Camera.PictureCallback pictureCallback = new PictureTakenCallback(this);

    /**
     * Both callbacks are built with this activity; the capture button passes the focus callback to
     * autoFocus.
     */
    Camera.AutoFocusCallback autoFocusCallback = new FocusCallback(this);


    // Switches the screen to review mode for callers outside this class.
    static void access$1500(ScrCaptureImage image) {
        image.setReviewMode(true);
    }

    /**
     * Review mode shows the button bar with retry and hides capture; capture mode reverses this.
     * The capture listener is detached in review mode so a tap there cannot start another focus
     * cycle, and it is reattached on return to capture mode.
     */
    private void setReviewMode(boolean isReviewMode) {
        if (isReviewMode) {
            buttonBar.setVisibility(View.VISIBLE);
            retryButton.setVisibility(View.VISIBLE);
            captureButton.setVisibility(View.GONE);
            captureButton.setOnClickListener(null);
        } else {
            buttonBar.setVisibility(View.GONE);
            retryButton.setVisibility(View.GONE);
            captureButton.setVisibility(View.VISIBLE);
            captureButton.setOnClickListener(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.phone_activity_camera);
        filePath = getIntent().getStringExtra("EXTRA_FILE_PATH");
        // With a null or empty path there is nowhere to save, so the result is set to cancelled
        // and the activity is asked to finish.
        if (StringUtils.isEmpty(filePath) ) {
            Logger.log("REGISTRATION", 4, "File path is missing");
            setResult(Activity.RESULT_CANCELED);
            this.finish();
        }
        Logger.log("REGISTRATION", 1, "ScrCaptureImage : setContent");
        cameraPreview = (CameraPreview) this.findViewById(R.id.cameraPreview);

        captureButton = ((Button) this.findViewById(R.id.btnCapture));

        doneButton = (ImageButton) this.findViewById(R.id.btnDone);
        retryButton = (ImageButton) this.findViewById(R.id.btnRetry);
        buttonBar = findViewById(R.id.btnBar);
        captureButton.setOnClickListener(this);

        retryButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);

    }

    /* (non-Javadoc)
     * @see android.app.Activity#onResume()
     */
    @Override
    protected void onResume() {
        super.onResume();
        Logger.log("REGISTRATION", 1, "ScrCaptureImage : onResume");
        try {
            // The camera is opened on every resume because onPause releases it; if opening throws,
            // a toast is shown, the result is cancelled and the method returns before any preview
            // setup.
            this.camera = Camera.open();
        } catch (Exception exception) {
            Logger.log("REGISTRATION", 4, "Failed to open camera", exception);
            Toast.show(R.string.phone_err_msg_open_camera, 1000);
            setResult(Activity.RESULT_CANCELED);
            this.finish();
            return;
        }
        Logger.log("REGISTRATION", 1, "ScrCaptureImage : before init");
        // The preview view is given this activity through a weak reference, the opened camera and
        // its own surface holder, and it registers itself for surface callbacks.
        cameraPreview.activityReference = new WeakReference<>(this);
        cameraPreview.camera = camera;
        cameraPreview.surfaceHolder = cameraPreview.getHolder();
        cameraPreview.surfaceHolder.addCallback(cameraPreview);
        Camera.Parameters parameters = cameraPreview.camera.getParameters();
        List<Camera.Size> supportedPictureSizes = parameters.getSupportedPictureSizes();
        if (supportedPictureSizes != null) {
            // The first supported size out of 1280x768, 1024x768 and 640x480 in sorted order is used
            Collections.sort(supportedPictureSizes, new PictureSizeComparator(cameraPreview));
            // If none of the three sizes is in the list, the loop ends without setting a size and
            // the camera keeps its current one. For example, a sorted list with 1024x768 ahead of
            // 640x480 and no 1280x768 yields 1024x768.
            for (Camera.Size size : supportedPictureSizes) {
                Logger.log("REGISTRATION", 1, "width : " + size.width + " : " + size.height);
                if (size.width == 1280 && size.height == 768) {
                    parameters.setPictureSize(1280, 768);
                    break;
                }
                if (size.width == 1024 && size.height == 768) {
                    parameters.setPictureSize(1024, 768);
                    break;
                }
                if (size.width == 640 && size.height == 480) {
                    parameters.setPictureSize(640, 480);
                    break;
                }
            }
        }
        // The parameters are written back even when no size list was returned, so in that case the
        // values read above go back unchanged.
        cameraPreview.camera.setParameters(parameters);
        try {
            cameraPreview.camera.setPreviewDisplay(cameraPreview.surfaceHolder);
            cameraPreview.camera.startPreview();
        } catch (Exception exception) {
            // failures while starting the preview are ignored
        }
        Logger.log("REGISTRATION", 1, "ScrCaptureImage : after init");
        // Orientation and capture mode are still set when starting the preview failed above.
        cameraPreview.setCameraDisplayOrientation(camera);
        Logger.log("REGISTRATION", 1, "ScrCaptureImage : after setCameraDisplayOrientation");
        setReviewMode(false);
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onPause()
     */
    @Override
    protected void onPause() {
        super.onPause();

        // The null check skips this when onResume failed to open the camera; clearing the field
        // keeps a repeated onPause from releasing the camera twice.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCapture:
                try {
                    // The listener is cleared only after autoFocus is accepted, so if the call
                    // throws, capture stays tappable for another try.
                    this.camera.autoFocus(this.autoFocusCallback);
                    this.captureButton.setOnClickListener(null);
                } catch (Exception exception) {
                    Logger.log("REGISTRATION", 1, "auto focus failed : ", exception);
                }
                break;

            case R.id.btnRetry:
                Logger.log("REGISTRATION", 1, "Retrying ");
                // The preview is restarted before the capture controls are shown again.
                camera.startPreview();
                setReviewMode(false);
                break;

            case R.id.btnDone:
                Logger.log("REGISTRATION", 1, "Done clicked");
                try {
                    // Done yields RESULT_OK only when renaming temp_invoice.webp from the files
                    // directory onto filePath succeeds. A failed rename or any exception yields
                    // cancelled, and the activity finishes in every case.
                    TempInvoiceFile file = new TempInvoiceFile(getFilesDir()+ File.separator,"temp_invoice.webp");
                    Logger.log("REGISTRATION", 1, "temp location : " + file.file.getParent());
                    Logger.log("REGISTRATION", 1, "save to location : " + filePath);
                    if (file.file.renameTo(new File(filePath))) {
                        Logger.log("REGISTRATION", 1, "Move success");
                        setResult(Activity.RESULT_OK);
                    } else {
                        Logger.log("REGISTRATION", 1, "Move failed");
                        setResult(Activity.RESULT_CANCELED);
                    }
                } catch (Exception exception) {
                    Logger.log("REGISTRATION", 5, "Error saving file ", exception);
                    setResult(Activity.RESULT_CANCELED);
                }
                ScrCaptureImage.this.finish();
                break;
        }

    }

    @Override
    public void onBackPressed() {
        Logger.log("REGISTRATION", 1, "Deleting temp file");
        try {
            // This is the same temp file that done moves. If delete leaves it in place, its input
            // and output streams are closed and nulled, and its file reference is dropped.
            ScratchFile scratchFile = new ScratchFile(getFilesDir()+ File.separator,"temp_invoice.webp");
            if (scratchFile.file != null && scratchFile.file.exists()) {
                scratchFile.file.delete();
                // If the file is still there, release its streams
                if (scratchFile.file != null && scratchFile.file.exists()) {
                    try {
                        if (scratchFile.inputStream != null) {
                            scratchFile.inputStream.close();
                            scratchFile.inputStream = null;
                        }
                    } catch (IOException exception) {
                        Logger.log("QH_FILE", 5, Log.getStackTraceString(exception));
                        Logger.log("GENERAL", 5, " ", exception);
                    } finally {
                        scratchFile.inputStream = null;
                    }
                    try {
                        if (scratchFile.outputStream != null) {
                            scratchFile.outputStream.close();
                            scratchFile.outputStream = null;
                        }
                    } catch (IOException exception) {
                        Logger.log("QH_FILE", 5, Log.getStackTraceString(exception));
                        Logger.log("GENERAL", 5, " ", exception);
                    } finally {
                        scratchFile.outputStream = null;
                    }
                    scratchFile.file = null;
                }
            }
        } catch (Exception  exception) {
            Logger.log("REGISTRATION", 5, "Delete failed ", exception);
        }
        // The result is set before super.onBackPressed finishes the activity, so back always
        // reports cancelled, even when deletion failed.
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }

};
