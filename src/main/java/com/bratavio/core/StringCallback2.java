/*
 * Callback that receives one String value through accept.
 */
package com.bratavio.core;

public interface StringCallback2 {
    void accept(String data);
}
