/*
 * Suspend-style handler that answers a DataStore CorruptionException with a replacement value of
 * type T.
 */
package com.bratavio.core;

import androidx.datastore.core.CorruptionException;

public interface k90<T> {
    Object handleCorruption(CorruptionException corruptionException, kotlin.coroutines.Continuation<? super T> continuation);
}
