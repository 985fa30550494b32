/*
 * Pairs an action object of type AlwaysValidSelf with a flag that tells whether it is enabled.
 */
package com.bratavio.core;

public interface ScanActionHandler {
    AlwaysValidSelf getAction();
    boolean isEnabled();
}
