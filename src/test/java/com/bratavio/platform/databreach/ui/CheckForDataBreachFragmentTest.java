package com.bratavio.platform.databreach.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.bratavio.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The breach check screen's own check of the typed address: empty, then malformed; its info icon. */
@RunWith(RobolectricTestRunner.class)
public class CheckForDataBreachFragmentTest {
    /** A device has a signed-in Google account; Robolectric has none, so the test signs one in through the app. */
    private static void signIn() {
        com.bratavio.platform.mobile.libservice.LibraryHolder.getLibrary().getSignInManager().setSignedInAccount(
                com.google.android.gms.auth.api.signin.GoogleSignInAccount.zaa("1", null, "user@mail.example", "User",
                        null, null, null, 0L, "1", new java.util.HashSet<>()));
    }
    @Test
    public void emptyAndMalformedAddressesAreRefused() {
        Application app = RuntimeEnvironment.getApplication();
        signIn();
        DataBreachActivity screen = Robolectric.buildActivity(DataBreachActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        EditText email = screen.findViewById(R.id.enterEmail);
        View submit = screen.findViewById(R.id.check_for_data_breaches_btn);

        email.setText("");
        submit.performClick();
        assertEquals(app.getString(R.string.please_enter_email_id), String.valueOf(email.getError()));

        email.setText("not-an-address");
        submit.performClick();
        assertEquals(app.getString(R.string.please_enter_valid_email_id_formate), String.valueOf(email.getError()));
        // Nothing was sent: no check time is recorded.
        assertEquals(0L, com.bratavio.platform.databreach.backend.DataBreachObjectController.getStartTime());
    }

    @Test
    public void theToolbarInfoIconOpensTheStepsPage() {
        signIn();
        DataBreachActivity screen = Robolectric.buildActivity(DataBreachActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.toolbarInfo).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.nav_data_breach_info, androidx.navigation.Navigation.findNavController(screen,
                R.id.data_breach_fragment).getCurrentDestination().getId());
        DataBreachSearchingFragmentTest.assertSteps(screen);
    }
}
