/*
 * Sentinel JSON node held in INSTANCE; every MarkerObject equals every other and shares one
 * class-based hash code, so instances made through the deprecated public constructor still compare
 * equal.
 */
package com.bratavio.core;

public final class MarkerObject extends JsonNode {
    public static final MarkerObject INSTANCE;

    static {
        MarkerObject objectInstance = new MarkerObject();
        INSTANCE = objectInstance;
    }

    @Deprecated
    public MarkerObject() {}

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof MarkerObject) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return MarkerObject.class.hashCode();
    }
}
