package com.bratavio.platform.databreach.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.bratavio.core.BackgroundHandler;
import com.bratavio.core.DataBreachExtras;
import com.bratavio.core.R;
import com.bratavio.stubs.hackmonitor.HackMonitorStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** A typed address is looked up at the hack monitor stand-in; its breaches reach the found screen. */
@RunWith(RobolectricTestRunner.class)
public class DataBreachSearchingFragmentTest {
    private HackMonitorStubServer server;

    @Before
    public void startServer() throws Exception {
        server = HackMonitorStubServer.start(HackMonitorStubServer.DEFAULT_DATA);
        System.setProperty("bratavio.hackmonitor.url", server.url());
    }

    @After
    public void stopServer() {
        System.clearProperty("bratavio.hackmonitor.url");
        server.stop();
    }

    @Test
    public void aBreachedAddressLeadsToTheFoundScreenWithItsBreachCount() {
        com.bratavio.platform.mobile.libservice.LibraryHolder.getLibrary().getSignInManager().setSignedInAccount(
                com.google.android.gms.auth.api.signin.GoogleSignInAccount.zaa("1", null, "user@mail.example", "User",
                        null, null, null, 0L, "1", new java.util.HashSet<>()));
        DataBreachActivity screen = Robolectric.buildActivity(DataBreachActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) screen.findViewById(R.id.enterEmail)).setText("breached@vendor.example");
        screen.findViewById(R.id.check_for_data_breaches_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NavController nav = Navigation.findNavController(screen, R.id.data_breach_fragment);
        assertEquals(R.id.nav_data_breach_searching, nav.getCurrentDestination().getId());

        Looper background = BackgroundHandler.getInstance().getLooper();
        shadowOf(background).idle();                           // registration
        shadowOf(background).idleFor(Duration.ofSeconds(10));  // first poll for the result
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(R.id.fragment_data_breach_found, nav.getCurrentDestination().getId());
        assertEquals(2, nav.getCurrentBackStackEntry().getArguments().getInt(DataBreachExtras.getBreachCountKey()));
    }
}
