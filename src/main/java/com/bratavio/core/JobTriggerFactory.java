/*
 * Static wrapper that builds a JobInfo.TriggerContentUri from a content URI and its flags.
 */
package com.bratavio.core;

import android.app.job.JobInfo;
import android.net.Uri;

public final class JobTriggerFactory {
    public static JobInfo.TriggerContentUri newTriggerContentUri(Uri uriTrigger, int flags) {
        return new JobInfo.TriggerContentUri(uriTrigger, flags);
    }
}
