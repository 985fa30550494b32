/*
 * Forwards progress and tick callbacks to a SignalLogger, replacing each timestamp argument with
 * the milliseconds elapsed since it: 1000 at clock 5000 logs 4000.
 */
package com.bratavio.core;

final class SignalTransferListener implements TransferListener {
	final SignalLogger logger;

	@Override
	public final void onProgress(int progress, long startTime, String message) {
		this.logger.logProgress(progress, System.currentTimeMillis() - startTime,
				message);
	}

	@Override
	public final void onTick(int signalStrength, long timeSinceStart) {
		this.logger.logTick(signalStrength,
				System.currentTimeMillis() - timeSinceStart);
	}

	SignalTransferListener(SignalLogger logger) {

		this.logger = logger;

	}

}
