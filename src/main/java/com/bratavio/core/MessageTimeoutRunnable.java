/*
 * Timeout task for a pending JS request. Once run, it takes the lock on the owner's connection,
 * and if the connection is in neither state -1 nor state 1, it closes the connection, hands an
 * ExecutionFactory task for the stored request to the io executor and logs a warning.
 */
package com.bratavio.core;

final class MessageTimeoutRunnable implements Runnable {
    final JsEngineHolder owner;
    final ConnectionState connection;
    final JsValue request;

    MessageTimeoutRunnable(JsEngineHolder jsEngineHolder, ConnectionState connectionState, JsValue jsValue) {
        this.owner = jsEngineHolder;
        this.connection = connectionState;
        this.request = jsValue;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Locking the owner's connection keeps the state checks and close from interleaving with
        // other code that synchronizes on that same object.
        synchronized (this.owner.connection) {
            // Still waiting for the loaded message after the timeout: close and reject the request.
            if (this.connection.getState() != -1) {
                if (this.connection.getState() != 1) {
                    this.connection.close();
                    ExecutorModule.io.execute(ExecutionFactory.create(this.request));
                    Logger4.warn("Could not receive loaded message in a timely manner. Rejecting.");
                }
            }
        }
    }
}
