/*
 * Reads two Long values from keys 0 and 1 of the map PairBase.parse builds from a string, and
 * toMap returns them under the same keys.
 */
package com.bratavio.core;

import java.util.HashMap;

public final class LongPair extends PairBase<Integer, Long> {
    public Long first;
    public Long second;

    public LongPair(String json) {
        HashMap parsed = PairBase.parse(json);
        // When parse returns null, both fields stay null.
        if (parsed != null) {
            this.first = (Long) parsed.get(0);
            this.second = (Long) parsed.get(1);
        }
    }

    @Override
    protected final HashMap<Integer, Long> toMap() {
        HashMap<Integer, Long> map = new HashMap<>();
        map.put(0, this.first);
        map.put(1, this.second);
        return map;
    }
}
