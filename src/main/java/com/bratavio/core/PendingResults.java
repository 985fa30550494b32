/*
 * Factory methods that wrap a given result in a new pending-result object bound to googleApi, pass
 * the result to it through jjiillljjliiiiiji, and return it as a TaskSource.
 */
package com.bratavio.core;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResults {

    public static <R extends HasStatus> TaskSource<R> createPendingResult(R result, com.google.android.gms.common.api.iillliljiijijljji googleApi) {
        Preconditions3.checkNotNull(result, "Result must not be null");
        // Rejects results whose status returns true from jijijillijiljll11(), which the message
        // calls SUCCESS; createStatusPendingResult below skips this check.
        Preconditions3.checkArgument(!result.getStatus().jijijillijiljll11(), "Status code must not be SUCCESS");
        BasePendingResult<R> pendingResult = new ConstantPendingResult<>(googleApi, result);
        pendingResult.jjiillljjliiiiiji(result);
        return pendingResult;
    }

    public static TaskSource<Status> createStatusPendingResult(Status result, com.google.android.gms.common.api.iillliljiijijljji googleApi) {
        Preconditions3.checkNotNull(result, "Result must not be null");
        BasePendingResult<Status> pendingResult = new StatusPendingResult(googleApi);
        pendingResult.jjiillljjliiiiiji(result);
        return pendingResult;
    }
}
