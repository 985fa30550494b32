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
    private static int nextId = 1;

    private EventLog() {
    }

    public static EventLog getInstance() {
        return INSTANCE;
    }

    /** Keeps the event under the next free id. */
    public static synchronized void addEvent(BlockEvent event) {
        event.setEventId(nextId++);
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

    /** The report list's rows: the events, oldest first. */
    public static synchronized BlockEvent[] getReports() {
        return events.toArray(new BlockEvent[0]);
    }

    /** Drops the event with this id; an unknown id changes nothing. */
    public void remove(int eventId) {
        synchronized (EventLog.class) {
            for (int i = 0; i < events.size(); i++) {
                if (events.get(i).getEventId() == eventId) {
                    events.remove(i);
                    return;
                }
            }
        }
    }
}
