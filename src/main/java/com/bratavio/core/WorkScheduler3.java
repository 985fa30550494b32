/*
 * Single-method contract that starts work for a context, a UUID and a WorkConfig, and returns a
 * ListenableTask that carries no result value.
 */
package com.bratavio.core;

import android.content.Context;

import java.util.UUID;

public interface WorkScheduler3 {
    ListenableTask<Void> startWork(Context context, UUID uuid, WorkConfig workConfig);
}
