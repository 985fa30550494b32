/*
 * A Callable that finds a method on its TaskContext by name and parameter signature, lets a
 * subclass invoke it, and reports the elapsed time to the context's timing reporter. call
 * delegates to invokeTimed, which returns null in every case, including when the method is not
 * found or invocation throws an access or target exception.
 */
package com.bratavio.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

public abstract class MethodInvokeTask implements Callable {
    protected final TaskContext target;
    protected final String methodName;
    protected final String paramSignature;
    /**
     * Set by invokeTimed before invokeTarget runs, so a subclass can read it there.
     */
    protected Method method;
    protected final com.google.android.gms.internal.ads.d0 reporter;
    protected final int metricId;
    protected final int eventType;
    protected final String taskName;
    
    public MethodInvokeTask(final TaskContext target, final String methodName, final String paramSignature, final com.google.android.gms.internal.ads.d0 reporter, final int metricId, final int eventType) {
        // Holds the simple name of the concrete subclass, not of this abstract class.
        this.taskName = this.getClass().getSimpleName();
        this.target = target;
        this.methodName = methodName;
        this.paramSignature = paramSignature;
        this.reporter = reporter;
        this.metricId = metricId;
        this.eventType = eventType;
    }
    
    protected abstract void invokeTarget() throws IllegalAccessException, InvocationTargetException;
    
    public Void invokeTimed() {
        try {
            // Timing starts before the lookup, so the reported time includes findMethod as well as
            // the call itself.
            final long nanoTime = System.nanoTime();
            this.method = this.target.findMethod(this.methodName, this.paramSignature);
            if (this.method == null) {
                // When no method is found, nothing is invoked and nothing is reported.
                return null;
            }
            this.invokeTarget();
            final TimingReporter reporter = this.target.getTimingReporter();
            // Reporting is skipped when the reporter is null or metricId is Integer.MIN_VALUE;
            // otherwise, a 2500000 ns run is reported as 2500.
            if (reporter != null && this.metricId != Integer.MIN_VALUE) {
                // elapsed time in microseconds
                reporter.reportError(this.eventType, this.metricId, (System.nanoTime() - nanoTime) / 1000L, null, null);
            }
        }
        catch (IllegalAccessException | InvocationTargetException ex) {}
        return null;
    }
    
    @Override
    public Object call() {
        return this.invokeTimed();
    }
}
