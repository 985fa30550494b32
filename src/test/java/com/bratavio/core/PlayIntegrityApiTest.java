package com.bratavio.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.bratavio.platform.safepe.playintegrity.VerifyUniqueTokenResponse;
import com.bratavio.stubs.playintegrity.PlayIntegrityStubServer;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** SafePe's integrity check against the server stand-in: a one-time token, then a verdict. */
@RunWith(RobolectricTestRunner.class)
public class PlayIntegrityApiTest {
    private PlayIntegrityStubServer server;

    @Before
    public void setUp() throws Exception {
        server = PlayIntegrityStubServer.start();
        System.setProperty("bratavio.server.url", server.url());
    }

    @After
    public void tearDown() {
        System.clearProperty("bratavio.server.url");
        server.stop();
    }

    @Test
    public void uniqueTokenComesFromTheServerAndAnUnverifiableTokenFails() throws Exception {
        String token = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> PlayIntegrityApi.INSTANCE.getUniqueToken(continuation));
        assertNotNull(token);
        assertEquals(server.issuedTo(RuntimeEnvironment.getApplication().getPackageName()), token);

        VerifyUniqueTokenResponse verdict = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> PlayIntegrityApi.INSTANCE.getIntegrityResponse("not-a-play-token", continuation));
        assertNotNull(verdict);
        assertEquals("FAILURE", verdict.getStatus());
        assertEquals("INTEGRITY_NOT_VERIFIED", verdict.getErrorCode());
    }
}
