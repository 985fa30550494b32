/*
 * Holds a ServiceTarget and a Factory so that run() later hands both to
 * ServiceTaskManager.access$2900. The private constructor makes create the only way to build one
 * from outside the class.
 */
package com.bratavio.core;

final class ServiceTaskRunnable implements Runnable {
    private final ServiceTarget target;
    private final Factory argument;

    private ServiceTaskRunnable(ServiceTarget serviceTarget, Factory factory) {
        this.target = serviceTarget;
        this.argument = factory;
    }

    public static Runnable create(ServiceTarget serviceTarget, Factory factory) {
        return new ServiceTaskRunnable(serviceTarget, factory);
    }

    @Override
    public void run() {
        ServiceTaskManager.access$2900(this.target, this.argument);
    }
}
