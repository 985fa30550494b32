/*
 * Background task that builds a CSI request from the scheduler's context and endpoint, then
 * submits it on the scheduler's connection while holding the scheduler's lock.
 */
package com.bratavio.core;

final class ReporterConfigTask extends BackgroundTask {
    final Scheduler outer;

    ReporterConfigTask(Scheduler outer) {
        super();
        this.outer = outer;
    }

    @Override
	public final void execute() {
        CsiRequest csiRequest = new CsiRequest(outer.context, outer.config.endpoint);
        synchronized (outer.lock) {
            try {
                SdkRuntime.ensureInitialized();
                CsiRequestValidator.submitCsi(outer.csiConnection, csiRequest);
            } catch (IllegalArgumentException iae) {
                ClientLog.warn("Cannot config CSI reporter.", iae);
            }
        }
    }
}
