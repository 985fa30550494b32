package com.bratavio.platform.components.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bratavio.platform.R;

import java.util.ArrayList;

/**
 * One scan's report, from the extras ReportExtras gives: when it ran, whether it completed, what
 * it scanned and found, and what was done with the threats.
 */
public class ScrDetailedScanReport extends Activity {

	private String acted(Bundle report, String key, int actionId) {
		int count = report.getInt(key);
		return String.format(getString(R.string.lbl_threats_acted), count,
				getResources().getQuantityString(R.plurals.threat, count), getString(actionId));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle report = getIntent().getExtras();
		switch (report.getInt("type")) {
		case 1:
			setTitle(R.string.title_quick_scan);
			break;
		case 2:
			setTitle(R.string.title_full_scan);
			break;
		case 3:
			setTitle(R.string.title_scan_memory_card);
			break;
		default:
			break;
		}
		int scanned = report.getInt("scanned");
		int threats = report.getInt("threats");
		ArrayList<String> rows = new ArrayList<String>();
		rows.add(getString(R.string.lbl_date) + report.getString("start") + " - " + report.getString("end"));
		rows.add(getString(report.getInt("scan_interrupt") != 0 ? R.string.lbl_scanning_interrupted
				: R.string.lbl_scanning_completed));
		rows.add(String.format(getString(R.string.lbl_files_scanned), scanned,
				getResources().getQuantityString(R.plurals.file, scanned)));
		rows.add(String.format(getString(R.string.lbl_threats_found), threats,
				getResources().getQuantityString(R.plurals.threat, threats)));
		rows.add(acted(report, "repaired", R.string.lbl_repaired));
		rows.add(acted(report, "deleted", R.string.lbl_deleted));
		rows.add(acted(report, "quarantined", R.string.lbl_quarantined));
		rows.add(acted(report, "skipped", R.string.lbl_skiped));
		ListView list = new ListView(this);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
		setContentView(list);
	}
}
