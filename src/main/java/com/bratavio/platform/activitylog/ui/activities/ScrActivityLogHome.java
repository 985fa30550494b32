/*
 * Hosts one fragment named by the "fragmentclass" extra. Before handing over the
 * "fragmentarguments" bundle, it logs the report passed twice: as a "reports" JSON extra and as a
 * serialized "reports" byte array inside that bundle. If the bundle cannot be applied, the
 * intent's full extras are used as the fragment's arguments instead. Every failure is only logged.
 */
package com.bratavio.platform.activitylog.ui.activities;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.bratavio.core.Logger2;
import com.bratavio.platform.backend.SerializableInterface;
import com.bratavio.mdrs.ReportItem;
import com.bratavio.platform.activities.PhoneMenuActivity;

	public class ScrActivityLogHome extends PhoneMenuActivity {

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);

			try {
				// The fragment is built before the attached check, so when a fragment already
				// exists this instance is created but never shown.
				Fragment frg_main = Fragment.instantiate(this, getIntent()
						.getExtras().getString("fragmentclass"));
				// Only show a fragment if none is attached yet
				if (!hasContentFragment()) {
					try {

						Bundle data = getIntent().getBundleExtra(
								"fragmentarguments");
						
						if(Logger2.loggingEnabled)Logger2.logMessage("ACTIVITY_LOGS", 1, "ScrActivityLogHome Extra = "+data.getString("1"));
						
						String json = "";
						Bundle bundleGson = getIntent().getExtras();
						if (bundleGson != null) {
							json = bundleGson.getString("reports");
						}
						// Any throw in this block, such as a missing bundle, missing JSON or
						// unreadable bytes, skips setArguments(data), so the fragment is shown
						// without arguments.
						ReportItem gsonReport = new Gson().fromJson(json,
								ReportItem.class);
						
						if(Logger2.loggingEnabled)Logger2.logMessage("ACTIVITY_LOGS", 1, "ScrActivityLogHome Gson reports = "+gsonReport.getTitle());
						
						byte[] byteArray = data.getByteArray("reports");
						if (byteArray != null) {
							ReportItem serializedReport = (ReportItem) SerializableInterface
									.deserializeObj(byteArray);
							
							if(Logger2.loggingEnabled)Logger2.logMessage("ACTIVITY_LOGS", 1, "ScrActivityLogHome reports = "+ (serializedReport != null ? serializedReport.getTitle() :null));
						}

						frg_main.setArguments(data);
					} catch (Exception e) {
						
						if(Logger2.loggingEnabled)Logger2.logMessage("ACTIVITY_LOGS", 5, "ScrActivityLogHome onCreate Exception ="+e.toString());
					}
					showFragment(frg_main);
				}
				// This is the fallback for that case: the fragment gets every intent extra,
				// including the nested "fragmentarguments" bundle.
				if (frg_main.getArguments() == null)
					frg_main.setArguments(getIntent().getExtras());

			} catch (Exception e) {
				
				if(Logger2.loggingEnabled)Logger2.logMessage("DASHBOARD_UI", 5, "ScrActivityLogHome onCreate Exce = "+e.toString());
			}
		}

	}
