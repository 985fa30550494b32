/*
 * Mutable record of a label, a count that starts at 0, and a message that starts as null.
 */
package com.bratavio.core;

public class StatusInfo {
    public String label;
    public int count = 0;
    public String message = null;
}
