package com.bratavio.platform.model;

import android.os.Bundle;

import com.bratavio.core.antispam.BlockedSms;

/** A blocked SMS as intent extras, for the screens it is handed between. */
public final class SmsBundleConverter {
	private SmsBundleConverter() {
	}

	public static Bundle toBundle(BlockedSms sms) {
		Bundle bundle = new Bundle();
		bundle.putLong("id", sms.getId());
		bundle.putString("address", sms.getAddress());
		bundle.putString("message", sms.getMessage());
		bundle.putLong("time", sms.getTime());
		bundle.putInt("reason", sms.getReasonCode());
		return bundle;
	}

	public static BlockedSms fromBundle(Bundle bundle) {
		return new BlockedSms(bundle.getLong("id"), bundle.getString("address"), bundle.getString("message"),
				bundle.getLong("time"), bundle.getInt("reason"));
	}
}
