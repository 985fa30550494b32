package com.bratavio.platform.data;

import android.os.Bundle;

import com.bratavio.core.ScanReport;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.Map;

/**
 * Carries a scan report to its screen: each plain value of the report as an extra under its
 * report key ("start", "end", "type", "scanned", "repaired", "threats", "skipped", "deleted",
 * "quarantined", "scan_interrupt"), numbers as ints and texts as strings.
 */
public final class ReportExtras {
	private ReportExtras() {
	}

	public static Bundle toExtras(ScanReport report) {
		Bundle extras = new Bundle();
		for (Map.Entry<String, JsonElement> field : new Gson().toJsonTree(report).getAsJsonObject().entrySet()) {
			if (!field.getValue().isJsonPrimitive()) {
				continue;
			}
			JsonPrimitive value = field.getValue().getAsJsonPrimitive();
			if (value.isNumber()) {
				extras.putInt(field.getKey(), value.getAsInt());
			} else {
				extras.putString(field.getKey(), value.getAsString());
			}
		}
		return extras;
	}
}
