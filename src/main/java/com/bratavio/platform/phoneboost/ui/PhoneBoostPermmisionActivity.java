/*
 * Gates entry to PhoneBoostActivity on feature 5 of FeatureChecker. When the feature is already
 * enabled, onCreate opens the boost page at once. Otherwise it asks FeatureChecker to request the
 * feature and passes itself as the PermissionResultListener. onResult later either opens the page
 * or closes this screen. Both onCreate branches report the same feature status to FeatureEvents.
 */
package com.bratavio.platform.phoneboost.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bratavio.core.AnimRes;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.bratavio.core.FeatureInfo2;
import com.bratavio.core.PermissionResultListener;
import com.bratavio.core.PinProtectedActivity;
import kotlin.jvm.internal.Intrinsics;
import com.bratavio.platform.features.FeatureChecker;
import com.bratavio.platform.features.FeatureEvents;

import java.util.Map;

public final class PhoneBoostPermmisionActivity extends PinProtectedActivity implements PermissionResultListener {
    /**
     * Extra key read by PhoneBoostActivity; openBoostPage always sets it to false.
     */
    public static final String EXTRA_BOOST_PAGE = "BOOST";
    public static final Companion Companion = new Companion(null);

    @Override
    public boolean onSupportNavigateUp() {
        // Routes the toolbar up arrow through onBackPressed, so it gets the same finish and
        // slide-out animation.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override // com.bratavio.core.PermissionResultListener
    public void onResult(boolean granted, Map<String, Boolean> results) {
        // Only the results map is null-checked; the granted flag alone picks the branch. A denial
        // closes this screen without opening the boost page.
        Intrinsics.checkNotNullParameter(results, "missingPermission");
        if (granted) {
            openBoostPage();
        } else {
            finish();
        }
    }

    public final void openBoostPage() {
        Intent intent = new Intent(this, PhoneBoostActivity.class);
        intent.putExtra(EXTRA_BOOST_PAGE, false);
        startActivity(intent);
        // Finishing after the launch drops this screen from the back stack, so pressing back on
        // the boost page does not return here.
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
        // Applied after finishing so the exit uses the push-right pair of animations.
        overridePendingTransition(AnimRes.push_right, AnimRes.push_right_out);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (FeatureChecker.Companion.isFeatureEnabled(5)) {
            openBoostPage();
            // Reported after the page is launched; the return then skips the request path below.
            FeatureEvents.reportFeatureStatus(FeatureInfo2.getPhoneBoostFeature(), true, 5);
            return;
        }
        // Mask 4: the third argument takes its default value
        FeatureChecker.Companion.requestFeature(5, this);
        FeatureEvents.reportFeatureStatus(FeatureInfo2.getPhoneBoostFeature(), true, 5);
    }

    /**
     * Holds no members beyond its constructors; the public one takes the Kotlin marker and
     * delegates to the private one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
