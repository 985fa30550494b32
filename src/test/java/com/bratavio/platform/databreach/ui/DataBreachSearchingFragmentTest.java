package com.bratavio.platform.databreach.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.bratavio.core.BackgroundHandler;
import com.bratavio.core.DataBreachHelper;
import com.bratavio.core.R;
import com.bratavio.stubs.hackmonitor.HackMonitorStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/** A typed address is looked up at the hack monitor stand-in; its breaches are shown on the found screen. */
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
    public void aBreachedAddressShowsItsCountAndBreachesAndACleanOneTheSuccessScreen() {
        DataBreachActivity screen = openSignedIn().get();
        NavController nav = Navigation.findNavController(screen, R.id.data_breach_fragment);
        check(screen, nav, "breached@vendor.example");

        assertEquals(R.id.fragment_data_breach_found, nav.getCurrentDestination().getId());
        assertEquals("2 " + screen.getString(R.string.data_breaches_found),
                ((TextView) screen.findViewById(R.id.data_breaches_detected)).getText().toString());
        assertEquals("breached@vendor.example", ((TextView) screen.findViewById(R.id.data_breach_email)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        shadowOf(Looper.getMainLooper()).idle();               // the rows' bindings
        ViewGroup row = (ViewGroup) list.getChildAt(1);
        assertEquals("forum.example", ((TextView) row.getChildAt(0)).getText().toString());
        assertEquals("2019-11-02", ((TextView) row.getChildAt(2)).getText().toString());
        assertEquals(4, ((ViewGroup) row.findViewById(R.id.breach_layout)).getChildCount());

        // "Change email" leads back to the check; an address with no breaches ends on the success screen.
        screen.findViewById(R.id.change_email_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.enterEmail).performClick();
        check(screen, nav, "clean@vendor.example");
        assertEquals(R.id.fragment_data_breach_not_found, nav.getCurrentDestination().getId());
    }

    /** A result stored while the searching screen was away leads on to the result screen when it comes back. */
    @Test
    public void aResultStoredWhileSearchingIsAwayOpensTheResultScreenOnResume() {
        ActivityController<DataBreachActivity> controller = openSignedIn();
        DataBreachActivity screen = controller.get();
        NavController nav = Navigation.findNavController(screen, R.id.data_breach_fragment);
        ((EditText) screen.findViewById(R.id.enterEmail)).setText("breached@vendor.example");
        screen.findViewById(R.id.check_for_data_breaches_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.nav_data_breach_searching, nav.getCurrentDestination().getId());

        controller.pause();
        DataBreachHelper.setResultData("{\"breaches\":[]}");
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        int shown = nav.getCurrentDestination().getId();
        // The stand-in's reply still arrives, so the next check is not refused as in progress.
        Looper background = BackgroundHandler.getInstance().getLooper();
        shadowOf(background).idle();
        shadowOf(background).idleFor(Duration.ofSeconds(10));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.fragment_data_breach_found, shown);
    }

    @Test
    public void theFoundPagesStepsRowShowsTheThreeStepsAndBackShowsTheListAgain() {
        DataBreachActivity screen = openSignedIn().get();
        NavController nav = Navigation.findNavController(screen, R.id.data_breach_fragment);
        check(screen, nav, "breached@vendor.example");

        screen.findViewById(R.id.navigate_to_steps_right_arrow).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.nav_data_breach_info, nav.getCurrentDestination().getId());
        assertSteps(screen);

        screen.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.fragment_data_breach_found, nav.getCurrentDestination().getId());
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    /** The steps page shows three rows, each with its step's header and detail. */
    static void assertSteps(DataBreachActivity screen) {
        RecyclerView list = screen.findViewById(R.id.stepList);
        int[] words = {R.string.step_1, R.string.data_breach_info_step1_detail, R.string.step_2,
                R.string.data_breach_info_step2_detail, R.string.step_3, R.string.data_breach_info_step3_detail};
        assertEquals(3, list.getChildCount());
        for (int i = 0; i < 3; i++) {
            ViewGroup texts = (ViewGroup) ((ViewGroup) list.getChildAt(i)).getChildAt(1);
            assertEquals(screen.getString(words[2 * i]), ((TextView) texts.getChildAt(0)).getText().toString());
            assertEquals(screen.getString(words[2 * i + 1]), ((TextView) texts.getChildAt(1)).getText().toString());
        }
    }

    /** The data breach screen, opened with a signed-in account. */
    private static ActivityController<DataBreachActivity> openSignedIn() {
        com.bratavio.platform.mobile.libservice.LibraryHolder.getLibrary().getSignInManager().setSignedInAccount(
                com.google.android.gms.auth.api.signin.GoogleSignInAccount.zaa("1", null, "user@mail.example", "User",
                        null, null, null, 0L, "1", new java.util.HashSet<>()));
        ActivityController<DataBreachActivity> screen = Robolectric.buildActivity(DataBreachActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** Types the address, asks for the check and lets the stand-in's reply arrive. */
    private static void check(DataBreachActivity screen, NavController nav, String address) {
        ((EditText) screen.findViewById(R.id.enterEmail)).setText(address);
        screen.findViewById(R.id.check_for_data_breaches_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.nav_data_breach_searching, nav.getCurrentDestination().getId());
        Looper background = BackgroundHandler.getInstance().getLooper();
        shadowOf(background).idle();                           // registration
        shadowOf(background).idleFor(Duration.ofSeconds(10));  // first poll for the result
        shadowOf(Looper.getMainLooper()).idle();
    }
}
