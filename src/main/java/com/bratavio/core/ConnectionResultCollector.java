/*
 * Collects one ConnectionResult and one string per ApiKey, then completes a TaskCompletionSource
 * once the expected count has arrived. If any result failed, the task fails with an
 * AvailabilityException built from all results; otherwise its result is the key-to-string map.
 */
package com.bratavio.core;
import androidx.collection.ArrayMap;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.AvailabilityException;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Set;

public final class ConnectionResultCollector {

	private ArrayMap resultMap;
	private ArrayMap messageMap;
	private int pendingCount;
	private TaskCompletionSource callback;
	private boolean hasFailure = false;

	/**
	 * Waits for one result per key; the outcome goes to callback.
	 */
	public ConnectionResultCollector(Set apiKeys, TaskCompletionSource callback) {
		this.resultMap = new ArrayMap();
		this.messageMap = new ArrayMap();
		this.pendingCount = apiKeys.size();
		this.callback = callback;
	}

	public final void onResult(ApiKey apiKey, ConnectionResult apiResult, String signInAccount){
		this.resultMap.put(apiKey, apiResult);
		this.messageMap.put(apiKey, signInAccount);
		this.pendingCount--;
		if (!apiResult.isSuccess())
			this.hasFailure = true;

		// Completion happens only when the count reaches exactly zero. A repeated key overwrites
		// its map entries but is still counted, and an empty key set starts the count at zero, so
		// onResult never brings it back to zero.
		if (this.pendingCount == 0) {
			if (this.hasFailure) {
				AvailabilityException availabilityException = new AvailabilityException(this.resultMap);
				callback.setException(availabilityException);
			} else {
				callback.setResult(this.messageMap);
			}
		}
	}
	 
	public final Set getKeys() {
		return this.resultMap.keySet();
	}
}
