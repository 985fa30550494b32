/*
 * Supplies a RenderConfigBundleWriter asynchronously. Each get call submits a task to the
 * executor, and that task builds a new writer around the ThrottleGate passed in.
 */
package com.bratavio.core;

public final class RenderConfigBundleWriterProvider
    implements Provider2<RenderConfigBundleWriter> {
    private final ListeningExecutor delegate;
    private final ThrottleGate source;

    public RenderConfigBundleWriterProvider(ListeningExecutor delegate, ThrottleGate source) {
        this.delegate = delegate;
        this.source = source;
    }

    @Override
    public final ListenableFuture<RenderConfigBundleWriter> get() {
        // Nothing is cached, so two get calls produce two separate writers.
        return delegate.submitCallable(() -> {
            return new RenderConfigBundleWriter(source);
        });
    }
}
