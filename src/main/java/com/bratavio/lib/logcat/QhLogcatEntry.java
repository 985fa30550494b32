package com.bratavio.lib.logcat;

/**
 * One log line: level, tag and message. toString gives the line back in logcat's "-v tag" form,
 * "W/Net: timeout".
 */
public class QhLogcatEntry {
    private final char level;
    private final String tag;
    private final String message;

    public QhLogcatEntry(char level, String tag, String message) {
        this.level = level;
        this.tag = tag;
        this.message = message;
    }

    public char getLevel() {
        return level;
    }

    public String getTag() {
        return tag;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return level + "/" + tag + ": " + message;
    }
}
