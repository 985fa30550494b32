/*
 * Plain mutable holder of a numeric code, a text label and an enabled flag.
 */
package com.bratavio.core;

public class ResultItem {
    public int code;
    public String label;
    public boolean enabled;
}
