package com.bratavio.core;

/**
 * One shared instance; the private constructor prevents any others.
 */
public final class Holder4 {
    public static final Holder4 INSTANCE = new Holder4();

    private Holder4() {
    }
}
