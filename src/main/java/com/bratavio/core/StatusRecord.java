/*
 * Mutable holder whose public fields default to code -1 and a null message and detail.
 */
package com.bratavio.core;

public class StatusRecord {

    public int code = -1;

    public String message = null;

    public String detail = null;

}
