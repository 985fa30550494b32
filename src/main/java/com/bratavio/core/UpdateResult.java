package com.bratavio.core;

/**
 * Record of one update action; all fields are set only in the constructors.
 */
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
     * Same as the full constructor, but with subresult fixed at 0.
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

    @Override
    public String toString() {
        // Prints every field, including subresult, version, virusDatabase and timeDate, which have
        // no getter in this class.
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
