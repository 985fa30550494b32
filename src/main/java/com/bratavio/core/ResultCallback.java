/*
 * Generic callback that receives its result wrapped in a Factory<T>.
 */
package com.bratavio.core;

public interface ResultCallback<T> {

    void onResult(Factory<T> result);
}
