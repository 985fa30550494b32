/*
 * Hands each URL to the ReportSender as a task on the supplied Executor, so dispatch returns
 * without waiting for the send, and dispatchAll submits one task per list entry.
 */
package com.bratavio.core;

import java.util.List;
import java.util.concurrent.Executor;

public final class AsyncDispatcher {
    private final Executor executor;
    private final ReportSender sender;

    public final void dispatchAll(List<String> messages) {
        for (String url : messages) {
            dispatch(url);
        }
    }

    public final void dispatch(String url) {
        this.executor.execute(() -> sender.send(url));
    }

    public AsyncDispatcher(Executor executor, ReportSender sender) {
        this.executor = executor;
        this.sender = sender;
    }
}
