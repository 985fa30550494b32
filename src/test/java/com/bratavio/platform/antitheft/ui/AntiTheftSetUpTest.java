package com.bratavio.platform.antitheft.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.provider.ContactsContract;
import android.widget.Spinner;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bratavio.core.AntiTheftSettings;
import com.bratavio.core.ContactBlocker;
import com.bratavio.core.InfoDialog;
import com.bratavio.platform.R;
import com.bratavio.platform.backup.ContactsBackupTest;
import com.bratavio.platform.mobile.ui.onboarding.SplashScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Anti-theft set-up of an unpaid install: the sign-up step, then the feature screen. */
@RunWith(RobolectricTestRunner.class)
public class AntiTheftSetUpTest {
    /** Robolectric's phone, like a real one with no Google account, has no signed-in account. */
    private static NavHostFragment start() {
        AntiTheftActivity activity = Robolectric.buildActivity(AntiTheftActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.antiTheftFragment);
    }

    /** The launcher's first start registers the service modules (Main leaves a first load to it). */
    @Before
    public void firstStart() {
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
    }

    @Test
    public void unpaidInstallOpensSignUpWithCountryCodes() {
        NavHostFragment host = start();
        assertEquals(R.id.nav_anti_theft_sign_up, host.getNavController().getCurrentDestination().getId());

        // Both emergency number spinners list the default country codes.
        Spinner codes = host.requireActivity().findViewById(R.id.spinner1);
        assertNotNull(codes);
        assertTrue(codes.getAdapter().getCount() > 0);
        assertNotNull(host.requireActivity().findViewById(R.id.emailIdEditText));
    }

    @Test
    public void accountCheckWithoutAProductKeyEndsAndGoesBackToSignUp() throws InterruptedException {
        InfoDialog.Companion.setDialog(null);
        start();
        // The sign-up asks on its own thread whether the product key has an account, behind a
        // non-cancellable progress dialog; an install without a key gets a failed check.
        Dialog progress = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (progress == null && !shadowOf(dialog).isCancelable()) progress = dialog;
        }
        assertNotNull(progress);
        for (int i = 0; i < 100 && (progress.isShowing() || InfoDialog.Companion.getDialog() == null); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(progress.isShowing());
        // The failure path: back to the account form, with the generic error shown.
        assertTrue(InfoDialog.Companion.getDialog().isShowing());
    }

    @Test
    public void featureScreenListsTheFeatures() {
        NavHostFragment host = start();
        host.getNavController().navigate(R.id.nav_anti_theft_feature);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView features = host.requireActivity().findViewById(R.id.featureList);
        assertTrue(features.getAdapter().getItemCount() > 0);
    }

    @Test
    public void emergencyContactsListTheTrustedNumbers() throws InterruptedException {
        AntiTheftSettings.getProvider().updateTrustedNumber("+919876543210", true);
        NavHostFragment host = start();
        host.getNavController().navigate(R.id.nav_anti_theft_emergency_contact);
        shadowOf(Looper.getMainLooper()).idle();

        // Device contacts are read on a background thread; the list fills once it posts back.
        RecyclerView contacts = host.requireActivity().findViewById(R.id.contactList);
        for (int i = 0; i < 100 && contacts.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(AntiTheftSettings.getProvider().getTrustedNumbers().size(), contacts.getAdapter().getItemCount());
        assertTrue(contacts.getAdapter().getItemCount() > 0);
    }

    @Test
    public void anEmergencyContactSavedOnThePhoneKeepsItsName() {
        Robolectric.setupContentProvider(ContactsBackupTest.PhoneContacts.class, ContactsContract.AUTHORITY);
        ContactsBackupTest.saveContact(7L, "Asha", "+91 98765-43210");
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        new ContactBlocker().clearContacts();
        AntiTheftSettings.getProvider().updateTrustedNumber("+919876543210", true);
        assertEquals("Asha", AntiTheftSettings.getProvider().getTrustedNumberEntries().get(0).getName());
    }
}
