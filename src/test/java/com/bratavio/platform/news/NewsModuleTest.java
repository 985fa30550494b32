package com.bratavio.platform.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratavio.core.AppController;
import com.bratavio.core.ConfigSnapshot;
import com.bratavio.core.DashboardCard;
import com.bratavio.core.MessengerCard;
import com.bratavio.core.NewsController;
import com.bratavio.core.ScanFlagStore;
import com.bratavio.core.ScanStatusViewAdapter;
import com.bratavio.mdrs.NotificationHelper;
import com.bratavio.platform.R;
import com.bratavio.platform.mobile.ui.main.MainActivity;
import com.bratavio.platform.news.ui.activities.NewsDataActivity;
import com.bratavio.platform.mobile.ui.onboarding.SplashScreenActivity;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The news module (service 16) downloads the news from the messenger server (a local stand-in here,
 * pointed at by bratavio.messenger.urls) into the news page and the home screen's news card.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsModuleTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Map<String, byte[]> served = new HashMap<>();
    private HttpServer server;

    /** The launcher's first start registers the service modules (Main leaves a first load to it). */
    @Before
    public void firstStart() {
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
    }

    @After
    public void stopServer() {
        System.clearProperty("bratavio.messenger.urls");
        server.stop(0);
    }

    private static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The server's message page and news file, as NewsFileManager reads them (a plain record). */
    private void serve(String message, int id, String title, String link) {
        ByteBuffer record = ByteBuffer.allocate(885).order(ByteOrder.LITTLE_ENDIAN);
        record.putInt(id).putInt(id - 1).put((byte) 0);
        for (int field : new int[] {2026, 12, 4, 17, 10, id, 0, 0}) { // year, month, weekday, day, h, min, s, ms
            record.putShort((short) field);
        }
        record.put(title.getBytes(StandardCharsets.UTF_16LE)).position(105);
        record.put(link.getBytes(StandardCharsets.UTF_16LE));
        int sum = 0;
        for (byte b : record.array()) {
            sum += b & 0xff;
        }
        ByteBuffer file = ByteBuffer.allocate(41 + 885).order(ByteOrder.LITTLE_ENDIAN);
        file.put("QHMS".getBytes()).put(Arrays.copyOf("Example Software Corporation".getBytes(), 33)).putInt(sum).put(record.array());
        served.put("msg32.htm", message.getBytes());
        served.put("avnews.nws", file.array());
    }

    private int storedNews() {
        return NewsController.getAllNews() == null ? 0 : NewsController.getAllNews().length;
    }

    @Test
    public void twoNewsItemsFromTheServerShowOnTheNewsPageAndTheHomeNewsCard() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = served.get(exchange.getRequestURI().getPath().substring(1));
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        System.setProperty("bratavio.messenger.urls", "http://localhost:" + server.getAddress().getPort() + "/");
        serve("1 Apps", 1, "Update your apps", "https://news.example/apps");
        // A normal permission of the manifest, granted at install on a phone (the news timer's job persists).
        shadowOf(app).grantPermissions("android.permission.RECEIVE_BOOT_COMPLETED");

        // The service manager's start of module 16: refused unactivated, run in an activated trial.
        AppController controller = AppController.getInstance();
        controller.cancelLicenseMessage(16);
        assertFalse(controller.isServiceRunning(16));
        ScanFlagStore.setFlag(0x4000L | 0x1L | 0x8L);
        controller.cancelLicenseMessage(16);
        assertTrue(controller.isServiceRunning(16));
        waitFor(() -> storedNews() == 1);

        // The news notice is for an activated licence, which only the licence files give (the licence server
        // stand-in refuses every activation): the test's own settings model answers activated.
        controller.setSettings(new ConfigSnapshot() {
            @Override
            public boolean isRisky() {
                return true;
            }
        });
        // A changed message page: the news timer's next download fetches the new news file.
        serve("2 Wi-Fi", 2, "Check your Wi-Fi", "https://news.example/wifi");
        NewsController.startNewsDownload();
        waitFor(() -> storedNews() == 2);

        RecyclerView list = Robolectric.buildActivity(NewsDataActivity.class).setup().get().findViewById(R.id.rvNews);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Update your apps", ((TextView) list.getChildAt(0).findViewById(R.id.newsMessage)).getText().toString());
        assertEquals("Check your Wi-Fi", ((TextView) list.getChildAt(1).findViewById(R.id.newsMessage)).getText().toString());
        assertEquals("https://news.example/wifi", ((TextView) list.getChildAt(1).findViewById(R.id.newsLink)).getText().toString());

        // The home's news card and its notice in the message center tell of the latest news; the card's
        // tap opens it (in the app's browser, web security being on).
        String update = "News update available: Check your Wi-Fi";
        DashboardCard notice = NotificationHelper.getInstance().getMessageCenterElements().stream()
                .filter(card -> MessengerCard.IDENTIFIER.equals(card.getIdentifier())).findFirst().get();
        assertEquals("News", notice.getTitle2(app).toString());
        assertEquals(update, notice.getDescription(app).toString());
        ShadowEnvironment.addExternalDir("sdcard");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(app).getNextStartedActivity() != null) { }
        // The home's list, bound card by card (the test's screen shows only its first card).
        RecyclerView homeList = home.findViewById(R.id.recyclerView);
        ScanStatusViewAdapter cards = (ScanStatusViewAdapter) homeList.getAdapter();
        TextView newsCard = null;
        for (int i = 0; newsCard == null && i < cards.getItemCount(); i++) {
            ScanStatusViewAdapter.BaseHolder card = cards.createViewHolder(homeList, cards.getItemViewType(i));
            cards.bindViewHolder(card, i);
            TextView text = card.itemView.findViewById(R.id.subtitleText);
            newsCard = text != null && update.equals(text.getText().toString()) ? text : null;
        }
        newsCard.performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("https://news.example/wifi", opened.getStringExtra("urlLink"));
    }
}
