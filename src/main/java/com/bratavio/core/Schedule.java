/*
 * Identity rests on the uuid alone: equals and hashCode compare only it, so two schedules with
 * different times but the same uuid are equal. The no-argument constructor draws a random UUID;
 * the String constructor keeps the one it is given. Fields are mutable and start as enabled,
 * frequency 0, date and day 1, midnight and timeZone 0.
 */
package com.bratavio.core;

import java.util.Objects;
import java.util.UUID;

/**
 * Base for a scheduled task. It holds the recurrence fields and a UUID that identifies the
 * instance, and subclasses supply the work in execute().
 */
public abstract class Schedule {

    public Schedule() {
        this.uuid = generateUuid();
    }

    /**
     * A null uuid is accepted; two such schedules are then equal and hash to 0.
     */
    public Schedule(final String uuid) {
        this.uuid = uuid;
    }

    @Override
    public boolean equals(final Object obj) {
        // instanceof lets two different subclasses compare equal when their uuids match.
        if (!(obj instanceof Schedule)) {
            return false;
        }
        return Objects.equals(((Schedule) obj).getUuid(), this.getUuid());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.getUuid());
    }

    public abstract void execute();

    /**
     * Being final keeps subclasses from changing what the no-argument constructor calls.
     */
    public final String generateUuid() {
        return UUID.randomUUID().toString();
    }

    public void setFrequency(final int frequency) {
        this.frequency = frequency;
    }

    public void setMinute(final int minute) {
        this.minute = minute;
    }

    public void setDay(final int day) {
        this.day = day;
    }

    public void setHourOfDay(final int hour) {
        this.hourOfDay = hour;
    }

    public void setDate(final int date) {
        this.date = date;
    }

    public void setTimeZone(final int iTimeZone) {
        timeZone = iTimeZone;
    }

    public void setState(final boolean state) {
        this.state = state;
    }

    public void setLabel(final String label) {
        this.label = label;
    }

    public boolean isState() {
        return state;
    }

    // A frequency of 0 yields recurrence type 2, anything else 1.
    public int getRecurrenceType() {
        return frequency == 0
                ? 2
                : 1;
    }

    public int getHourOfDay() {
        return this.hourOfDay;
    }

    public int getFrequency() {
        return frequency;
    }

    public int getMinute() {
        return this.minute;
    }

    public int getDay() {
        return this.day;
    }

    public int getDate() {
        return date;
    }

    public int getTimeZone() {
        return timeZone;
    }

    public String getLabel() {
        return this.label;
    }

    public long getLastExecuted() {
        return lastExecuted;
    }

    public void setLastExecuted(final long lastExecuted) {
        this.lastExecuted = lastExecuted;
    }

    public String getUuid() {
        return this.uuid;
    }

    public int getBatteryLevel() {
        return this.batteryLevel;
    }

    @Override
    public String toString() {

        // label is left out of the text.
        return "Schedule{"
                + "state="
                + this.state
                + ", frequency="
                + this.frequency
                + ", date="
                + this.date
                + ", day="
                + this.day
                + ", hourOfDay="
                + this.hourOfDay
                + ", minute="
                + this.minute
                + ", timeZone="
                + this.timeZone
                + ", batteryLevel="
                + this.batteryLevel
                + ", lastExecuted="
                + this.lastExecuted
                + ", uuid='"
                + this.uuid
                + '\''
                + '}';
    }

    private boolean state = true;

    private int frequency = 0;

    private int date = 1;

    private int day = 1;

    private int hourOfDay = 0;

    private int minute = 0;

    private int timeZone = 0;

    private String label = "";

    /**
     * Private, and no method here changes it, so getBatteryLevel always returns 50.
     */
    private int batteryLevel = 50;

    /**
     * Stays 0 until setLastExecuted is called.
     */
    private long lastExecuted;

    private String uuid;
}
