/*
 * Wraps another n64 and forwards every overridden method to it. setDelegate swaps the target at
 * run time and returns this for chaining.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public class DelegatingTimeout extends n64 {

    private n64 delegate;

    public DelegatingTimeout(n64 delegate) {
        super();
        // A null delegate throws here, so the wrapper never holds null after construction.
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    public final DelegatingTimeout setDelegate(n64 delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
        return this;
    }

    @Override
    public n64 jjliiiijiijjjjiil(long timeout, TimeUnit unit) {
        Intrinsics.checkNotNullParameter(unit, "unit");
        // unit is checked for null before forwarding, so a null unit fails in the wrapper rather
        // than in the delegate.
        return this.delegate.jjliiiijiijjjjiil(timeout, unit);
    }

    @Override
    public boolean iiiliijjjiiijljij() {
        return this.delegate.iiiliijjjiiijljij();
    }

    @Override
    public long iillliljiijijljji() {
        return this.delegate.iillliljiijijljji();
    }

    @Override
    public void ijiijjliiiliijiil() throws InterruptedIOException {
        // Any InterruptedIOException from the delegate passes through unchanged.
        this.delegate.ijiijjliiiliijiil();
    }

    public final n64 getDelegate() {
        return this.delegate;
    }

    @Override
    public n64 ijijijljiijijliil() {
        return this.delegate.ijijijljiijijliil();
    }

    @Override
    public n64 jiijijliillliliil() {
        return this.delegate.jiijijliillliliil();
    }

    /**
     * deadline is forwarded as given, with no check or conversion.
     */
    @Override
    public n64 jjiiijliillliliil(long deadline) {
        return this.delegate.jjiiijliillliliil(deadline);
    }
}
