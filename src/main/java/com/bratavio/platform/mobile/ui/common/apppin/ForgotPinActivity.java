/*
 * Lets a user who forgot the app PIN re-authenticate, either by a sign-in through SignInHelper or
 * by opening a sign-up URL in a browser. onCreate uses the PinViewModel's pin status, its sign-up
 * URL and a FeatureFlags check to decide which of the Google and cloud options are visible and
 * preselected. The login button checks connectivity, disables itself and starts sign-in with
 * loginHandler, whose message codes decide the outcome. Code 1 opens AppPinActivity and finishes
 * this screen; codes 2 and 3 switch biometrics back off. Back navigation and onDestroy copy the
 * IS_CALLED_FROM_APP_LOCK extra into a static field, and back also resets AppPinUtil's prompt
 * flag.
 */
package com.bratavio.platform.mobile.ui.common.apppin;
import com.bratavio.core.FeatureFlags;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.bratavio.core.ForgotPinBinding;
import com.bratavio.core.UiUtil;
import com.bratavio.core.NetworkUtils;
import com.bratavio.core.AppController;
import com.bratavio.core.SignInHelper;
import com.bratavio.core.IdRes;
import com.bratavio.core.PinProtectedActivity;
import com.bratavio.core.InfoDialog;
import com.bratavio.core.PinCallback;
import com.bratavio.core.Logger2;
import com.bratavio.core.IntruderStrings;
import com.bratavio.core.PinViewModel;
import com.bratavio.core.StringUtils3;
import com.bratavio.platform.features.AppPinUtil;

public final class ForgotPinActivity extends PinProtectedActivity implements View.OnClickListener {
    public static final Companion companion = new Companion();

