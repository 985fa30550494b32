/*
 * Implements ServiceHandle with start() and stop() methods that do nothing.
 */
package com.bratavio.core;

public final class NoOpLifecycle
    implements ServiceHandle
{

    @Override
    public void start() {}

    @Override
    public void stop() {}
}
