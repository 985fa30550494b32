package com.bratavio.platform.components.activities;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bratavio.core.LicenseManager;
import com.bratavio.core.device.DeviceState;
import com.bratavio.core.device.ServiceStatus;
import com.bratavio.core.engine.UpdateManager;
import com.bratavio.core.UpdateResult;
import com.bratavio.platform.R;
import com.bratavio.platform.utils.DeviceOrientation;
import com.bratavio.platform.license.LicenseChecker;
import com.bratavio.platform.ui.UiHelper;
import com.bratavio.platform.ui.ViewStyler;

import java.util.Timer;

/**
 * Runs an update and shows its progress and outcome. updateState picks what showState draws.
 */
public class ScrUpdate extends Activity implements View.OnClickListener {
	Timer progressTimer;
	private Button tryAgainButton;
	private TextView toVersionText;
	private TextView fromVersionText;
	private TextView versionText;
	private LinearLayout bottomButtonLayout;
	private TextView plainTextTwo;
	private ImageView statusImage;
	private TextView statusText;
	private LinearLayout plainLayoutTwo;
	private LinearLayout plainLayout; // update_plain_sublayout
	private LinearLayout completedLayout;
	private TextView plainText;
	ProgressBar progressBar;
	private LinearLayout resultLayout; // update_failed_completed_layout
	private LinearLayout updatingLayout;
	private String failureMessage;
	UpdateState updateState = UpdateState.updating;
	int retries = 0;
	private boolean recreating = false;
	UpdateManager updateManager;
	int lastRequestCode = -1;
	/**
	 * Static, so the value is shared by every instance for the life of the process.
	 */
	static boolean isRegistered;
	private int themeIndex;

