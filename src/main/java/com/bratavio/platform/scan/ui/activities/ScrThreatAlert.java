/*
 * Hosts a threat-result fragment named by the intent's "fragmentclass" extra and, as an
 * ActivityHost, listens for controller events between onCreate and onDestroy. A saved
 * FRAGMENT_SHOWN flag records whether the fragment was already placed, so a recreated activity
 * reloads it only after one second, and loading is skipped while the content view holds a
 * ScanResultDialogFragment. Back press clears the flag, pops the back stack and finishes.
 */
package com.bratavio.platform.scan.ui.activities;

import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bratavio.mdrs.ActivityHost;
import com.bratavio.core.Logger2;
import com.bratavio.core.ScanResultDialogFragment;
import com.bratavio.core.StatusResult2;
import com.bratavio.core.AppController;
import com.bratavio.platform.activities.PhoneActivity;

public class ScrThreatAlert extends PhoneActivity implements ActivityHost {

	private FragmentManager fragmentManager;

	private Fragment currentFragment;

	private boolean fragmentShown = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AppController appCtx = AppController.getInstance();
		// Paired with unregisterListener in onDestroy using the same arguments, so eventNotify is
		// only reached while the activity exists.
		appCtx.registerListener(10, this, 0);

		Bundle bundle = getIntent().getExtras();

		if (bundle == null) {
			bundle = new Bundle();
		}
		// bundle for fragment view//
		final Bundle fragmentbundle = bundle.getBundle("fragmentarguments");

		currentFragment = null;
		// True only after a recreation whose saved state carried the flag; a fresh launch always
		// loads at once.
		fragmentShown = savedInstanceState != null && savedInstanceState.getBoolean("FRAGMENT_SHOWN", false);
		fragmentManager = getSupportFragmentManager();
		if (!fragmentShown) {
			loadFragment(fragmentbundle);
		} else {
			Handler h = new Handler(getMainLooper());
			h.postDelayed(new Runnable() {
				@Override
				public void run() {
					loadFragment(fragmentbundle);
				}
			}, 1000);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putBoolean("FRAGMENT_SHOWN", fragmentShown);
		super.onSaveInstanceState(outState);
	}

	private void loadFragment(Bundle bundle) {
		try {
			Bundle extras = getIntent().getExtras();
			String className = extras.getString("fragmentclass");

			currentFragment = fragmentManager.findFragmentById(android.R.id.content);
			// Keeps an existing ScanResultDialogFragment in the content view, such as one the
			// fragment manager restored after recreation, instead of placing a second fragment
			// over it.
			if (currentFragment == null || !(currentFragment instanceof ScanResultDialogFragment)) {
				currentFragment = Fragment.instantiate(this, className, bundle);

				setContentFragment(currentFragment);
				fragmentShown = true;
			}
		} catch (Exception e) {
			if (Logger2.loggingEnabled)
				Logger2.logMessage("DASHBOARD_UI", 5, String.valueOf(e.getCause()));
		}
	}

	@Override
	protected void onDestroy() {
		AppController appCtx = AppController.getInstance();
		appCtx.unregisterListener(10, this, 0);
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		try {
			fragmentShown = false;
			if (fragmentManager == null) {
				fragmentManager = getSupportFragmentManager();
				currentFragment.onDestroy();
			}
			fragmentManager.popBackStack();
			super.onBackPressed();
			finish();
		} catch (Exception e) {
			if (Logger2.loggingEnabled)
				Logger2.logMessage("GENERAL", 5, "Exception in ScrThreatAlert -> onBackPressed : " + e.getMessage());
		}
	}

	@Override
	public int eventNotify(int type, Object eventObj) {
		int retVal;
		// Returns 1 only for event type 56 carrying a StatusResult2 whose code is 7; any other
		// type, payload or code gives 2, e.g. type 56 with code 3 yields 2.
		if (type == 56 && eventObj != null && eventObj instanceof StatusResult2) {
			StatusResult2 uiEvent = (StatusResult2) eventObj;
			switch (uiEvent.getCode()) {
			case 7:
				retVal = 1;
				break;
			default:
				retVal = 2;
			}
		} else {
			retVal = 2;
		}

		return retVal;
	}
}
