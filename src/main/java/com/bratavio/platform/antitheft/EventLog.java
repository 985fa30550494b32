package com.bratavio.platform.antitheft;

import com.bratavio.core.antitheft.BlockEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * The anti-theft report of this run: the events the remote commands carried out, oldest first.
 */
public final class EventLog {
    private static final EventLog INSTANCE = new EventLog();
    private static final List<BlockEvent> events = new ArrayList<>();

    private EventLog() {
    }

    public static EventLog getInstance() {
        return INSTANCE;
    }

    public static synchronized void addEvent(BlockEvent event) {
        events.add(event);
    }

    public static EventLog open() {
        return INSTANCE;
    }

    public static void log(BlockEvent event) {
        addEvent(event);
    }

    public void record(BlockEvent event) {
        addEvent(event);
    }

    public static synchronized List<BlockEvent> getEvents() {
        return new ArrayList<>(events);
    }
}
