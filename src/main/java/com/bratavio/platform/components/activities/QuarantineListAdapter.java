package com.bratavio.platform.components.activities;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

/** The rows of the quarantine screens (QURANTINE_* items), drawn like the settings rows. */
final class QuarantineListAdapter extends SettingsAdapter {
	QuarantineListAdapter(Context context, View.OnClickListener listener, int layout, ArrayList items) {
		super(context, listener, layout, items);
	}
}
