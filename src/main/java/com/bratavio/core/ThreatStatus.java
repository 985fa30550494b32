/*
 * Keeps a static threat count. Zero and positive values are stored, and a negative value throws
 * IllegalArgumentException.
 */
package com.bratavio.core;

public class ThreatStatus {
    private static final String FILENAME = "QhStatus.properties";
    private static int threatCount = 0;

    public static void setThreatCount(int i) {
        if (i >= 0) {
            threatCount = i;
            return;
        }
        throw new IllegalArgumentException("Illegal threat count : " + i);
    }
}
