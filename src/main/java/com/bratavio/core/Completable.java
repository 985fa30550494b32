/*
 * Declares a single callback, onComplete, for signalling that some work has finished.
 */
package com.bratavio.core;

interface Completable {
    void onComplete();
}
