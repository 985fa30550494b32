/*
 * Mutable holder of one report's fields; type, eventId and version start at -1, and action at 0.
 */
package com.bratavio.core;

public class ReportFields {

    public String  virus       = null;
    public int     type        = -1;
    public int     action      = 0;
    public String  location    = null;
    public int     eventId     = -1;
    public short   version     = -1;
    public boolean reported    = false;
}
