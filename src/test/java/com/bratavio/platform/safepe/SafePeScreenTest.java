package com.bratavio.platform.safepe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.navigation.fragment.NavHostFragment;

import com.bratavio.platform.R;
import com.bratavio.platform.safepe.ui.SafePeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** SafePe: the screen opens on its info page inside its navigation graph. */
@RunWith(RobolectricTestRunner.class)
public class SafePeScreenTest {

    @Test
    public void infoPageIsTheFirstDestination() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SafePeActivity.class)
                .putExtra(SafePeActivity.EXTRA_INFO_PAGE, true);
        SafePeActivity activity = Robolectric.buildActivity(SafePeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.safePeFragment);
        assertNotNull(host);
        assertEquals(R.id.nav_safe_pe_info, host.getNavController().getCurrentDestination().getId());
    }
}