    private static final String KEY_IS_CALLED_FROM_APP_LOCK = "IS_CALLED_FROM_APP_LOCK";
    private static boolean calledFromAppLock;
    private PinViewModel appPinViewModel;
    private PinCallback appPinState;
    private ForgotPinBinding binding;
    /**
     * Passed to SignInHelper.startSignIn in onClick. The no-argument Handler binds to the looper
     * of the thread that builds the activity. Any what value other than 1, 2 or 3 matches no case
     * and does nothing.
     */
    private final Handler loginHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("SETTINGS", 1, "FrgForgotPin :loginHandler : handleMessage : " + msg.what);
            }
            switch (msg.what) {
                // Success: biometrics stay on and AppPinActivity opens with SETP_IN and the same
                // title extra, so the next screen keeps this screen's title. finish() keeps this
                // screen from reappearing on back.
                case 1:
                    PinViewModel viewModel = getAppPinViewModel(ForgotPinActivity.this);
                    viewModel.setBiometricEnabled(true);
                    Intent intent = new Intent(AppController.getAppContext(), AppPinActivity.class);
                    intent.putExtra("SETP_IN", true);
                    intent.putExtra(PinProtectedActivity.Companion.getTitleKey(),
                            ForgotPinActivity.this.getIntent().getStringExtra(PinProtectedActivity.Companion.getTitleKey()));
                    ForgotPinActivity.this.startActivity(intent);
                    ForgotPinActivity.this.finish();
                    break;
                // Codes 2 and 3 undo the setBiometricEnabled(true) made in onClick before sign-in
                // began; code 3 also shows an invalid-account toast.
                case 2:
                    viewModel = getAppPinViewModel(ForgotPinActivity.this);
                    viewModel.setBiometricEnabled(false);
                    break;
                case 3:
                    viewModel = getAppPinViewModel(ForgotPinActivity.this);
                    viewModel.setBiometricEnabled(false);
                    UiUtil.showIntToast(IntruderStrings.gs_gmail_auth_error_msg_invalid_account, 0);
            }

        }
    };

    /**
     * Exposes the extra key to other classes through the static companion instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public final String getKEY_IS_CALLED_FROM_APP_LOCK() {
            return ForgotPinActivity.getCalledFromAppLockKey();
        }
    }

    /**
     * Called from the radio group listener. The cast assumes checkedId belongs to a RadioButton in
     * the group. Choosing Google enables the login button and hides the cloud container. Choosing
     * cloud disables it, because that path runs through the container's own click handler instead.
     * Any other id changes nothing. Each branch only shows its own radio and never hides the
     * other.
     */
    private static final void onLoginTypeChecked(final ForgotPinActivity activity, RadioGroup group, int checkedId) {
        View view = group.findViewById(checkedId);
        int id = ((RadioButton) view).getId();
        if (id == IdRes.loginWithGoogleRadioButton) {
            activity.binding.loginButton.setEnabled(true);
            activity.binding.googleContainer.setVisibility(View.VISIBLE);
            activity.binding.googleRadio.setVisibility(View.VISIBLE);
            activity.binding.cloudContainer.setVisibility(View.GONE);
        } else if (id == IdRes.loginWithCloudRadioButton) {
            activity.binding.loginButton.setEnabled(false);
            activity.binding.googleContainer.setVisibility(View.GONE);
            activity.binding.cloudRadio.setVisibility(View.VISIBLE);
            activity.binding.cloudContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the toolbar up arrow through onBackPressed, so the same app-lock flag handling runs
     * for both kinds of back navigation.
     */
    @Override
    public boolean onSupportNavigateUp() {
        this.onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * The static field is refreshed from this intent's extra after super runs. When the extra is
     * true, AppPinUtil's prompt-shown flag is set back to false. A missing extra counts as false
     * and leaves that flag alone.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = this.getIntent();
        calledFromAppLock = intent.getBooleanExtra(KEY_IS_CALLED_FROM_APP_LOCK, false);
        if (calledFromAppLock) {
            AppPinUtil.INSTANCE.setPinPromptShown(false);
        }
    }

    /**
     * Click handler for the cloud container. Offline, a no-internet dialog uses the title extra as
     * its title; String.valueOf turns a missing extra or intent into the text "null". Online, the
     * view model's sign-up URL opens through UiUtil.openUrl.
     */
    private static final void onRdmLinkClicked(ForgotPinActivity activity, View it) {
        if (!NetworkUtils.isNetworkConnected(activity)) {
            InfoDialog.Companion dialogCompanion = InfoDialog.Companion;
            String message = activity.getString(IntruderStrings.dlg_no_internet);
            Intent intent = activity.getIntent();
            InfoDialog.Companion.showInfoDialog$default(dialogCompanion, activity, message, null,
                    String.valueOf(intent != null ? intent.getStringExtra(PinProtectedActivity.Companion.getTitleKey()) : null),
                    4, null);
        } else {
            Uri.parse(activity.appPinViewModel.getSignupUrl());
            UiUtil.openUrl(activity, activity.appPinViewModel.getSignupUrl(), true);
        }
    }

    /**
     * A null view gives a null id. Only a click on the login button does anything.
     */
    @Override
    public void onClick(View v) {
        Integer viewId;
        if (v != null) {
            viewId = v.getId();
        } else {
            viewId = null;
        }

        int loginButtonId = IdRes.loginButton;
        if (viewId != null && viewId == loginButtonId) {
            if (!NetworkUtils.isNetworkConnected(this)) {
                InfoDialog.Companion dialogCompanion = InfoDialog.Companion;
                String message = this.getString(IntruderStrings.dlg_no_internet);
                Intent intent = this.getIntent();
                InfoDialog.Companion.showInfoDialog$default(dialogCompanion, this, message, null,
                        String.valueOf(intent != null ? intent.getStringExtra(PinProtectedActivity.Companion.getTitleKey()) : null),
                        4, null);
            } else {
                // Disabling the button blocks a second sign-in while one is running. onResume
                // turns it back on whenever the Google radio is checked.
                this.binding.loginButton.setEnabled(false);
                this.appPinViewModel.setBiometricEnabled(true);
                SignInHelper.startSignIn(this, this.appPinViewModel.getPinStatus(), "", this, this.loginHandler);
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ForgotPinBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.binding.getRoot());
        // Scoping the view model to this activity keeps the same instance across configuration
        // changes.
        this.appPinViewModel = new ViewModelProvider(this).get(PinViewModel.class);
        this.appPinState = this.appPinViewModel.getPinCallback();
        Toolbar toolbar = this.findViewById(IdRes.toolbar);
        this.setSupportActionBar(toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
        }

        actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(this.getString(IntruderStrings.lbl_forgot_pin));
        }

        // When isEmpty reports false for the status, it is shown and Google is preselected.
        // Otherwise Google options are hidden and cloud is preselected.
        if (!StringUtils3.isEmpty(this.appPinViewModel.getPinStatus())) {
            TextView statusText = this.binding.statusText;
            statusText.setText(this.appPinViewModel.getPinStatus());
            this.binding.statusText.setEnabled(false);
            this.binding.googleRadio.setChecked(true);
            this.binding.cloudContainer.setVisibility(View.GONE);
        } else {
            this.binding.googleContainer.setVisibility(View.GONE);
            this.binding.googleRadio.setVisibility(View.GONE);
            this.binding.cloudRadio.setChecked(true);
        }

        // Cloud login is offered only when it is enabled and a URL is available
        if (!FeatureFlags.isDisabledB() && !StringUtils3.isEmpty(this.appPinViewModel.getSignupUrl())) {
            this.binding.signupText.setText(this.appPinViewModel.getSignupUrl());
        } else {
            // This block runs after the status block, so it overrides any cloud preselection made
            // there. The Google container is shown again, but the Google radio keeps whatever
            // visibility the status block gave it.
            this.binding.cloudContainer.setVisibility(View.GONE);
            this.binding.cloudRadio.setVisibility(View.GONE);
            this.binding.googleRadio.setChecked(true);
            View googleContainer = this.binding.googleContainer;
            if (googleContainer != null) {
                googleContainer.setVisibility(View.VISIBLE);
            }
        }

        // The listener is attached after the setChecked calls above, so those preselections do not
        // trigger onLoginTypeChecked. onResume sets the initial login-button state instead.
        this.binding.loginTypeGroup.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public final void onCheckedChanged(RadioGroup group, int checkedId) {
                        onLoginTypeChecked(ForgotPinActivity.this, group, checkedId);
                    }
                }
        );
        this.binding.loginButton.setOnClickListener(this);
        // The whole cloud container is the tap target that opens the sign-up link.
        this.binding.cloudContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                onRdmLinkClicked(ForgotPinActivity.this, it);
            }
        });
    }

    /**
     * The field is static, so the value read here outlives this instance and stays visible to
     * later instances.
     */
    @Override
    protected void onDestroy() {
        Intent intent = this.getIntent();
        calledFromAppLock = intent.getBooleanExtra(KEY_IS_CALLED_FROM_APP_LOCK, false);
        super.onDestroy();
    }

    /**
     * The login button is enabled exactly when the Google radio is checked. For example, after a
     * failed sign-in has left the button disabled, returning with Google checked enables it again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ForgotPinBinding currentBinding = this.binding;
        currentBinding.loginButton.setEnabled(currentBinding.googleRadio.isChecked());
    }

    /**
     * Static accessor the handler uses to reach the view model of the activity that owns it.
     */
    public static final PinViewModel getAppPinViewModel(ForgotPinActivity activity) {
        return activity.appPinViewModel;
    }

    public static final String getCalledFromAppLockKey() {
        return KEY_IS_CALLED_FROM_APP_LOCK;
    }
}
