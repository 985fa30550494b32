/*
 * Holds four nullable Long values, parsed from a string by PairBase.parse and written back under
 * keys 0 to 3 by toMap.
 */
package com.bratavio.core;

import java.util.HashMap;

public final class RangeRecord extends PairBase<Integer, Long> {
    public Long start;
    public Long end;
    public Long step;
    public Long count;

    public RangeRecord(String str) {
        HashMap map = PairBase.parse(str);
        // A null map from parse leaves all four fields null. A non-Long value at any of those keys
        // would fail the cast.
        if (map != null) {
            start = (Long) map.get(0);
            end = (Long) map.get(1);
            step = (Long) map.get(2);
            count = (Long) map.get(3);
        }
    }

    @Override
    protected final HashMap<Integer, Long> toMap() {
        HashMap hashMap = new HashMap();
        hashMap.put(0, start);
        hashMap.put(1, end);
        hashMap.put(2, step);
        hashMap.put(3, count);
        return hashMap;
    }
}
