package com.bratavio.platform.components.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.bratavio.core.LicenseManager;
import com.bratavio.platform.R;
import com.bratavio.platform.license.LicenseChecker;
import com.bratavio.platform.ui.UiHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Purchase and agreement screens: the store is opened only past the licence check. */
@RunWith(RobolectricTestRunner.class)
public class LicenceScreensTest {

    @After
    public void restore() {
        LicenseManager.getInstance().setPirated(false);
        LicenseManager.getInstance().setLicenseExpired(false);
    }

    @Test
    public void buyDialogOpensTheBuyPageForAnUnpiratedCopy() {
        Activity dialog = Robolectric.buildActivity(ScrBuyNewLicenseDialog.class).setup().get();
        dialog.findViewById(R.id.dlg_confirm_single_btn).performClick();
        Intent next = shadowOf(dialog).getNextStartedActivity();
        assertEquals(ScrBuyNewLicense.class.getName(), next.getComponent().getClassName());
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void buyDialogRefusesAPiratedCopy() {
        LicenseManager.getInstance().setPirated(true);
        assertEquals(LicenseChecker.STATUS_PIRATED, LicenseChecker.check());
        Activity dialog = Robolectric.buildActivity(ScrBuyNewLicenseDialog.class).setup().get();
        dialog.findViewById(R.id.dlg_confirm_single_btn).performClick();
        assertNull(shadowOf(dialog).getNextStartedActivity());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.msg_notification_pirated),
                UiHelper.getErrorMessage(LicenseChecker.check()));
    }

    @Test
    public void expiredLicenceBlocksSupportButNotTheStore() {
        LicenseManager.getInstance().setLicenseExpired(true);
        assertEquals(0, LicenseChecker.check());
        assertEquals(LicenseChecker.STATUS_EXPIRED, LicenseChecker.getStatus());
    }

    @Test
    public void agreementAnswersOkWhenAgreedAndCancelledOnCancel() {
        Activity agree = Robolectric.buildActivity(ScrAgreement.class).setup().get();
        agree.findViewById(R.id.bt_IAgree).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(agree).getResultCode());
        assertTrue(agree.isFinishing());

        Activity cancel = Robolectric.buildActivity(ScrAgreement.class).setup().get();
        cancel.findViewById(R.id.bt_cancel).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancel).getResultCode());
    }
}
