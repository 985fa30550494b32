package com.bratavio.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bratavio.platform.antitheft.backend.RingService;
import com.bratavio.platform.antitheft.ui.feature.RingDialogActivity;
import com.bratavio.platform.offer.ui.NotificationActivity;
import com.bratavio.platform.scan.ui.threat.ThreatsReportActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Console push messages: an OTP message is saved for the console PIN; command tokens travel
 * AES-encrypted; a campaign token fetches the offer, which posts its notice; the notification
 * centre lists the pushed offers beside a scan's threat report and opens each.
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
    public void theNotificationCentreListsTwoPushedOffersAndTheThreatReportAndOpensThem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String expiry = String.valueOf(System.currentTimeMillis() + 86400000L);
        for (String n : new String[]{"8", "9"}) {
            if (server != null) server.stop(0);
            startConsole("{\"id\":\"o" + n + "\",\"campaignName\":\"c" + n + "\",\"templateType\":1,\"title\":\"Offer " + n
                    + "\",\"headLine\":\"Offer " + n + "\",\"description\":\"Text " + n + "\",\"discount\":25,\"productPrice\":99,\"expiryDate\":\"" + expiry + "\"}");
            PushCommandProcessor.processIncomingMessage(new JSONObject(Map.of("Token",
                    PushCommandProcessor.encrypt("ABCDEF0123456789ABCDEF01" + n + "34", 0), "Template_Type", 1)).toString());
            for (int i = 0; i < 50 && CampaignRepository.Companion.getCampaigns(app, "1").stream().noneMatch(c -> ("o" + n).equals(c.getId())); i++) {
                Thread.sleep(100);
            }
        }
        // The threat report message a scan posts for a threat it finds (ScanController.showThreatNotification).
        com.bratavio.mdrs.NotificationHelper.getInstance().show2(app, new ActionText(app.getString(R.string.view_the_threat_report)));

        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.rvAllNotification);
        for (int i = 0; i < 100 && (rows.getAdapter() == null || rows.getAdapter().getItemCount() < 3); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        Map<String, View> shown = new HashMap<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            shown.put(((TextView) row.findViewById(R.id.footerText)).getText() + ": " + ((TextView) row.findViewById(R.id.timeText)).getText(), row);
        }
        View threat = shown.get(app.getString(R.string.threats_detected_text) + ": " + app.getString(R.string.view_the_threat_report));
        assertTrue(shown.keySet().toString(), shown.containsKey("Offer 8: Text 8") && shown.containsKey("Offer 9: Text 9") && threat != null);
        threat.findViewById(R.id.contentLayout).performClick();
        assertEquals(ThreatsReportActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shown.get("Offer 9: Text 9").findViewById(R.id.contentLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NavController nav = ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.notificationFragment)).getNavController();
        assertEquals(R.id.frg_offer, nav.getCurrentDestination().getId());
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
