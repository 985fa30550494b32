/*
 * Groups sync parameters into one value; the constructor copies each argument straight into a
 * public final field of the same meaning.
 */
package com.bratavio.core;

public final class SyncConfig {
	public final int retryCount;
	public final int pageSize;
	public final long startTime;
	public final long endTime;
	public final long timeoutMillis;
	public final Session2 policy;
	public final int maxAttempts;
	public final PayloadResult[] entries;
	public final int flags;
	/**
	 * The array fields keep the caller's arrays rather than copies, so their contents can still be
	 * changed from outside.
	 */
	public final long[] ids;
	public final long[] offsets;

	public SyncConfig(int retryCount, int pageSize, long startTime, long endTime, long timeoutMillis,
			Session2 policy, int maxAttempts, PayloadResult[] entries, int flags,
			long[] ids, long[] offsets) {
		this.retryCount = retryCount;
		this.pageSize = pageSize;
		this.startTime = startTime;
		this.endTime = endTime;
		this.timeoutMillis = timeoutMillis;
		this.policy = policy;
		this.maxAttempts = maxAttempts;
		this.entries = entries;
		this.flags = flags;
		this.ids = ids;
		this.offsets = offsets;
	}
}
