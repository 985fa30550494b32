/*
 * Runs as a BaseTaskRunnable whose unbind step disconnects the context from the service held by a
 * ServiceBinder, then resets that binder's bound flag, service and connection through its static
 * accessors.
 */
package com.bratavio.core;

// Task that tears the bound service connection down.
final class ServiceUnbindTask extends BaseTaskRunnable {
    final ServiceBinder binder;

    ServiceUnbindTask(ServiceBinder serviceBinder) {
        super();
        this.binder = serviceBinder;
    }

    @Override
    public final void unbind() {
        if (ServiceBinder.getConnection(this.binder) != null) {
            ServiceBinder.getLogger(this.binder).info("Unbind from service.");
            ServiceBinder.getContext(this.binder).unbindService(ServiceBinder.getServiceConnection(this.binder));
            ServiceBinder.setBound(this.binder, false);
            ServiceBinder.setService(this.binder, null);
            ServiceBinder.setConnection(this.binder, null);
        }
        // Runs even when no connection was present, so pending work is cleared either way.
        ServiceBinder.clearPending(this.binder);
    }
}
