/*
 * Carries the outcome of an update: result and subresult codes, a product version, a database
 * value, a time and two millisecond timestamps bracketing the update. getFromVersion and
 * getToVersion format those timestamps as readable date-time text. getMessage maps the result code
 * to a localized string through the application context.
 */
package com.bratavio.core;

public class UpdateResult
{
    /**
     * The result of an update action.
     */
    private int result;
    /**
     * The subcategory of an update action.
     */
    private int subresult;

    protected String version;
    protected long virusDatabase;
    protected long timeDate;
    private long fromTimeStamp;
    private long toTimeStamp;

    public UpdateResult(int result, int subresult, long timeDate, long fromTimeStamp, long toTimeStamp, String version, long virusDatabase) {
        this.timeDate = timeDate;
        this.version = version;
        this.virusDatabase = virusDatabase;
        this.result = result;
        this.subresult = subresult;
        this.fromTimeStamp = fromTimeStamp;
        this.toTimeStamp = toTimeStamp;
    }

    /**
     * Matches the seven-argument constructor except that subresult is always 0.
     */
    public UpdateResult(int result, long timeDate, long fromTimeStamp, long toTimeStamp, String version, long virusDatabase)
    {
        this.timeDate=timeDate;
        this.version = version;
        this.virusDatabase=virusDatabase;
        this.result = result;
        this.subresult = 0;

        this.fromTimeStamp=fromTimeStamp;
        this.toTimeStamp=toTimeStamp;
    }

    public long getToTimeStamp() {
        return toTimeStamp;
    }

    public long getFromTimeStamp() {
        return fromTimeStamp;
    }

    public int getResult() {
        return result;
    }

    public String getProductVersion() {
        return version;
    }

    /** The virus database's date before the update. */
    public String getFromVersion() {
        // The timestamp is read as epoch milliseconds and formatted with the default locale and
        // time zone, so the same value prints differently on differently configured devices.
        return java.text.DateFormat.getDateTimeInstance().format(new java.util.Date(fromTimeStamp));
    }

    /** The virus database's date after the update. */
    public String getToVersion() {
        return java.text.DateFormat.getDateTimeInstance().format(new java.util.Date(toTimeStamp));
    }

    /** The text for the outcome: 3 up to date, 4 no network, anything else a failed update. */
    public String getMessage() {
        // The resource id is chosen here but resolved only when getString runs, so the text
        // follows the app's current language. For example, result 0 or 5 both fall through to the
        // failed-update text.
        int text = result == 3 ? R.string.STR_UP_TO_DATE
                : result == 4 ? R.string.msg_scan_no_network : R.string.msg_scan_onboaring_update_failed;
        return AppController.getAppContext().getString(text);
    }

    @Override
    public String toString() {
        // The label reads UpdateEvent rather than the class name, and subresult appears even when
        // a constructor defaulted it to 0.
        return "UpdateEvent{" +
                "result=" + result +
                ", subresult=" + subresult +
                ", version='" + version + '\'' +
                ", virusDatabase=" + virusDatabase +
                ", timeDate=" + timeDate +
                ", fromTimeStamp=" + fromTimeStamp +
                ", toTimeStamp=" + toTimeStamp +
                '}';
    }
}
