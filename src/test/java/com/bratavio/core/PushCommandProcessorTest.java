package com.bratavio.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.bratavio.platform.antitheft.backend.RingService;
import com.bratavio.platform.antitheft.ui.feature.RingDialogActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Console push messages: an OTP message is saved for the console PIN; command tokens travel
 * AES-encrypted; a campaign token fetches the offer, which posts its notice.
 */
@RunWith(RobolectricTestRunner.class)
public class PushCommandProcessorTest {
    /** This device's UDID as the program stores it: 64 lowercase hex digits. */
    private static final String UDID = "3f2a9c0d4b5e6f708192a3b4c5d6e7f8091a2b3c4d5e6f708192a3b4c5d6e7f8";
    private HttpServer server;
    /** The console requests seen: path -> decrypted body. */
    private final Map<String, String> requests = new ConcurrentHashMap<>();

    @After
    public void stop() {
        System.clearProperty("bratavio.server.url");
        if (server != null) server.stop(0);
        RingService ring = RingService.Companion.getInstance();
        if (ring != null) ring.stopRing();
    }

    /** A local console: getRequest answers a ring command for the anti-theft module. */
    private void startConsole() throws Exception {
        startConsole("{\"at\":{\"action\":\"RING\",\"requestToken\":\"R1\"}}");
    }

    /** A local console answering every request with the given payload. */
    private void startConsole(String command) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/rsvc/deviceapi/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            try {
                requests.put(exchange.getRequestURI().getPath(), PayloadCodec.decrypt(new JSONObject(body).getString("encReq")));
            } catch (Exception e) {
                requests.put(exchange.getRequestURI().getPath(), body);
            }
            byte[] answer = ("{\"payLoad\":\"" + PayloadCodec.INSTANCE.encrypt(command) + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(answer); }
        });
        server.start();
        System.setProperty("bratavio.server.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        PreferenceStore.putBoolean2(RuntimeEnvironment.getApplication(), "Mobsec", "isWebConsoleEnabled", true);
    }

    private static void push(String tokenData) {
        PushCommandProcessor.processIncomingMessage(
                new JSONObject(Map.of("Token", PushCommandProcessor.encrypt(tokenData, 0))).toString());
    }

    private void awaitRequest(String path) throws InterruptedException {
        for (int i = 0; i < 50 && !requests.containsKey(path); i++) Thread.sleep(100);
    }

    @Test
    public void aCommandWithThisDevicesTokenIsFetchedAndCarriedOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        startConsole();
        PreferenceStore.putString2(app, "Mobsec", "UDID", UDID);
        // What the console module (15) and the anti-theft module start: the request store and the
        // anti-theft command handler.
        RapidScanFacade.init();
        RdmUtil.registerListener("at", new RdmAntiTheftSettings());

        push(UDID + "1");
        Intent started = null;
        for (int i = 0; i < 50 && started == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
        }
        assertTrue(requests.keySet().toString(), requests.containsKey("/rsvc/deviceapi/getRequest/v1.2"));
        // The ring command rings: its dialog opens.
        assertEquals(RingDialogActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void aForeignTokenAndAnyTokenWithoutAStoredUdidAreRefused() throws Exception {
        startConsole();
        push("ABCDEF0123456789ABCDEF01231");
        awaitRequest("/rsvc/deviceapi/updateRequest/v1.2");
        assertTrue(String.valueOf(requests), requests.get("/rsvc/deviceapi/updateRequest/v1.2").contains("113"));

        PreferenceStore.putString2(RuntimeEnvironment.getApplication(), "Mobsec", "UDID", UDID);
        requests.clear();
        push("ABCDEF0123456789ABCDEF01231");
        awaitRequest("/rsvc/deviceapi/updateRequest/v1.2");
        assertTrue(String.valueOf(requests), requests.get("/rsvc/deviceapi/updateRequest/v1.2").contains("113"));
        assertNull(requests.get("/rsvc/deviceapi/getRequest/v1.2"));
    }

    @Test
    public void aCampaignTokenFetchesTheOfferAndPostsItsNotice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        startConsole("{\"id\":\"o7\",\"templateType\":1,\"title\":\"Half price\",\"description\":\"Renew this week\"}");
        PushCommandProcessor.processIncomingMessage(new JSONObject(Map.of("Token",
                PushCommandProcessor.encrypt("ABCDEF0123456789ABCDEF012" + "34", 0), "Template_Type", 1)).toString());
        NotificationCenter center = NotificationCenter.getInstance();
        for (int i = 0; i < 50 && !center.containsIdentifier(OfferNotification.IDENTIFIER); i++) Thread.sleep(100);
        assertTrue(requests.keySet().toString(), requests.containsKey("/rsvc/deviceapi/getCampaignData/v1.0"));
        DashboardCard notice = center.getElements().get(0);
        assertEquals(OfferNotification.IDENTIFIER, notice.getIdentifier());
        assertEquals("Half price", notice.getTitle2(app).toString());
        assertEquals("Renew this week", notice.getDescription(app).toString());
    }

    @Test
    public void otpMessageIsSaved() {
        Application app = RuntimeEnvironment.getApplication();
        // The OTP dialog asks the anti-theft module whether its alarm rings.
        new AntitheftService();
        PushCommandProcessor.processIncomingMessage("{\"OTP\":\"1234\",\"OTP_CHAR\":\"A\"}");
        assertEquals("1234", PreferenceStore.getString3(app, "Mobsec", "PREF_PUSH_OTP", ""));
    }

    @Test
    public void tokensRoundTripThroughTheCipher() {
        String token = PushCommandProcessor.encrypt("ABCDEF0123456789ABCDEF0123" + "5", 0);
        assertNotEquals("ABCDEF0123456789ABCDEF01235", token);
        assertEquals("ABCDEF0123456789ABCDEF01235", PushCommandProcessor.decrypt(token, 0));
    }

    @Test
    public void garbageTokenDoesNotDecrypt() {
        assertNull(PushCommandProcessor.decrypt("not-a-token", 0));
    }
}