	/**
	 * Re-inflates the layout and hides every section, then shows only those for updateState. Every
	 * view field is therefore looked up again on each call.
	 */
	final void showState() {
		setContentView(R.layout.update_home);
		updatingLayout = (LinearLayout) findViewById(R.id.updating_layout);
		resultLayout = (LinearLayout) findViewById(R.id.update_failed_completed_layout);
		completedLayout = (LinearLayout) findViewById(R.id.update_completed_sublayout);
		plainLayout = (LinearLayout) findViewById(R.id.update_plain_sublayout);
		plainLayoutTwo = (LinearLayout) findViewById(R.id.update_plain_sublayout_two);
		bottomButtonLayout = (LinearLayout) findViewById(R.id.bottom_button_layout);
		setTitle(getString(R.string.lbl_update));
		DeviceOrientation.getOrientation();
		updatingLayout.setVisibility(View.GONE);
		completedLayout.setVisibility(View.GONE);
		resultLayout.setVisibility(View.GONE);
		plainLayout.setVisibility(View.GONE);
		plainLayoutTwo.setVisibility(View.GONE);
		bottomButtonLayout.setVisibility(View.GONE);
		switch (updateState) {
		case updating: {
			/*
			 * start the update if it is allowed
			 */
			// a missing or expired registration blocks the update unless allowed
			LicenseManager.getInstance().refresh();
			// Blocked when not activated, or when activated but expired. The licence is refreshed
			// before each check. isRegistered lets a blocked device update anyway.
			boolean blocked = !DeviceState.isActivated();
			if (!blocked) {
				LicenseManager.getInstance().refresh();
				blocked = DeviceState.isExpired();
			}
			if (blocked && !isRegistered) {
				updateState = UpdateState.update_failed_unregistered;
				// The recursive call draws the new state, and the break then ends this pass.
				showState();
				break;
			}

			int error = LicenseChecker.check();
			if (error != 0) {
				updateState = UpdateState.update_failed_no_network;
				showState();
				this.failureMessage = UiHelper.getErrorMessage(error);
				break;
			}
			// show updating layout
			updatingLayout.setVisibility(View.VISIBLE);
			plainLayout.setVisibility(View.VISIBLE);

			progressBar = (ProgressBar) findViewById(R.id.update_progressbar);
			plainText = (TextView) findViewById(R.id.update_plain_text);
			plainText.setText(getString(R.string.lbl_please_wait));
			// After a configuration change, the update is already running. The layout is rebuilt
			// without resetting progress or starting a second worker, and the flag is cleared so
			// later calls behave normally.
			if (recreating) {
				recreating = false;
				break;
			}
			progressBar.setProgress(0);
			// A non-null timer means the worker has already started, so at most one worker and one
			// timer run per instance. Progress ticks every 100 ms after a 100 ms delay.
			if (progressTimer == null) { // start the update thread
				new Thread(new UpdateRunnable(this)).start();
				progressTimer = new Timer();
				progressTimer.scheduleAtFixedRate(new ProgressTask(this, (byte) 0), 100, 100);
			}
			break;
		}
		case update_successful: // result with version information
		{
			// Without a result, every section stays hidden from the reset above.
			UpdateResult ur = updateManager.getResult();
			if (ur != null) {
				resultLayout.setVisibility(View.VISIBLE);
				completedLayout.setVisibility(View.VISIBLE);
				statusImage = (ImageView) findViewById(R.id.update_failed_completed_image);
				if (this.themeIndex == 0){
					statusImage.setBackgroundResource(R.drawable.ic_ui_complete);
				}else{
					statusImage.setBackgroundResource(R.drawable.ic_ui_complete_l);
				}	
				statusText = (TextView) findViewById(R.id.update_failed_completed_text);
				statusText.setText(getString(R.string.title_update_successful));
				versionText = (TextView) findViewById(R.id.update_version_text);
				
				versionText.setText(getString(R.string.lbl_report_product_version_key) 
						+ " " +ur.getProductVersion());
				fromVersionText = (TextView) findViewById(R.id.update_version_from_version);
				fromVersionText.setText(ur.getFromVersion());
				toVersionText = (TextView) findViewById(R.id.update_version_to_version);
				toVersionText.setText(ur.getToVersion());
			}
			break;
		}
		case update_failed: // result with version information and error
							// message
		{
			UpdateResult ur = updateManager.getResult();
			resultLayout.setVisibility(View.VISIBLE);
			plainLayoutTwo.setVisibility(View.VISIBLE);
			// For update_failed, "try again" appears only while the service is available. For no
			// network it always appears.
			if (ServiceStatus.getInstance().isAvailable()) {
				bottomButtonLayout.setVisibility(View.VISIBLE);
			}
			statusImage = (ImageView) findViewById(R.id.update_failed_completed_image);
			if (this.themeIndex == 0){
				statusImage
					.setBackgroundResource(R.drawable.ic_ui_interrupted);
			}else{
				statusImage
					.setBackgroundResource(R.drawable.ic_ui_interrupted_l);
			}	
			statusText = (TextView) findViewById(R.id.update_failed_completed_text);
			statusText.setText(getString(R.string.title_update_failed));
			plainTextTwo = (TextView) findViewById(R.id.update_plain_text_two);
			String text = ur.getMessage();
			
			plainTextTwo.setText(text);
			tryAgainButton = (Button) findViewById(R.id.button_try_again);
			ViewStyler.style(tryAgainButton);
			tryAgainButton.setText(getString(R.string.lbl_try_again));
			tryAgainButton.setOnClickListener(this);
			break;
		}
		case Up_to_date: // result with message
		{
			UpdateResult ur = updateManager.getResult();
			resultLayout.setVisibility(View.VISIBLE);
			plainLayoutTwo.setVisibility(View.VISIBLE);
			statusImage = (ImageView) findViewById(R.id.update_failed_completed_image);
			if (this.themeIndex == 0){
				statusImage.setBackgroundResource(R.drawable.ic_ui_complete);
			}else{
				statusImage.setBackgroundResource(R.drawable.ic_ui_complete_l);
			}	
			statusText = (TextView) findViewById(R.id.update_failed_completed_text);
			statusText.setText(getString(R.string.STR_UP_TO_DATE));
			plainTextTwo = (TextView) findViewById(R.id.update_plain_text_two);
			String item = ur.getMessage();
			plainTextTwo.setText(item);	
			break;
		}
		case update_failed_no_network: // result with error message
		{
			resultLayout.setVisibility(View.VISIBLE);
			plainLayoutTwo.setVisibility(View.VISIBLE);
			bottomButtonLayout.setVisibility(View.VISIBLE);
			statusImage = (ImageView) findViewById(R.id.update_failed_completed_image);
			if (this.themeIndex == 0){
				statusImage
					.setBackgroundResource(R.drawable.ic_ui_interrupted);
			}else{
				statusImage
					.setBackgroundResource(R.drawable.ic_ui_interrupted_l);
			}	
			statusText = (TextView) findViewById(R.id.update_failed_completed_text);
			statusText.setText(getString(R.string.title_update_failed));
			plainTextTwo = (TextView) findViewById(R.id.update_plain_text_two);
			plainTextTwo.setText(failureMessage);
			tryAgainButton = (Button) findViewById(R.id.button_try_again);
			ViewStyler.style(tryAgainButton);
			tryAgainButton.setText(getString(R.string.lbl_try_again));
			tryAgainButton.setOnClickListener(this);
			break;
		}
		case update_failed_unregistered: // result with error message
			resultLayout.setVisibility(View.VISIBLE);
			plainLayoutTwo.setVisibility(View.VISIBLE);
			statusImage = (ImageView) findViewById(R.id.update_failed_completed_image);
			if (this.themeIndex == 0){
				statusImage.setBackgroundResource(R.drawable.ic_ui_interrupted);
			}else{
				statusImage.setBackgroundResource(R.drawable.ic_ui_interrupted_l);
			}	
			statusText = (TextView) findViewById(R.id.update_failed_completed_text);
			statusText.setText(getString(R.string.title_update_failed));
			plainTextTwo = (TextView) findViewById(R.id.update_plain_text_two);

			// The message follows the same checks as the block in the updating case. If neither
			// holds, the text is left unset.
			LicenseManager.getInstance().refresh();
			if (!DeviceState.isActivated())
				plainTextTwo.setText(getString(R.string.lbl_update_unregistered));
			else {
				LicenseManager.getInstance().refresh();
				if (DeviceState.isExpired())
					plainTextTwo.setText(getString(R.string.lbl_update_experied));
			}
			break;
		}

	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK ){
			switch (updateState) {
			// Back is consumed for as long as the update runs.
			case updating: // don't allow back key while update is go on
				return true;
			default:
				return super.onKeyDown(keyCode, event);
			}
		}else{
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_try_again: // try the update again
			// Retry acts only in the two failure states. It resets the manager and draws updating,
			// which starts a new worker only when progressTimer is null.
			switch (updateState) {
			case update_failed_no_network:
			case update_failed:
				updateManager.reset();
				updateState = UpdateState.updating;
				showState();
				break;
			}
			break;
		}
	}

	/**
	 * Called by the system when the device configuration changes while your
	 * activity is running. Note that this will only be called if you have
	 * selected configurations you would like to handle with the
	 * {@link android.R.attr#configChanges} attribute in your manifest. If any
	 * configuration change occurs that is not selected to be handled by your
	 * activity, the onCreate(Bundle) method will be called instead, passing it
	 * a Bundle containing the activity's previous state.
	 * 
	 * @param newConfig
	 *            The new device configuration.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Set before showState so the running update is not restarted.
		recreating = true;
		this.showState();
	}

	/**
	 * Called when the activity is first created. This is where you should do
	 * all of your normal static set up: create views, bind data to lists, and
	 * so on. This method is passed a Bundle object containing the activity's
	 * previous state, if that state was captured. Always followed by onStart().
	 * 
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		updateManager = UpdateManager.getInstance();
		// reset events
		updateManager.reset();
		showState();
	}

	/**
	 * Called when the activity will start interacting with the user. At this
	 * point your activity is at the top of the activity stack, with user input
	 * going to it.
	 * <p/>
	 * Always followed by onPause().
	 * 
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// showState also runs from onCreate. On this second pass the progressTimer check keeps
		// another update from starting.
		showState();
	}

}
