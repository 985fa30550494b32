package com.bratavio.platform.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.bratavio.platform.Main;
import com.bratavio.platform.R;
import com.bratavio.platform.components.services.RingController;

/**
 * The Function of this Activity is to start the ringing process in a thread.
 */
public class DlgRingAlert extends Activity implements View.OnClickListener, Runnable {
	private boolean stopped = false;

	private synchronized void stopRinging() {
		stopped = true;
		RingController ringController = RingController.getInstance();
		ringController.stopRinging();
		finish();
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.btnStop) {
			stopRinging();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dlg_ring_alert);

		Button btnStop = (Button) findViewById(R.id.btnStop);
		ViewStyler.styleButton(btnStop);
	}

	@Override
	protected void onStart() {
		super.onStart();
		(new Thread(this)).start();
	}

	@Override
	public void run() {
		RingController rc = RingController.getInstance();

		Context ctx = Main.appContext;
		RingController.startRinging();

		try {
			Thread.sleep(2000);
		} catch (InterruptedException ex) {
		}

		if (!stopped) {
			stopRinging();
		}
	}
}
