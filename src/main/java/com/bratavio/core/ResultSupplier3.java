/*
 * Declares one method, getResult, which returns a JsListener to callers.
 */
package com.bratavio.core;

public interface ResultSupplier3 {
    JsListener getResult();
}
