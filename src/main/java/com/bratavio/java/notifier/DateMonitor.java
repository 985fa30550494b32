package com.bratavio.java.notifier;

import com.bratavio.core.EventListener3;
import com.bratavio.core.EventNotifier;
import com.bratavio.core.TimerHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * Calls listeners every interval (one day ...). Each interval has one repeating alarm
 * (QhTimerReceiver, held by a TimerHolder); when it fires, the receiver calls notifyEvent(10,
 * interval), and a result of 4 (nobody listens to that interval any more) drops the alarm.
 */
public final class DateMonitor {
    private static final int EVENT_DATE = 10;
    private static DateMonitor instance;

    private final Map<Long, EventNotifier> notifiers = new HashMap<>();
    private final Map<Long, TimerHolder> timers = new HashMap<>();

    private DateMonitor() {
    }

    public static synchronized DateMonitor getInstance() {
        if (instance == null) {
            instance = new DateMonitor();
        }
        return instance;
    }

    /**
     * The first listener of an interval starts its alarm. Listeners are called in descending
     * priority.
     */
    public synchronized void addListener(EventListener3 listener, int priority, long interval) {
        EventNotifier notifier = notifiers.get(interval);
        if (notifier == null) {
            notifier = new EventNotifier();
            notifiers.put(interval, notifier);
            timers.put(interval, new TimerHolder(interval));
        }
        notifier.subscribe(EVENT_DATE, listener, priority);
    }

    /**
     * The last listener of an interval leaving cancels its alarm.
     */
    public synchronized void removeListener(EventListener3 listener, int priority, long interval) {
        EventNotifier notifier = notifiers.get(interval);
        if (notifier == null) {
            return;
        }
        notifier.unsubscribe(EVENT_DATE, listener, priority);
        if (notifier.getSubscriptionCount() == 0) {
            notifiers.remove(interval);
            TimerHolder timer = timers.remove(interval);
            if (timer != null) {
                timer.cancelTimer();
            }
        }
    }

    /**
     * Hands the event to the listeners of the interval and returns their result, or 4 when the
     * interval has none.
     */
    public int notifyEvent(int event, Long interval) {
        EventNotifier notifier;
        synchronized (this) {
            notifier = notifiers.get(interval);
        }
        if (notifier == null || notifier.getSubscriptionCount() == 0) {
            return 4;
        }
        return notifier.notifyEvent(event, interval);
    }
}
