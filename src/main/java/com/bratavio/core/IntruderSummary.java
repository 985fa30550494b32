package com.bratavio.core;

import java.util.List;

/**
 * What the intruder screens show: the attempt count, a title, the last attempt's date, a
 * description and the recent attempts.
 */
public final class IntruderSummary {
    private final int attemptCount;
    private final String title;
    private final String date;
    private final String description;
    private final List<IntruderAttemptItem> intruders;

    public IntruderSummary(int attemptCount, String title, String date, String description, List<IntruderAttemptItem> intruders) {
        this.attemptCount = attemptCount;
        this.title = title;
        this.date = date;
        this.description = description;
        this.intruders = intruders;
    }

    public final int getAttemptCount() {
        return attemptCount;
    }

    public final String getTitle() {
        return title;
    }

    public final String getDate() {
        return date;
    }

    public final String getDescription() {
        return description;
    }

    public final List<IntruderAttemptItem> getIntruders() {
        return intruders;
    }
}
