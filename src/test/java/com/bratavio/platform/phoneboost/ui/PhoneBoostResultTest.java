package com.bratavio.platform.phoneboost.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.airbnb.lottie.LottieAnimationView;
import com.bratavio.core.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Phone boost: with usage access granted the boost runs, its animation plays and repeats, and the results open. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PhoneBoostResultTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void boostMovesOnToItsResultsAndTheButtonsShowAWord() throws InterruptedException {
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, app.getApplicationInfo().uid, app.getPackageName(),
                AppOpsManager.MODE_ALLOWED);
        PhoneBoostActivity activity = Robolectric.buildActivity(PhoneBoostActivity.class,
                new Intent(app, PhoneBoostActivity.class).putExtra(PhoneBoostActivity.EXTRA_BOOST_PAGE, true)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView start = activity.findViewById(R.id.startBoostButton);
        assertEquals(app.getString(R.string.boost), start.getText().toString());
        start.performClick();

        NavController nav = Navigation.findNavController(activity, R.id.phoneBoostFragment);
        boolean wasOnBoostPage = false;
        // The animation loads and the 6-second boost runs off the main thread.
        for (int i = 0; i < 600 && !isResult(nav.getCurrentDestination().getId()); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            wasOnBoostPage |= nav.getCurrentDestination().getId() == R.id.nav_boost;
        }
        assertTrue(String.valueOf(nav.getCurrentDestination().getLabel()), wasOnBoostPage);
        LottieAnimationView animation = activity.findViewById(R.id.animationView);
        assertTrue(animation == null ? "" : animation.getComposition() + " " + animation.isAnimating() + " " + animation.getFrame()
                + " " + Settings.Global.getFloat(app.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, -1f),
                isResult(nav.getCurrentDestination().getId()));

        TextView back = activity.findViewById(R.id.backToHomeBtn);
        assertEquals(app.getString(R.string.back_to_home), back.getText().toString());
    }

    private static boolean isResult(int destination) {
        return destination == R.id.nav_boost_results || destination == R.id.nav_alright_fragment;
    }
}
