/*
 * Mutable box for one string, read and written directly; starts as null.
 */
package com.bratavio.core;

public final class StringHolder {

    public String value = null;
}
