package com.bratavio.core.antispam;

import com.bratavio.core.AppController;
import com.bratavio.platform.R;
import com.bratavio.platform.util.DateFormatHelper;

/** An SMS the filter withheld: its sender, text, time received and the reason (1 black list). */
public class BlockedSms {
	private final long id;
	private final String address;
	private final String message;
	private final long time;
	private final int reasonCode;

	public BlockedSms(long id, String address, String message, long time, int reasonCode) {
		this.id = id;
		this.address = address;
		this.message = message;
		this.time = time;
		this.reasonCode = reasonCode;
	}

	/** Why an SMS was blocked, as the blocked SMS screen shows it. */
	public static String describeReason(int reasonCode) {
		return AppController.getAppContext().getString(reasonCode == 1 ? R.string.msg_blocked_sms_black_list : R.string.msg_blocked_sms_other);
	}

	public long getId() {
		return id;
	}

	public String getAddress() {
		return address;
	}

	public String getMessage() {
		return message;
	}

	public long getTime() {
		return time;
	}

	/** The time received, as shown. */
	public String getTimestamp() {
		return DateFormatHelper.format(time, 2);
	}

	public int getReasonCode() {
		return reasonCode;
	}
}
