package com.bratavio.core;

public final class LogSinkHolder {
    private static final ExecutorFactory4 noOpLogSink = new NoOpLogSink(null);

    /**
     * volatile so every thread sees the current sink. It starts as the no-op sink.
     */
    private static volatile ExecutorFactory4 logSink = noOpLogSink;

    public static ExecutorFactory4 getLogSink() {
        return logSink;
    }
}
