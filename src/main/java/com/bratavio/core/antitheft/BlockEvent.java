package com.bratavio.core.antitheft;

import com.bratavio.core.R;
import com.bratavio.core.ResourceUtils2;

import java.text.DateFormat;
import java.util.Date;

/**
 * An anti-theft event for the report: when it happened, what happened (a lock, a location sent, a
 * wipe ...) and why. The report log gives each event its id; the report screens set its type.
 */
public class BlockEvent {
    public static final String EVENT_LOCK = "LOCK";
    public static final String EVENT_LOCATION = "LOCATION";
    /** The user reset the secret code or the answers to unblock the phone. */
    public static final String REASON_USER_RESET = "USER_RESET";
    public static final String REPORT_TYPE = REASON_USER_RESET;

    private final long time;
    private final String event;
    private final String reason;
    private int eventId;
    private int type;

    public BlockEvent(long time, String event, String reason) {
        this.time = time;
        this.event = event;
        this.reason = reason;
    }

    public long getTime() {
        return time;
    }

    public String getEvent() {
        return event;
    }

    public String getReason() {
        return reason;
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** The date and time of the event in the device's locale. */
    public String getTimestamp() {
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM).format(new Date(time));
    }

    /** What happened, as the report shows it: the lock and locate events by their report texts. */
    public String getEventName() {
        if (EVENT_LOCK.equals(event)) {
            return ResourceUtils2.getString2(R.string.lbl_at_report_device_blocked_remotely);
        }
        if (EVENT_LOCATION.equals(event)) {
            return ResourceUtils2.getString2(R.string.lbl_at_report_gps_loc_send);
        }
        return event;
    }

    /** The detailed report's status line: what happened. */
    public String getStatus() {
        return getEventName();
    }
}
