package com.bratavio.platform.parentalcontrol.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.navigation.fragment.NavHostFragment;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.bratavio.platform.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The console sign-up page of parental control checks its three fields before it sends anything. */
@RunWith(RobolectricTestRunner.class)
public class ParentalControlCreateAccountTest {
    @Test
    public void mismatchedPasswordsAreReportedOnTheConfirmField() {
        // What the manifest's startup provider does on a device (Robolectric does not run it); the
        // page's analytics base schedules its work on first use.
        WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
        ParentalControlActivity activity = Robolectric.buildActivity(ParentalControlActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ParentalControlActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.parentalControlFragment))
                .getNavController().navigate(R.id.nav_create_account);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, activity.findViewById(R.id.parentalControlToolbarInfo).getVisibility());
        EditText email = activity.findViewById(R.id.emailIdEditText);
        EditText password = activity.findViewById(R.id.passwordEditText);
        EditText confirm = activity.findViewById(R.id.confirmPasswordEditText);
        email.setText("parent@example.com");
        password.setText("abc123!@");
        confirm.setText("abc123!#");
        View signUp = activity.findViewById(R.id.cancelButton);
        assertTrue(signUp.isEnabled());

        signUp.performClick();
        assertNull(email.getError());
        assertNull(password.getError());
        assertEquals(activity.getString(R.string.please_confirm_password_error), confirm.getError().toString());
    }
}
