/*
 * onComplete receives the finished BaseTask3.
 */
package com.bratavio.core;

interface ResultListener7<TResult> {
    void onComplete(BaseTask3 task);
}
