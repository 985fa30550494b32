/*
 * JSON model for a broadcast's live details, holding a viewer count, a chat id and actual and
 * scheduled start and end times, read and written through JsonBase.
 */
package com.bratavio.core;

import com.google.api.client.util.DateTime;

import java.math.BigInteger;

public final class LiveBroadcastDetails extends JsonBase {

	/**
	 * JsonString makes this big integer travel as a JSON string rather than a JSON number.
	 */
	@com.google.api.client.json.JsonString
	@FieldName
	private BigInteger concurrentViewers;

	@FieldName
	private String activeLiveChatId;

	@FieldName
	private DateTime actualEndTime;

	@FieldName
	private DateTime actualStartTime;

	@FieldName
	private DateTime scheduledEndTime;

	@FieldName
	private DateTime scheduledStartTime;

	@Override
	public LiveBroadcastDetails set(String fieldName, Object value) {
		return (LiveBroadcastDetails) super.set(fieldName, value);
	}

	@Override
	public LiveBroadcastDetails clone() {
		return (LiveBroadcastDetails) super.clone();
	}

}
