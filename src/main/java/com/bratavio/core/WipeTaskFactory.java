/*
 * Factory whose get() returns a new AnalyticsClient on every call, with the shared factory kept in
 * WipeTaskFactoryHolder.
 */
package com.bratavio.core;

public final class WipeTaskFactory implements Factory {
    @Override
    public final Object get() {
        return new AnalyticsClient();
    }

    public static WipeTaskFactory getInstance() {
        return WipeTaskFactoryHolder.instance;
    }
}
