/*
 * Holds a Dependencies reference set at construction, and offers a static factory that wires a
 * JsEventLogger from newly built collaborators.
 */
package com.bratavio.core;

public final class AppComponents {
    private final Dependencies dependencies;

    public static final JsEventLogger create() {
        return new JsEventLogger(new ScanConstants3(), new DefaultViewModel(), new SourceHolder(new ClockHelper(), null), new LogSink(), new LogFilter(), new LogFormatter(), null);
    }

    public AppComponents(Dependencies dependencies) {
        this.dependencies = dependencies;
    }
}
