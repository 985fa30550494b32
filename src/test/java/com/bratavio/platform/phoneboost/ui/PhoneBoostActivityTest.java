package com.bratavio.platform.phoneboost.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.bratavio.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Phone boost opens on its information page, with the boost button. */
@RunWith(RobolectricTestRunner.class)
public class PhoneBoostActivityTest {
    @Test
    public void opensOnTheBoostInformationPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhoneBoostActivity.class)
                .putExtra(PhoneBoostActivity.EXTRA_BOOST_PAGE, true);
        PhoneBoostActivity activity = Robolectric.buildActivity(PhoneBoostActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NavController nav = Navigation.findNavController(activity, R.id.phoneBoostFragment);
        assertEquals(R.id.nav_boost_info, nav.getCurrentDestination().getId());
    }
}
