/*
 * Routes log messages to one of two destinations. When the config's publishEnabled flag is set,
 * each message becomes a LogEvent stamped with the controller's timestamp and the settings'
 * identifier, and goes to the publisher. Otherwise the bare message goes to the fallback
 * dispatcher. The list methods call log once per message, in list order.
 */
package com.bratavio.core;

import java.util.List;

public final class LogDispatcher {
    private final AdConfig3 config;
    private final JsListener settings;
    private final com.google.android.gms.internal.ads.o2 publisher;
    private final AsyncDispatcher fallbackLogger;

    public final void log(String message, int priority) {
        // The flag is read on every call, so a change takes effect on the next message. On the
        // fallback path the priority is dropped.
        if (!config.publishEnabled) {
            fallbackLogger.dispatch(message);
        } else {
            LogEvent event = new LogEvent(AppController.getInstance().getTimestamp(), settings.identifier, message, priority);
            publisher.liijijiljljljilij(event);
        }
    }

    public final void logAll(List<String> messages) {
        for (String msg : messages) {
            // Messages logged through logAll always use priority 2.
            log(msg, 2);
        }
    }

    public final void logAllWithPriority(List<String> messages, int priority) {
        for (String msg : messages) {
            log(msg, priority);
        }
    }

    /**
     * Parameter names differ from the fields they fill: adUnitInfo is stored as config, and config
     * is stored as settings.
     */
    public LogDispatcher(com.google.android.gms.internal.ads.o2 loggable, AsyncDispatcher asyncLogger, AdConfig3 adUnitInfo, JsListener config) {
        this.config = adUnitInfo;
        this.settings = config;
        this.publisher = loggable;
        this.fallbackLogger = asyncLogger;
    }
}
