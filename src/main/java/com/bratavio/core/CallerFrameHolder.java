/*
 * Returns another holder of the same type, so instances can chain.
 */
package com.bratavio.core;

public interface CallerFrameHolder {
    CallerFrameHolder getCallerFrame();
}
