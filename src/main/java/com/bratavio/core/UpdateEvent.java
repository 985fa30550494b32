package com.bratavio.core;

/**
 * Outcome of one engine update run. result: 1 applied, 2 failed, 3 already up to date, 4 no
 * network (errorCode holds the connection code), 5 out of storage. fromTimeStamp and toTimeStamp
 * are the virus database dates before and after the run.
 */
public class UpdateEvent extends UpdateResult {
    private final int result;
    private final int errorCode;
    private final long eventTime;
    private final long fromTimeStamp;
    private final long toTimeStamp;
    private final String version;
    private final long size;

    public UpdateEvent(int result, long eventTime, long fromTimeStamp, long toTimeStamp, String version, long size) {
        this(result, 0, eventTime, fromTimeStamp, toTimeStamp, version, size);
    }

    public UpdateEvent(int result, int errorCode, long eventTime, long fromTimeStamp, long toTimeStamp, String version,
            long size) {
        super(result, errorCode, eventTime, fromTimeStamp, toTimeStamp, version, size);
        this.result = result;
        this.errorCode = errorCode;
        this.eventTime = eventTime;
        this.fromTimeStamp = fromTimeStamp;
        this.toTimeStamp = toTimeStamp;
        this.version = version;
        this.size = size;
    }

    public int getResult() {
        return result;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public long getEventTime() {
        return eventTime;
    }

    public long getFromTimeStamp() {
        return fromTimeStamp;
    }

    public long getToTimeStamp() {
        return toTimeStamp;
    }

    public String getVersion() {
        return version;
    }
}
