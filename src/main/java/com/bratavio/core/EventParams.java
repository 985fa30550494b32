/*
 * Holds five event fields, defaulting to "E" or -1, and converts them to and from integer-keyed
 * maps through PairBase. Key 0 is category, 1 value, 2 action, 3 label and 4 source.
 */
package com.bratavio.core;

import java.util.HashMap;

public final class EventParams extends PairBase<Integer, Object> {
    public String action = "E";
    public String category = "E";
    public String label = "E";
    public String source = "E";
    public long value = -1;

    public EventParams() {
    }

    /**
     * If decode returns null, every field keeps its default. A missing key leaves only that field
     * at its default, and a key-1 entry that is not a Long fails the cast.
     */
    public EventParams(String json) {
        HashMap<Integer, Object> map = decode(json);
        if (map != null) {
            this.category = map.get(0) == null ? "E" : (String) map.get(0);
            this.value = map.get(1) != null ? ((Long) map.get(1)).longValue() : -1;
            this.action = map.get(2) == null ? "E" : (String) map.get(2);
            this.label = map.get(3) == null ? "E" : (String) map.get(3);
            this.source = map.get(4) == null ? "E" : (String) map.get(4);
        }
    }

    @Override // com.bratavio.core.PairBase
    protected final HashMap<Integer, Object> toMap() {
        HashMap<Integer, Object> map = new HashMap<>();
        map.put(0, this.category);
        map.put(4, this.source);
        map.put(3, this.label);
        map.put(2, this.action);
        map.put(1, Long.valueOf(this.value));
        return map;
    }
}
