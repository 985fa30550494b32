/*
 * Maps a task result to a follow-up task. It may throw file or JSON errors.
 */
package com.bratavio.core;

import java.io.FileNotFoundException;

import org.json.JSONException;

public interface Continuation<TResult, TContinuationResult> {
    BaseTask3<TContinuationResult> continueWith(TResult result) throws FileNotFoundException, JSONException;
}
