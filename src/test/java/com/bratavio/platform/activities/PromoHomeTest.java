package com.bratavio.platform.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bratavio.core.AppController;
import com.bratavio.core.ResourceUtils2;
import com.bratavio.core.StringIds6;
import com.bratavio.mdrs.PromoFragment;
import com.bratavio.mdrs.RewardsManager;
import com.bratavio.platform.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rewards page (ScrPromoHome with PromoFragment) on an unpaid, unregistered install. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PromoHomeTest {

    @After
    public void forgetTheServer() {
        System.clearProperty("bratavio.license.url");
    }

    @Test
    public void theRewardsItemOpensThePromoScreenWhichHostsThePromoPage() {
        FragmentActivity menu = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RewardsManager.openRewards(menu, 4);
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(ScrPromoHome.class.getName(), started.getComponent().getClassName());
        assertEquals(4, started.getIntExtra("source", 0));

        ScrPromoHome promo = Robolectric.buildActivity(ScrPromoHome.class, started).create().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The drawer shell's licence gate closes the screen on an unlicensed install.
        assertTrue(promo.isFinishing());
        assertTrue(promo.getSupportFragmentManager().findFragmentById(R.id.flContentFrame) instanceof PromoFragment);
    }

    @Test
    public void redeemingOnAnUnregisteredInstallGetsNoExtension() throws InterruptedException {
        System.setProperty("bratavio.license.url", "http://127.0.0.1:9/");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PromoFragment page = new PromoFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        Button redeem = page.requireView().findViewById(R.id.btnPromoRedeem);
        TextView status = page.requireView().findViewById(R.id.tvPromoStatus);

        redeem.performClick();
        assertFalse(redeem.isEnabled());
        for (int i = 0; i < 300 && !redeem.isEnabled(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(redeem.isEnabled());
        String shown = status.getText().toString();
        assertFalse(shown.isEmpty());
        assertFalse(shown.equals(ResourceUtils2.getFormattedString(StringIds6.phone_msg_activation_detail,
                AppController.getInstance().getProductName())));
    }
}
