/*
 * Callback that receives a ResultCoordinator together with an untyped result object.
 */
package com.bratavio.core;

public interface ResultCallback3 {
    void deliver(ResultCoordinator resultCoordinator, Object callBackResult);
}
