package com.bratavio.platform.mobile.ui.common;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bratavio.platform.R;

/**
 * A stand-in for the host's Google sign-in screen (sign-in is a host service; this is not the
 * real one): it shows the sign-in layout with the sign-in fragment (accounts on the device),
 * records the loading state its fragments set, and returns the sign-in outcome to its caller
 * when a fragment proceeds.
 */
public class GoogleSignInActivity extends AppCompatActivity {
    private boolean loading;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_google_sign_in);
        if (bundle == null) {
            // The account choice and licence check run in the sign-in fragment.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new GoogleSignInFragment()).commit();
        }
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void proceed(boolean signedIn) {
        setResult(signedIn ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
        finish();
    }
}
