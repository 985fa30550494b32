package com.bratavio.platform.phoneboost.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.airbnb.lottie.LottieAnimationView;
import com.bratavio.core.R;
import com.google.android.gms.ads.AdView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowValueAnimator;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Phone boost: Boost stops the other apps, the boost page's animation plays while it runs, then the results open. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = PhoneBoostResultTest.FreeingActivityManager.class)
public class PhoneBoostResultTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void boostStopsTheAppsAndMovesOnToItsResults() throws InterruptedException {
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        shadowOf(app.getPackageManager()).installPackage(game);
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4096L << 20;
        memory.availMem = 1024L << 20;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        PhoneBoostActivity activity = Robolectric.buildActivity(PhoneBoostActivity.class,
                new Intent(app, PhoneBoostActivity.class).putExtra(PhoneBoostActivity.EXTRA_BOOST_PAGE, true)).setup().get();
        // The host's part: Robolectric leaves the window's app visibility off, so views count as hidden.
        ReflectionHelpers.callInstanceMethod(activity.getWindow().getDecorView().getViewRootImpl(), "handleAppVisibility",
                ClassParameter.from(boolean.class, true));
        shadowOf(Looper.getMainLooper()).idle();
        // The host's part: as on a phone, frames come at 60 Hz as the clock runs (Robolectric's default runs them all at once).
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        NavController nav = Navigation.findNavController(activity, R.id.phoneBoostFragment);
        List<Integer> pages = new ArrayList<>();
        nav.addOnDestinationChangedListener((c, destination, args) -> pages.add(destination.getId()));
        TextView start = activity.findViewById(R.id.startBoostButton);
        assertEquals(app.getString(R.string.boost), start.getText().toString());

        start.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LottieAnimationView animation = activity.findViewById(R.id.animationView);
        // The animation loads off the main thread.
        for (int i = 0; i < 1000 && animation != null && animation.getComposition() == null; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The 6-second boost runs on the clock while the animation plays frame by frame.
        for (int ms = 0; ms < 30_000 && !pages.contains(R.id.nav_boost_results); ms += 16) {
            loopOn(animation);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        assertTrue(pages.toString(), pages.indexOf(R.id.nav_boost) >= 0 && pages.indexOf(R.id.nav_boost) < pages.indexOf(R.id.nav_boost_results));
        String stopped = shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).getBackgroundPackage();
        assertEquals("com.example.game", stopped);
        // 150 MB freed reads in megabytes.
        assertEquals("150.0 " + app.getString(R.string.lbl_mb_in_use), ((TextView) activity.findViewById(R.id.memoryMb)).getText().toString());
        // The results page asks for its banner with a size, as the ad SDK requires.
        assertTrue(((ViewGroup) activity.findViewById(R.id.vgAds)).getChildAt(0) instanceof AdView);
    }

    /** The host's part: as on a phone, stopping an app frees its memory (150 MB here). */
    @Implements(ActivityManager.class)
    public static class FreeingActivityManager extends ShadowActivityManager {
        @Implementation
        @Override
        protected void killBackgroundProcesses(String packageName) {
            super.killBackgroundProcesses(packageName);
            ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
            memory.totalMem = 4096L << 20;
            memory.availMem = (1024L + 150) << 20;
            setMemoryInfo(memory);
        }
    }

    /** The host's part: Robolectric caps an INFINITE repeat count at 1; a phone repeats on. */
    private static void loopOn(LottieAnimationView animation) {
        if (animation == null) return;
        ValueAnimator animator = ReflectionHelpers.getField(ReflectionHelpers.getField(animation, "lottieDrawable"), "animator");
        if (((ShadowValueAnimator) Shadow.extract(animator)).getActualRepeatCount() == ValueAnimator.INFINITE) {
            ReflectionHelpers.setField(ValueAnimator.class, animator, "mRepeatCount", ValueAnimator.INFINITE);
        }
    }
}
