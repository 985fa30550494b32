/*
 * Packages a ServiceBridge and a Factory into a Runnable that, when run, passes both to
 * ServiceConnector.access$2800, so that call can be deferred and handed to any code that accepts a
 * Runnable.
 */
package com.bratavio.core;

final class DelegatingRunnable implements Runnable {
    private final ServiceBridge target;
    private final Factory callback;

    private DelegatingRunnable(ServiceBridge target, Factory callback) {
        this.target = target;
        this.callback = callback;
    }

    public static Runnable create(ServiceBridge target, Factory callback) {
        return new DelegatingRunnable(target, callback);
    }

    @Override
    public void run() {
        ServiceConnector.access$2800(this.target, this.callback);
    }
}
