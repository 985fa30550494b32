/*
 * Fails a DataChannel by passing it and the given cause to ChannelHelper.cancel.
 */
package com.bratavio.core;

public final class ChannelUtils {

    public static final String DEFAULT_CLOSE_MESSAGE = "Channel was closed";

    public static final void failFuture(DataChannel<?> future, Throwable cause) {
            ChannelHelper.cancel(future, cause);
    }
}
