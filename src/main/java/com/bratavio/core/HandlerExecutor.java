/*
 * Executor that posts every submitted task to the given Handler, so each task runs on that
 * Handler's thread.
 */
package com.bratavio.core;

import android.os.Handler;

import java.util.concurrent.Executor;

final class HandlerExecutor implements Executor
{
	final Handler uiHandler;

	@Override
	public void execute(Runnable runnable) {
        uiHandler.post(runnable);
    }

	HandlerExecutor(TaskScheduler taskscheduler, Handler handler) {
        uiHandler = handler;
    }
}
