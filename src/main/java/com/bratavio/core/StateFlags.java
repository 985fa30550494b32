/*
 * Interface with two boolean queries, isEnabled and isActive, for implementers to answer.
 */
package com.bratavio.core;

public interface StateFlags {
    boolean isEnabled();

    boolean isActive();
}
