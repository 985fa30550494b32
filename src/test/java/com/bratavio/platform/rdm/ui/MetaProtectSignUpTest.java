package com.bratavio.platform.rdm.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.bratavio.platform.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Console sign-up: the screen opens and its submit (proceed) button follows the three input fields. */
@RunWith(RobolectricTestRunner.class)
public class MetaProtectSignUpTest {
    /** A device has a signed-in Google account; Robolectric has none, so the test signs one in through the app. */
    private static void signIn() {
        com.bratavio.platform.mobile.libservice.LibraryHolder.getLibrary().getSignInManager().setSignedInAccount(
                com.google.android.gms.auth.api.signin.GoogleSignInAccount.zaa("1", null, "user@mail.example", "User",
                        null, null, null, 0L, "1", new java.util.HashSet<>()));
    }
    @Test
    public void submitNeedsEmailAndBothPasswords() {
        signIn();
        Activity activity = Robolectric.buildActivity(MetaProtectSignUpActivity.class).setup().get();
        View submit = activity.findViewById(R.id.proceedButton);
        assertNotNull(submit);
        EditText email = activity.findViewById(R.id.emailIdEditText);
        EditText password = activity.findViewById(R.id.passwordEditText);
        EditText confirm = activity.findViewById(R.id.confirmPasswordEditText);

        email.setText("user@mail.example");
        password.setText("abc123!@");
        confirm.setText("abc123!@");
        assertTrue(submit.isEnabled());

        password.setText("");
        assertFalse(submit.isEnabled());
    }

    @Test
    public void passwordAndEmailRules() {
        MetaProtectViewModel model = new MetaProtectViewModel(
                org.robolectric.RuntimeEnvironment.getApplication());
        assertTrue(model.isPasswordValid("abc123!@"));
        assertFalse(model.isPasswordValid("abcdefgh"));
        assertTrue(model.isEmailValid("user@mail.example"));
        assertFalse(model.isEmailValid("user@"));
    }
}
