/*
 * Measures named intervals with a TimestampProvider. The first mark of a name stores a start time,
 * and the next mark of that name removes it and records the elapsed difference as a string, with
 * an optional text prefix. Marks alternate for each name, so a third mark starts a new interval.
 * buildEntries turns the recorded strings into TimingEntry objects and numbers any name that was
 * recorded more than once.
 */
package com.bratavio.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class TimingTracker {

    /**
     * Maps each event name to its recorded durations in the order they were recorded; a name
     * appears here only after a completed start and stop pair.
     */
    private final Map<String, List<String>> entries;
    /**
     * Holds the open intervals; a name has an entry only between the first and second mark of a
     * pair.
     */
    private final Map<String, Long> startTimes;
    private final TimestampProvider clock;

    public TimingTracker(TimestampProvider timeProvider) {
        this.clock = timeProvider;
        entries = new HashMap<>();
        startTimes = new HashMap<>();
    }

    /**
     * The list is created together with its first value, so no list in entries is ever empty,
     * which makes get(0) in buildEntries safe.
     */
    private void addEntry(String eventName, String entryValue) {
        if (!entries.containsKey(eventName)) {
            List<String> entryList = new ArrayList<>();
            entries.put(eventName, entryList);
        }

        entries.get(eventName).add(entryValue);
    }

    public List<TimingEntry> buildEntries() {
        List<TimingEntry> result = new ArrayList<>();

        // Names come out in HashMap iteration order, which is unspecified.
        for (Map.Entry<String, List<String>> mapEntry : entries.entrySet()) {

            // A name with several durations becomes name.1, name.2 and so on in the order they
            // were recorded, so two completed load intervals give load.1 and load.2; a single
            // duration keeps the bare name.
            if (mapEntry.getValue().size() > 1) {
                int number = 0;
                for (String value : mapEntry.getValue()) {
                    String eventNum = mapEntry.getKey();
                    number++;
                    StringBuilder keyString = new StringBuilder(String.valueOf(eventNum).length() + 12);
                    keyString.append(eventNum).append(".").append(number);
                    result.add(new TimingEntry(keyString.toString(), value));
                }
            } else {
                String eventName = mapEntry.getKey();
                String eventDiffTime = mapEntry.getValue().get(0);
                result.add(new TimingEntry(eventName, eventDiffTime));
            }
        }
        return result;
    }

    public void markEvent(String event) {
        // A second mark of the same name closes the interval; for example, marks at elapsed times
        // 100 and 250 record 150.
        if (startTimes.containsKey(event)) {

            long endTime = clock.getElapsedTime();
            long startTime = startTimes.remove(event);

            StringBuilder endTimeBuilder = new StringBuilder(20);
            endTimeBuilder.append(endTime - startTime);
            addEntry(event, endTimeBuilder.toString());

        } else {
            startTimes.put(event, clock.getElapsedTime());
        }
    }

    /**
     * Pairs marks the same way as markEvent and uses the same start times, so the two methods can
     * open and close each other's intervals. text is read only on the closing mark and must be
     * non-null there: with ms: and a gap of 150 the entry is ms:150.
     */
    public void markEventWithPrefix(String eventName, String text) {

        if (startTimes.containsKey(eventName)) {

            long endTime = clock.getElapsedTime();
            long startTime = startTimes.remove(eventName);

            StringBuilder endTimeBuilder = new StringBuilder(text.length() + 20);
            endTimeBuilder.append(text).append(endTime - startTime);
            addEntry(eventName, endTimeBuilder.toString());

        } else {
            startTimes.put(eventName, clock.getElapsedTime());
        }
    }
}
