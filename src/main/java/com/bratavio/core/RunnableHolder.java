/*
 * Holds one Runnable in a public field that callers assign and read.
 */
package com.bratavio.core;

public final class RunnableHolder {
    public Runnable callback;
}
