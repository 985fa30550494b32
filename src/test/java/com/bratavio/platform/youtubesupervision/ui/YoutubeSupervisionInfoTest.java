package com.bratavio.platform.youtubesupervision.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.bratavio.platform.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** YouTube supervision: the info page an unpaid install stays on, with the upgrade offer. */
@RunWith(RobolectricTestRunner.class)
public class YoutubeSupervisionInfoTest {
    @Test
    public void unpaidInstallSeesTheUpgradeOfferAndNoDismiss() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YoutubeSupervisionActivity.class)
                .putExtra("INFO_PAGE", true);
        YoutubeSupervisionActivity activity = Robolectric.buildActivity(YoutubeSupervisionActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.youtubeFragment);
        assertEquals(R.id.youtube_supervision_info, host.getNavController().getCurrentDestination().getId());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.upgradePremiumButton).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearLayout2).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.proceed).getVisibility());
    }
}
