/*
 * Shows a feedback form inside a PIN-protected activity, with a toolbar whose up button closes the
 * screen. Pressing send gathers the rating, free text, product key, app name and version, disables
 * the button and passes everything to HomeViewModel.submitFeedback. The result callback switches
 * to the UI thread, shows a thank-you or failure toast, and then either finishes the activity or
 * re-enables the button for another try.
 */
package com.bratavio.platform.mobile.ui.feedback;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import com.bratavio.core.CentralConsoleResponse;
import com.bratavio.core.LayoutIds13;
import com.bratavio.core.PinProtectedActivity;
import com.bratavio.core.RangeStrings;
import com.bratavio.core.RegistrationDetails;
import com.bratavio.core.ViewIds6;
import com.bratavio.platform.R;
import com.bratavio.platform.mobile.viewmodel.HomeViewModel;

public final class FeedbackActivity extends PinProtectedActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds13.activity_feedback);

        View findViewById = findViewById(ViewIds6.toolbar);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.toolbar)");
        setSupportActionBar((Toolbar) findViewById);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        findViewById(R.id.feedback_send).setOnClickListener(v -> sendFeedback());
    }

    /** Sends the form through HomeViewModel.submitFeedback; the answer comes back on the main thread. */
    private void sendFeedback() {
        // Casting the float rating to int truncates it, so 3.5 stars is sent as "3".
        String rating = String.valueOf((int) ((RatingBar) findViewById(R.id.feedback_rating)).getRating());
        String feedback = ((EditText) findViewById(R.id.feedback_text)).getText().toString();
        String productKey = RegistrationDetails.getProductKey();
        String version = "";
        // If the package lookup fails, version stays empty; versionName itself can be null, which
        // is why it is checked again when the arguments are built.
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // Disabling the button blocks duplicate submissions while a request is pending; only the
        // failure path turns it back on.
        findViewById(R.id.feedback_send).setEnabled(false);
        // ViewModelProvider(this) returns the same HomeViewModel instance for this activity on
        // every call, so repeated sends share one view model.
        new ViewModelProvider(this).get(HomeViewModel.class).submitFeedback(result -> runOnUiThread(() -> {
            // Success means a non-null result whose CentralConsoleResponse status equals
            // "SUCCESS", ignoring case; a null result or any other status produces the failure
            // toast.
            boolean sent = result != null && "SUCCESS".equalsIgnoreCase(((CentralConsoleResponse) result).getStatus());
            Toast.makeText(this, sent ? RangeStrings.feedback_thanks_message : RangeStrings.fail_submit_feedback,
                    Toast.LENGTH_LONG).show();
            if (sent) finish();
            else findViewById(R.id.feedback_send).setEnabled(true);
        }), rating, feedback, productKey == null ? "" : productKey, "", getString(R.string.app_name),
                version == null ? "" : version);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The toolbar's up arrow arrives as android.R.id.home and simply finishes this activity;
        // every other item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
