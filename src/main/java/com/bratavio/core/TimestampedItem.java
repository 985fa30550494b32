/*
 * Orders items with unpinned ones before pinned ones and, within each group, newer timestamps
 * first; ORDER applies the same rule as compareTo.
 */
package com.bratavio.core;

import java.util.Comparator;

public class TimestampedItem implements Comparable<TimestampedItem>
{
    public static Comparator<TimestampedItem> ORDER;
    public boolean pinned;
    public long timestamp;
    
    static {
        TimestampedItem.ORDER = new Comparator<TimestampedItem>() {
            @Override
            public int compare(final TimestampedItem timestampedItem, final TimestampedItem timestampedItem2) {
                return timestampedItem.compareTo(timestampedItem2);
            }
        };
    }
    
    @Override
    public int compareTo(final TimestampedItem timestampedItem) {
        // Example: with equal pins, timestamps 200 and 100 give -1 for the 200 item, placing it
        // first; with mixed pins, the unpinned item gets -1.
        if (this.pinned == timestampedItem.pinned) {
            if (this.timestamp == timestampedItem.timestamp) {
                return 0;
            }
            if (this.timestamp < timestampedItem.timestamp) {
                return 1;
            }
            return -1;
        }
        else {
            if (!this.pinned) {
                return -1;
            }
            if (!timestampedItem.pinned) {
                return 1;
            }
            return 0;
        }
    }
}
