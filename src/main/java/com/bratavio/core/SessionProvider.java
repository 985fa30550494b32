/*
 * Supplies the SessionInfo from TimeSource.getInstance(), checking it with
 * Preconditions2.checkNotNullProvides before returning it.
 */
package com.bratavio.core;

public final class SessionProvider implements InstanceFactory {
    private final SessionModule module;

    public SessionProvider(SessionModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        SessionInfo info = TimeSource.getInstance();
        Preconditions2.checkNotNullProvides(info);
        return info;
    }
}
