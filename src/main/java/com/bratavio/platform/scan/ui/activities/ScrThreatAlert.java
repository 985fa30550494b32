package com.bratavio.platform.scan.ui.activities;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.bratavio.mdrs.ActivityHost;
import com.bratavio.core.Logger2;
import com.bratavio.mdrs.ResourceIds2;
import com.bratavio.mdrs.ThreatAlertFragment;
import com.bratavio.core.AppController;
import com.bratavio.platform.activities.PhoneActivity;
import com.bratavio.platform.ui.UiEvent;

public class ScrThreatAlert extends PhoneActivity implements ActivityHost {

	private FragmentManager fragmentManager;

	private Fragment currentFragment;

	private boolean fragmentShown = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AppController appCtx = AppController.getInstance();
		appCtx.registerListener(10, this, 0);

		Bundle bundle = getIntent().getExtras();

		if (bundle == null) {
			bundle = new Bundle();
		}
		// bundle for fragment view//
		final Bundle fragmentbundle = bundle.getBundle("fragmentarguments");

		currentFragment = null;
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

			currentFragment = fragmentManager.findFragmentById(ResourceIds2.Ids.flContentFrame);
			if (currentFragment == null || !(currentFragment instanceof ThreatAlertFragment)) {
				currentFragment = Fragment.instantiate(this, className, bundle);

				showFragment(currentFragment);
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
	public int handleEvent(int type, Object eventObj) {
		int retVal;
		if (type == 56 && eventObj != null && eventObj instanceof UiEvent) {
			UiEvent uiEvent = (UiEvent) eventObj;
			switch (uiEvent.getType()) {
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
