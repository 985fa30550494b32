/*
 * Passes an email address from the launching intent's "EMAIL" extra to
 * GoogleAuthHelper.authenticate, then finishes at once, so the activity shows no screen of its
 * own. While resumed it holds itself in a static field, which onPause clears again.
 */
package com.bratavio.platform.antitheft.ui.overlay;

import android.app.Activity;
import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.bratavio.core.GoogleAuthHelper;

public final class GoogleAuthHelperActivity extends Activity {

    private static GoogleAuthHelperActivity currentInstance;
    public static final Companion Companion = new Companion(null);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        String email;
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            email = extras.getString("EMAIL");
        } else {
            email = null;
        }
        if (email != null) {
            GoogleAuthHelper.authenticate(this, email, "", this, null);
        }
        // finish runs whether or not an email was supplied, so a launch without the extra simply
        // closes.
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        currentInstance = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        currentInstance = this;
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
