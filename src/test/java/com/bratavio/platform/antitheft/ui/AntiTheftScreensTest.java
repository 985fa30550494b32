package com.bratavio.platform.antitheft.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager.widget.ViewPager;

import com.bratavio.core.AntiTheftState;
import com.bratavio.core.AntitheftService;
import com.bratavio.core.UiUtil;
import com.bratavio.platform.R;
import com.bratavio.platform.antitheft.backend.AtDeviceBlocker;
import com.bratavio.platform.antitheft.ui.feature.RingDialogActivity;
import com.bratavio.platform.antitheft.ui.overlay.ScrAtFullScreenBlock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Anti-theft screens: set-up info page, ring dialog, block screen. */
@RunWith(RobolectricTestRunner.class)
public class AntiTheftScreensTest {

    @Test
    public void infoRequestOpensTheIntroPages() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, AntiTheftActivity.class).putExtra("INFO_PAGE", true);
        AntiTheftActivity activity = Robolectric.buildActivity(AntiTheftActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.antiTheftFragment);
        assertEquals(R.id.nav_anti_theft_info, host.getNavController().getCurrentDestination().getId());
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertTrue(pager.getAdapter().getCount() > 0);
        // The first page shows its illustration as the icon, over its background.
        View page = pager.getChildAt(0);
        assertEquals(R.drawable.your_phone_gets_stolen_,
                shadowOf(((ImageView) page.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.background_first,
                shadowOf(((ImageView) page.findViewById(R.id.backgroundImage)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void ringDialogNamesTheAppAndItsButtonStopsTheRing() {
        RingDialogActivity activity = Robolectric.buildActivity(RingDialogActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(UiUtil.getAppName(), ((TextView) dialog.findViewById(R.id.header_text)).getText().toString());
        dialog.findViewById(R.id.action_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void blockScreenStaysWhileBlockedAndClosesOnTheBlockersStop() {
        Application app = RuntimeEnvironment.getApplication();
        new AntitheftService();
        AntiTheftState.INSTANCE.getState().setBlocked(true);
        ScrAtFullScreenBlock screen = Robolectric.buildActivity(ScrAtFullScreenBlock.class).setup().get();
        assertFalse(screen.isFinishing());

        app.sendBroadcast(new Intent(AtDeviceBlocker.Companion.getActionStop()).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void blockScreenClosesAtOnceWhenTheDeviceIsNotBlocked() {
        new AntitheftService();
        AntiTheftState.INSTANCE.getState().setBlocked(false);
        ScrAtFullScreenBlock screen = Robolectric.buildActivity(ScrAtFullScreenBlock.class).create().get();
        assertTrue(screen.isFinishing());
    }
}
