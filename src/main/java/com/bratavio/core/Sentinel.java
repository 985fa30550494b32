/*
 * Empty marker type with no state or behaviour.
 */
package com.bratavio.core;

public final class Sentinel {
    public Sentinel() {
    }
}
