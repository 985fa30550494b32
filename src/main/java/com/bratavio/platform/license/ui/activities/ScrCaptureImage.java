/*
 * Captures one photo with the legacy Camera API, saves it rotated and compressed to a fixed temp
 * file in app storage, and on Done moves that file to the path given in EXTRA_FILE_PATH. The
 * camera is opened in onResume and released in onPause. Capture starts autofocus, the focus
 * callback takes the picture, and the picture callback starts SaveImageTask and switches to review
 * mode. In review mode, Retry restarts the preview and Done renames the temp file, setting
 * RESULT_OK only if the rename succeeds. Back or a failed save deletes the temp file.
 */
package com.bratavio.platform.license.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import com.bratavio.mdrs.ProgressDialogFragment;
import com.bratavio.mdrs.R;
import com.bratavio.core.Logger2;
import com.bratavio.core.StringUtils;
import com.bratavio.lib.io.QhFile;
import com.bratavio.lib.io.QhFileException;
import com.bratavio.platform.activities.PhoneActivity;
import com.bratavio.platform.license.ui.views.CameraPreview;
import com.bratavio.platform.utils.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ScrCaptureImage extends PhoneActivity implements View.OnClickListener {

	/**
	 * Non-null only between a successful open in onResume and the release in onPause.
	 */
	private Camera camera;

	private CameraPreview cameraPreview;

	private Button captureButton;

	private ImageButton doneButton;

	private ImageButton retryButton;

	private View buttonBar;

	/**
	 * Destination for the accepted image; onCreate cancels the activity when it is null or empty.
	 */
	private String filePath;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.phone_activity_camera);
		filePath = getIntent().getStringExtra("EXTRA_FILE_PATH");
		// finish() does not return from onCreate, so bindViews still runs when the path is
		// missing.
		if (StringUtils.isNullOrEmpty(filePath)) {
			if (Logger2.loggingEnabled)
				Logger2.logMessage("REGISTRATION", Log.INFO, "File path is missing");
			setResult(Activity.RESULT_CANCELED);
			finish();
		}

		bindViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			// Opening here pairs with the release in onPause. If opening throws, a toast is shown
			// and the activity ends cancelled before any binding.
			camera = Camera.open();
		} catch (Exception exp) {
			if (Logger2.loggingEnabled)
				Logger2.logWithThrowable("REGISTRATION", Log.INFO, "Failed to open camera", exp);
			ToastUtils.showToastById(R.string.phone_err_msg_open_camera, Toast.LENGTH_SHORT);
			setResult(Activity.RESULT_CANCELED);
			finish();
			return;
		}

		if (Logger2.loggingEnabled)
			Logger2.logMessage("REGISTRATION", 1, "ScrCaptureImage : before init");

		// The preview is rebound on every resume because onPause nulls the previous camera object.
		cameraPreview.bindCamera(this, camera);
		if (Logger2.loggingEnabled)
			Logger2.logMessage("REGISTRATION", 1, "ScrCaptureImage : after init");

		cameraPreview.setCameraDisplayOrientation(camera);
		if (Logger2.loggingEnabled)
			Logger2.logMessage("REGISTRATION", 1,
					"ScrCaptureImage : after setCameraDisplayOrientation");

		// Every resume starts in capture mode, even if a photo was under review before the pause.
		setReviewMode(false);
	}

	/**
	 * Review mode shows the button bar and Retry and hides Capture; capture mode does the reverse.
	 * Capture's listener is removed in review mode, so a tap cannot start another shot.
	 */
	private void setReviewMode(final boolean reviewMode) {
		if (reviewMode) {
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

	private void bindViews() {
		cameraPreview = (CameraPreview) findViewById(R.id.cameraPreview);
		captureButton = (Button) findViewById(R.id.btnCapture);
		doneButton = (ImageButton) findViewById(R.id.btnDone);
		retryButton = (ImageButton) findViewById(R.id.btnRetry);
		buttonBar = findViewById(R.id.btnBar);

		// All three buttons share this activity as their listener, and onClick dispatches on the
		// view id.
		captureButton.setOnClickListener(this);
		retryButton.setOnClickListener(this);
		doneButton.setOnClickListener(this);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(final View clickedView) {
		int viewId = clickedView.getId();
		if (viewId == R.id.btnCapture) {
			try {
				// The Capture listener is dropped once autofocus is requested, so a second tap
				// cannot queue another picture; setReviewMode(false) restores it. If autoFocus
				// throws, the listener is kept and the user can tap again.
				camera.autoFocus(autoFocusCallback);
				captureButton.setOnClickListener(null);
			} catch (Exception e) {
				if (Logger2.loggingEnabled)
					Logger2.logWithThrowable("REGISTRATION", 1, "auto focus failed : ", e);
			}
		} else if (viewId == R.id.btnRetry) {
			if (Logger2.loggingEnabled)
				Logger2.logMessage("REGISTRATION", 1, "Retrying ");
			camera.startPreview();
			setReviewMode(false);

		} else if (viewId == R.id.btnDone) {
			try {
				// Moves the temp file written by SaveImageTask. File.renameTo reports failure by
				// returning false, which gives RESULT_CANCELED.
				QhFile invoice = new QhFile(getFilesDir() + File.separator, "temp_invoice.webp");
				if (Logger2.loggingEnabled)
					Logger2.logMessage("REGISTRATION", 1,
							"temp-save location : " + invoice.getPath() + ":" + filePath);
				if (invoice.getFile().renameTo(new File(filePath)))
					setResult(Activity.RESULT_OK);
				else
					setResult(Activity.RESULT_CANCELED);
			} catch (Exception e) {
				if (Logger2.loggingEnabled)
					Logger2.logWithThrowable("REGISTRATION", Log.WARN, "Error saving file ", e);
				setResult(Activity.RESULT_CANCELED);
			}
			finish();

		}
	}

	Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {

		@Override
		public void onAutoFocus(final boolean success, final Camera focusedCamera) {
			try {
				// The picture is taken whether or not focus succeeded. Only the JPEG callback is
				// supplied, so pictureCallback receives compressed image data.
				focusedCamera.takePicture(null, null, pictureCallback);
			} catch (Exception e) {
				// A failed takePicture ends the activity with the INVOICE_CAPTURE_FAIL extra,
				// which the back-press cancel does not set.
				Intent intent = new Intent();
				intent.putExtra("INVOICE_CAPTURE_FAIL", true);
				ScrCaptureImage.this.setResult(Activity.RESULT_CANCELED, intent);
				finish();
			}

		}
	};

	private void deleteTempFile() {
		// Same fixed path that SaveImageTask writes; a delete failure is only logged.
		QhFile bin = new QhFile(getFilesDir() + QhFile.PATH_SEPARATOR + "temp_invoice.webp");
		try {
			bin.delete(this);
		} catch (QhFileException fe) {
			if (Logger2.loggingEnabled)
				Logger2.logWithThrowable("REGISTRATION", 1, "Delete failed ", fe);
		}
	}

	@Override
	public void onBackPressed() {
		deleteTempFile();
		setResult(Activity.RESULT_CANCELED);
		super.onBackPressed();
	}

	private Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {

		@Override
		public void onPictureTaken(final byte[] data, final Camera camera) {
			// The orientation is read from the preview at capture time, and the task rotates the
			// bitmap by that many degrees. The preview stays stopped until Retry or a failed save
			// restarts it.
			new SaveImageTask(data, cameraPreview.getOrientation()).execute();
			if (camera != null)
				camera.stopPreview();
			setReviewMode(true);

		}

	};

	@Override
	protected void onPause() {
		super.onPause();
		if (camera != null) {
			camera.stopPreview();
			camera.release(); // release the camera for other applications
			camera = null;
		}

	}

	/**
	 * Decodes, rotates, compresses and writes the picture off the UI thread while a non-cancelable
	 * progress dialog is shown. saveFailed is set in doInBackground and read afterwards in
	 * onPostExecute on the UI thread.
	 */
	private class SaveImageTask extends AsyncTask<Void, Void, Void> {
		byte[] imageData;

		private ProgressDialogFragment progressDialog;

		int orientation;

		boolean saveFailed;

		public SaveImageTask(final byte[] data, final int rotation) {
			this.imageData = data;
			this.orientation = rotation;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			try {
				Bundle args = new Bundle();
				args.putInt("MESSAGE",
						R.string.msg_processing_image);
				progressDialog = new ProgressDialogFragment(R.style.QhTheme_Dialog_NoTitle);
				progressDialog.setCancelable(false);
				progressDialog.setArguments(args);

				showDialogFragment(progressDialog);
			} catch (Exception e) {
				if (Logger2.loggingEnabled)
					Logger2.logWithThrowable("REGISTRATION", Log.WARN, "ScrCaptureImage : onPreExecute",
							e);

			}
		}

		@Override
		protected Void doInBackground(final Void... params) {

			if (Logger2.loggingEnabled)
				Logger2.logMessage("REGISTRATION", 1, "processing image");

			String filename = getFilesDir() + File.separator + "temp_invoice.webp";

			// createBitmap with the rotation matrix produces a new bitmap; at orientation 90, a
			// 4000x3000 capture becomes 3000x4000.
			Bitmap bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
			Matrix matrix = new Matrix();
			matrix.postRotate(orientation);
			Bitmap realImage = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
					matrix, true);

			ByteArrayOutputStream out = new ByteArrayOutputStream();
			// Uses WEBP at quality 80 on API 14 and above and JPEG at quality 50 below that.
			// Either way the file keeps the .webp name.
			if (Build.VERSION.SDK_INT >= 14) {
				realImage.compress(Bitmap.CompressFormat.WEBP, 80, out);
			} else {
				realImage.compress(Bitmap.CompressFormat.JPEG, 50, out);
			}
			byte[] reducedSizeByteArray = out.toByteArray();

			// Only file errors set saveFailed. The stream is closed in finally even if the write
			// throws.
			try {
				FileOutputStream fos = new FileOutputStream(filename);
				try {
					if (reducedSizeByteArray != null) {
						fos.write(reducedSizeByteArray);
					}
				} finally {
					fos.close();
				}

			} catch (FileNotFoundException e) {
				saveFailed = true;
				if (Logger2.loggingEnabled)
					Logger2.logWithThrowable("REGISTRATION", Log.WARN, "Error in saving picture.", e);
			} catch (IOException e) {
				saveFailed = true;
				if (Logger2.loggingEnabled)
					Logger2.logWithThrowable("REGISTRATION", Log.WARN, "Error in saving picture. IO.",
							e);
			}
			return null;
		}

		@Override
		protected void onPostExecute(final Void result) {
			dismissProgress(result);
			// On failure, the temp file is removed and the screen returns to capture mode with a
			// running preview. On success, it stays in review mode awaiting Done or Retry.
			if (saveFailed) {
				deleteTempFile();
				if (camera != null)
					camera.startPreview();
				setReviewMode(false);
			}
		}

		/**
		 * The dialog is dismissed only if it is visible, using dismissAllowingStateLoss so the
		 * dismissal does not throw when the activity has already saved its state.
		 */
		protected void dismissProgress(final Void result) {
			super.onPostExecute(result);
			if (Logger2.loggingEnabled)
				Logger2.logMessage("REGISTRATION", 1, "image processing complete");
			if (progressDialog != null && progressDialog.isVisible()) {
				progressDialog.dismissAllowingStateLoss();
				progressDialog = null;
			}
		}
	}

}
