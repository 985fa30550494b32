package com.bratavio.platform.components.activities;

import android.content.Context;

/** Every blocked time of a caller, for the expanded details of ScrCbBlockedCall. */
final class BlockedCallsListAdapter extends BlockedDetailsAdapter {
	BlockedCallsListAdapter(Context context, ScrCbBlockedCall screen, String timeLabel, String[] times) {
		super(context, screen, timeLabel);
		addAll(times);
	}
}
