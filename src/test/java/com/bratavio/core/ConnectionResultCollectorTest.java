package com.bratavio.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.AvailabilityException;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The collector completes its task once every key has reported: with the messages when all
 * succeeded, with an AvailabilityException when one failed.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectionResultCollectorTest {
    private final ApiKey first = ApiKey.getSharedApiKey(null, null, "first");
    private final ApiKey second = ApiKey.getSharedApiKey(null, null, "second");
    private final Set keys = new HashSet<>(Arrays.asList(first, second));

    @Test
    public void taskCompletesAfterTheLastResult() {
        TaskCompletionSource<Map> ok = new TaskCompletionSource<>();
        ConnectionResultCollector collector = new ConnectionResultCollector(keys, ok);
        collector.onResult(first, new ConnectionResult(ConnectionResult.SUCCESS), "a");
        assertFalse(ok.getTask().isComplete());
        collector.onResult(second, new ConnectionResult(ConnectionResult.SUCCESS), "b");
        assertEquals("a", ok.getTask().getResult().get(first));
        assertEquals("b", ok.getTask().getResult().get(second));

        TaskCompletionSource<Map> failed = new TaskCompletionSource<>();
        collector = new ConnectionResultCollector(keys, failed);
        collector.onResult(first, new ConnectionResult(ConnectionResult.SUCCESS), "a");
        collector.onResult(second, new ConnectionResult(ConnectionResult.SERVICE_MISSING), null);
        assertTrue(failed.getTask().getException() instanceof AvailabilityException);
    }
}
