/*
 * Completes a ResultCallback21 from a Status. A successful status sends the given result to
 * onResult, and any other status sends onFailure an exception made by StatusExceptions.fromStatus;
 * the void form passes null as the result.
 */
package com.bratavio.core;

import com.google.android.gms.common.api.Status;

public class TaskUtils {
    public static <ResultT> void completeTask(Status status, ResultT resultT, ResultCallback21<ResultT> resultCallback) {
        if (status.isSuccess()) {
            resultCallback.onResult(resultT);
            return;
        }
        resultCallback.onFailure(StatusExceptions.fromStatus(status));
    }

    public static void completeVoidTask(Status status, ResultCallback21<Void> resultCallback) {
        completeTask(status, null, resultCallback);
    }
}
