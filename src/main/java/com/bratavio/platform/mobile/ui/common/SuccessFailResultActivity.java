/*
 * Shows the result screen that follows a licensing, purchase, sign-in, registration or upgrade
 * step, and reports the user's choice back through a static status string. onCreate reads a
 * two-element "result" string array from the launching intent. The first element picks the success
 * or fail branch and the second picks the case within it; each case changes views on the binding
 * and passes a ResultUiState to it. Button listeners, the chooser result and onDestroy then write
 * status, and callers read it through the Companion getters, so the value outlives the screen. Log
 * sharing is posted to BackgroundHandler, which copies the logs and opens a share chooser.
 */
package com.bratavio.platform.mobile.ui.common;
import com.bratavio.core.FeatureFlags;
import com.bratavio.core.ResourceUtils2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.bratavio.core.AnimRes;
import com.bratavio.core.AltStringRes;
import com.bratavio.core.AnalyticsScheduler;
import com.bratavio.core.AppController;
import com.bratavio.core.AppDrawableIds;
import com.bratavio.core.BackgroundHandler;
import com.bratavio.core.CommonUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.bratavio.core.IntruderStrings;
import com.bratavio.core.LicenseHelper;
import com.bratavio.core.LicenseManager;
import com.bratavio.core.LicenseHelper2;
import com.bratavio.core.Logger2;
import com.bratavio.core.PackageChangeEvent;
import com.bratavio.core.PinProtectedActivity;
import com.bratavio.core.ProductKeyStatus;
import com.bratavio.mdrs.NotificationHelper;
import com.bratavio.core.ResultBinding;
import com.bratavio.core.ResultUiState;
import com.bratavio.core.StringRes2;
import com.bratavio.core.SupportLogManager;
import com.bratavio.core.UiUtil;
import kotlin.jvm.internal.Intrinsics;
import com.bratavio.platform.mobile.libservice.LibraryHolder;

/**
 * Button paths write status before they finish, so the caller can branch on it. The anti-theft
 * timer and the registration delay finish without touching status, so it keeps whatever value an
 * earlier screen left in it.
 */
public final class SuccessFailResultActivity extends PinProtectedActivity {
    /**
     * Single shared instance through which callers read and write status and look up the result
     * keys without touching the private constants.
     */
    public static final Companion companion = new Companion(null);

    /**
     * PROCEED, RENEW, TRY_AGAIN and UNINSTALL are the values the click handlers store in status.
     * The handlers write the same literals, so callers can compare status against these constants;
     * RESULT matches the intent extra key read in onCreate.
     */
    public static final String PROCEED = "proceed";

    public static final String RENEW = "renew";

    public static final String RESULT = "result";

    public static final String TRY_AGAIN = "tryAgain";

    public static final String UNINSTALL = "uninstall";
    /**
     * Set once in onCreate from ResultBinding.inflate. Every later read checks it for null and, if
     * it is unset, throws through Intrinsics with the property name binding.
     */
    private ResultBinding binding;

    /**
     * Only the anti-theft success case creates this timer. onDestroy cancels it and clears the
     * field, so its onFinish cannot call finish after the activity is destroyed.
     */
    private CountDownTimer autoFinishTimer;

    /**
     * Second element of the result extra. It is kept after onCreate because the action button
     * handler and onDestroy branch on it again. When the extra is missing it becomes the text null
     * through String.valueOf, and that text matches no key.
     */
    private String resultType = "";

    /**
     * SUCCESS and FAIL are the accepted values of the first result element. Any other value,
     * including the text null, leaves the screen with its layout defaults plus the four click
     * listeners.
     */
    private static final String SUCCESS = "success";

    private static final String FAIL = "fail";

    private static final String CANCLE = "cancel";

    /**
     * This key and the ones below are compared with Intrinsics.areEqual against the second result
     * element. The same key can select different cases under success and under fail; for example
     * GOOGLE_SIGININ finishes at once on success but shows an error screen on fail.
     */
    private static final String GOOGLE_SIGININ = "googleSignIn";

    private static final String GOOGLE_PURCHASE = "googlePurchase";

    private static final String PURCHASE_FROM_PLAYSTORE = "purchaseFromPlayStore";

    private static final String TRANSFER_OWNERSHIP = "transferOwnership";

    private static final String FREE_ACTIVATION = "freeActivation";

    private static final String PRODUCT_KEY_ACTIVATION = "productKeyActivation";

    private static final String PRODUCT_KEY_RENEWAL = "productKeyRenewal";

    /**
     * Matched only under success, where it still shows the stored product key error message with
     * the positive flag and leaves the in-app purchase flag unchanged.
     */
    private static final String BILLING_ERROR = "billingError";

    /**
     * Matched only under fail. This case and the Google sign-in failure are the two that clear the
     * stored session and token before showing their message.
     */
    private static final String INTERNET_NOT_AVAILABLE = "internetNotAvailable";

    /**
     * PIRATED and DEACTIVATE are fail-only cases whose action button requests an uninstall of the
     * app package through PackageChangeEvent.
     */
    private static final String PIRATED = "isPirated";

    private static final String DEACTIVATE = "isDeactivated";

    /**
     * Fail-only key, and the only one the shared fail tail checks again. The action button turns
     * it into status renew.
     */
    private static final String PRODUCT_EXPIRED = "productExpired";
    // Request code after which the screen closes with the cancel status
    private final int chooserRequestCode = 2002;
    /**
     * Used when sendLogEmail is called with log false. onActivityResult does not act on this code,
     * so that chooser returns without changing status or closing the screen.
     */
    private final int logRequestCode = 2003;

    /**
     * Success-only key that replaces containerView with antitheftView and closes the screen
     * through autoFinishTimer.
     */
    private static final String ANTITHEFT_REGISTRATION = "antitheftRegistration";

    /**
     * Success-only key. onDestroy resets status to empty for this case, which replaces the proceed
     * value the proceed button wrote once the activity is destroyed.
     */
    private static final String APP_UPGRADE_SUCCESSFUL = "AppUpgradeSuccessful";

    /**
     * Success-only key that uses the same layout and licence-status choice as product key
     * activation.
     */
    private static final String MS_LITE_ACTIVATION = "msLiteActivation";

    /**
     * Fail-only key that shows the stored product key error message, like the purchase and product
     * key failures.
     */
    private static final String MS_LITE_GET_PURCHASE_OPTION_ERROR = "msLiteGetPurchaseOption";

    /**
     * Process-wide result shared by every instance and read by callers through
     * Companion.getStatus. onCreate does not reset it, so a caller sees the previous screen's
     * value until this screen writes a new one.
     */
    public static String status = "";

    // The result keys under the names the Kotlin callers use.
    public static final String success = SUCCESS;
    public static final String fail = FAIL;
    public static final String cancle = CANCLE;
    public static final String googleSignIn = GOOGLE_SIGININ;
    public static final String internetNotAvailable = INTERNET_NOT_AVAILABLE;
    public static final String pirated = PIRATED;
    public static final String deactivate = DEACTIVATE;
    public static final String productExpired = PRODUCT_EXPIRED;
    public static final String msLiteActivation = MS_LITE_ACTIVATION;
    public static final String productKeyActivation = PRODUCT_KEY_ACTIVATION;
    public static final String purchaseFromPlayStore = PURCHASE_FROM_PLAYSTORE;

    /**
     * Holds the accessors used by callers. Each getter forwards to a static accessGet method on
     * the outer class, which returns either a constant key or the current status.
     */
    public static final class Companion {
        /**
         * Delegates to the private no-argument constructor and ignores the marker argument.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Returns the live shared value, so two calls can differ if an instance writes status in
         * between.
         */
        public final String getStatus() {
            return SuccessFailResultActivity.accessGetStatus();
        }

        /**
         * Rejects a null argument with an exception naming the parameter before storing it, so
         * this path can never put null into status.
         */
        public final void setStatus(String status) {
            Intrinsics.checkNotNullParameter(status, "<set-?>");
            SuccessFailResultActivity.accessSetStatus(status);
        }

        /**
         * The getter names do not always match the keys they return. For example, getDeactive
         * returns DEACTIVATE and getInternetavailability returns INTERNET_NOT_AVAILABLE, so
         * callers must go by the returned value.
         */
        public final String getSuccessstatus() {
            return SuccessFailResultActivity.accessGetSuccess();
        }

        public final String getDeactive() {
            return SuccessFailResultActivity.accessGetDeactivate();
        }

        public final String getBillingerror() {
            return SuccessFailResultActivity.accessGetBillingError();
        }

        public final String getFailstatus() {
            return SuccessFailResultActivity.accessGetFail();
        }

        public final String getGoogleSignInstatus() {
            return SuccessFailResultActivity.accessGetGoogleSignIn();
        }

        public final String getAntitheftregistration() {
            return SuccessFailResultActivity.accessGetAntitheftRegistration();
        }

        public final String getAppUpgradeSuccessful() {
            return SuccessFailResultActivity.accessGetAppUpgradeSuccessful();
        }

        public final String getInternetavailability() {
            return SuccessFailResultActivity.accessGetInternetNotAvailable();
        }

        public final String getCanclestatus() {
            return SuccessFailResultActivity.accessGetCancle();
        }

        public final String getPurchasefromPlayStatus() {
            return SuccessFailResultActivity.accessGetPurchaseFromPlayStore();
        }

        public final String getGooglePurchasestatus() {
            return SuccessFailResultActivity.accessGetGooglePurchase();
        }

        public final String getFreeActivation() {
            return SuccessFailResultActivity.accessGetFreeActivation();
        }

        public final String getProductkeyrenewal() {
            return SuccessFailResultActivity.accessGetProductKeyRenewal();
        }

        public final String getPirated() {
            return SuccessFailResultActivity.accessGetPirated();
        }

        public final String getProductkeyactivation() {
            return SuccessFailResultActivity.accessGetProductKeyActivation();
        }

        public final String getProductexpired() {
            return SuccessFailResultActivity.accessGetProductExpired();
        }

        public final String getMsLiteActivation() {
            return SuccessFailResultActivity.accessGetMsLiteActivation();
        }

        public final String getMsLiteGetPurchaseOptionError() {
            return SuccessFailResultActivity.accessGetMsLiteGetPurchaseOptionError();
        }

        public final String getTransferOwnership() {
            return SuccessFailResultActivity.accessGetTransferOwnership();
        }
    }

    /**
     * Opens a chooser for the support log share intent. With log true the chooser uses
     * chooserRequestCode, so returning from it sets status to cancel and closes the screen. With
     * log false it uses logRequestCode, which onActivityResult ignores. A null share intent shows
     * a long toast instead, and any Exception is caught here, so nothing reaches the caller.
     */
    public final void sendLogEmail(boolean log) {
        try {
            Intent shareIntent = SupportLogManager.getInstance().getShareIntent();
            if (shareIntent != null) {
                // Every path inside this block returns, including the inner catch, so the toast
                // below runs only when the share intent is null.
                if (log) {
                    try {
                        startActivityForResult(Intent.createChooser(shareIntent, getString(IntruderStrings.msg_support_send_log)), this.chooserRequestCode);
                        return;
                    } catch (Exception e) {
                        if (Logger2.loggingEnabled) {
                            Logger2.logWithThrowable("LOGGER", 5, "ScrSupportHome sendEmail()1", e);
                            return;
                        }
                        return;
                    }
                }
                // Reached only with log false, which the one call shown, prepareAndSendLog, never
                // passes.
                startActivityForResult(Intent.createChooser(shareIntent, getString(IntruderStrings.msg_support_send_log)), this.logRequestCode);
                return;
            }
            // Shown when SupportLogManager returns no share intent, for example when no log
            // attachment could be built.
            UiUtil.makeToast(getString(IntruderStrings.phone_msg_send_log_no_attachment), Toast.LENGTH_LONG);
        } catch (Exception e) {
            // Catches failures from getInstance, getShareIntent, the log-false chooser start or
            // the toast. They are logged only when logging is enabled and are otherwise dropped
            // silently.
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("LOGGER", 5, "ScrSupportHome sendEmail()", e);
            }
        }
    }

    /**
     * Inflates the binding, sets the push-left transition, wires the four buttons, then branches
     * on the result extra. The listeners are wired before the branches, so every case has them.
     * Success cases return early, while fail cases fall through to a shared tail that sets common
     * visibility and the error illustration.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ResultBinding inflate = ResultBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        ResultBinding resultBinding = null;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        // Replaces the default entry animation with the push-left pair for this screen.
        overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out);
        // Read before branching, for every case, although only the two purchase success cases pass
        // it on as the state's fourth value. A null anywhere along the LibraryHolder chain throws
        // here, before any view is configured.
        String timestampValue = LibraryHolder.Companion.getLibrary().getSessionStore().getLicenseExpiry().getTimestampValue();
        ResultBinding resultBinding2 = this.binding;
        if (resultBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            resultBinding2 = null;
        }
        SuccessFailResultActivity activity = this;
        // Each listener calls a static helper that receives this activity. The activity reference
        // is captured once and reused for all four listeners.
        resultBinding2.proceedButton.setOnClickListener(view -> onProceedClicked(activity, view));
        // The extra must have at least two elements: index 0 is the outcome and index 1 is the
        // case. A missing extra turns both into the text null, which matches nothing. An array
        // with a single element throws ArrayIndexOutOfBoundsException when index 1 is read.
        String[] stringArrayExtra = getIntent().getStringArrayExtra("result");
        String outcome = String.valueOf(stringArrayExtra != null ? stringArrayExtra[0] : null);
        this.resultType = String.valueOf(stringArrayExtra != null ? stringArrayExtra[1] : null);
        ResultBinding resultBinding3 = this.binding;
        if (resultBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            resultBinding3 = null;
        }
        resultBinding3.actionButton.setOnClickListener(view -> onActionClicked(activity, view));
        ResultBinding resultBinding4 = this.binding;
        if (resultBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            resultBinding4 = null;
        }
        resultBinding4.cancelButton.setOnClickListener(view -> onCancelClicked(activity, view));
        ResultBinding resultBinding5 = this.binding;
        if (resultBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            resultBinding5 = null;
        }
        resultBinding5.shareLogButton.setOnClickListener(view -> onShareLogClicked(activity, view));
        // Each success case ends in return. A case key not listed below reaches the final return
        // with the layout untouched and status unchanged.
        if (Intrinsics.areEqual(outcome, SUCCESS)) {
            String successType = this.resultType;
            // Google sign-in success shows nothing. status is set to proceed before finish, so the
            // caller can read it as soon as this screen closes.
            if (Intrinsics.areEqual(successType, GOOGLE_SIGININ)) {
                status = PROCEED;
                finish();
                return;
            }
            // Google purchase success hides the message, subtitle and icon. The state pairs
            // purchase_successfull and the valid-till text with the expiry timestamp read at the
            // top.
            if (Intrinsics.areEqual(successType, GOOGLE_PURCHASE)) {
                ResultBinding resultBinding6 = this.binding;
                if (resultBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding6 = null;
                }
                resultBinding6.messageView.setVisibility(View.GONE);
                ResultBinding resultBinding7 = this.binding;
                if (resultBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding7 = null;
                }
                resultBinding7.subtitleView.setVisibility(View.GONE);
                ResultBinding resultBinding8 = this.binding;
                if (resultBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding8 = null;
                }
                resultBinding8.iconView.setVisibility(View.GONE);
                ResultBinding resultBinding9 = this.binding;
                if (resultBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    resultBinding = resultBinding9;
                }
                resultBinding.setState(new ResultUiState(true, getString(StringRes2.purchase_successfull), getString(IntruderStrings.license_valid_till_text), timestampValue));
                // Clears the in-app purchase flag once the result is shown. Most success cases do
                // this, but billing error, anti-theft, registration and app upgrade leave the flag
                // alone.
                LicenseHelper.setInAppPurchaseFlow(false);
                return;
            }
            // Differs from GOOGLE_PURCHASE only in the views: the message text is emptied rather
            // than hidden and the subtitle stays visible. The state object is built from the same
            // values.
            if (Intrinsics.areEqual(successType, PURCHASE_FROM_PLAYSTORE)) {
                ResultBinding resultBinding10 = this.binding;
                if (resultBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding10 = null;
                }
                resultBinding10.messageView.setText("");
                ResultBinding resultBinding11 = this.binding;
                if (resultBinding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding11 = null;
                }
                resultBinding11.subtitleView.setVisibility(View.VISIBLE);
                ResultBinding resultBinding12 = this.binding;
                if (resultBinding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding12 = null;
                }
                resultBinding12.iconView.setVisibility(View.GONE);
                ResultBinding resultBinding13 = this.binding;
                if (resultBinding13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    resultBinding = resultBinding13;
                }
                resultBinding.setState(new ResultUiState(true, getString(StringRes2.purchase_successfull), getString(IntruderStrings.license_valid_till_text), timestampValue));
                LicenseHelper.setInAppPurchaseFlow(false);
                return;
            }
            // Ownership transfer writes transfer and successful straight onto messageView and
            // subtitleView, and hides the icon and secondaryView.
            if (Intrinsics.areEqual(successType, TRANSFER_OWNERSHIP)) {
                ResultBinding resultBinding14 = this.binding;
                if (resultBinding14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding14 = null;
                }
                resultBinding14.messageView.setVisibility(View.VISIBLE);
                ResultBinding resultBinding15 = this.binding;
                if (resultBinding15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding15 = null;
                }
                resultBinding15.subtitleView.setVisibility(View.VISIBLE);
                ResultBinding resultBinding16 = this.binding;
                if (resultBinding16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding16 = null;
                }
                resultBinding16.messageView.setText(getString(StringRes2.transfer));
                ResultBinding resultBinding17 = this.binding;
                if (resultBinding17 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding17 = null;
                }
                resultBinding17.subtitleView.setText(getString(StringRes2.successfull));
                ResultBinding resultBinding18 = this.binding;
                if (resultBinding18 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding18 = null;
                }
                resultBinding18.iconView.setVisibility(View.GONE);
                ResultBinding resultBinding19 = this.binding;
                if (resultBinding19 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding19 = null;
                }
                resultBinding19.secondaryView.setVisibility(View.GONE);
                ResultBinding resultBinding20 = this.binding;
                if (resultBinding20 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    resultBinding = resultBinding20;
                }
                // The state's text joins your, the app name, the ownership-transferred text and
                // the licence status message, each separated by a single space, and carries no
                // third or fourth value.
                resultBinding.setState(new ResultUiState(true, getString(IntruderStrings.your) + " " + UiUtil.getAppName() + " " + getString(IntruderStrings.ownership_transferrd) + " " + LicenseHelper2.INSTANCE.getLicenseStatusMessage(), null, null));
                LicenseHelper.setInAppPurchaseFlow(false);
                return;
            }
            // Free activation empties the message text, hides the icon and secondaryView, and
            // passes only the free activation text; no validity line or date is included.
            if (Intrinsics.areEqual(successType, FREE_ACTIVATION)) {
                ResultBinding resultBinding21 = this.binding;
                if (resultBinding21 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding21 = null;
                }
                resultBinding21.messageView.setVisibility(View.VISIBLE);
                ResultBinding resultBinding22 = this.binding;
                if (resultBinding22 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding22 = null;
                }
                resultBinding22.messageView.setText("");
                ResultBinding resultBinding23 = this.binding;
                if (resultBinding23 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding23 = null;
                }
                resultBinding23.subtitleView.setVisibility(View.VISIBLE);
                ResultBinding resultBinding24 = this.binding;
                if (resultBinding24 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding24 = null;
                }
                resultBinding24.iconView.setVisibility(View.GONE);
                ResultBinding resultBinding25 = this.binding;
                if (resultBinding25 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding25 = null;
                }
                resultBinding25.secondaryView.setVisibility(View.GONE);
                ResultBinding resultBinding26 = this.binding;
                if (resultBinding26 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    resultBinding = resultBinding26;
                }
                resultBinding.setState(new ResultUiState(true, getString(IntruderStrings.free_Activation), null, null));
                LicenseHelper.setInAppPurchaseFlow(false);
                return;
            }
            // Empties the message text and shows the subtitle before the licence status check
            // below. The null-status path therefore keeps an empty header, while the other path
            // fills it with purchase and successful.
            if (Intrinsics.areEqual(successType, PRODUCT_KEY_ACTIVATION)) {
                ResultBinding resultBinding27 = this.binding;
                if (resultBinding27 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding27 = null;
                }
                resultBinding27.messageView.setVisibility(View.VISIBLE);
                ResultBinding resultBinding28 = this.binding;
                if (resultBinding28 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding28 = null;
                }
                resultBinding28.messageView.setText("");
                ResultBinding resultBinding29 = this.binding;
                if (resultBinding29 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding29 = null;
                }
                resultBinding29.subtitleView.setVisibility(View.VISIBLE);
                ResultBinding resultBinding30 = this.binding;
                if (resultBinding30 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding30 = null;
                }
                resultBinding30.iconView.setVisibility(View.GONE);
                // With no licence status message (expiry date), only a plain activation message is shown. Otherwise
                // the header reads purchase/successful and the state carries the validity line
                // with that expiry date.
                if (LicenseHelper2.INSTANCE.getLicenseStatusMessage() == null) {
                    ResultBinding resultBinding31 = this.binding;
                    if (resultBinding31 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        resultBinding = resultBinding31;
                    }
                    resultBinding.setState(new ResultUiState(true, getString(IntruderStrings.activation_successful), null, null));
                } else {
                    ResultBinding resultBinding32 = this.binding;
                    if (resultBinding32 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        resultBinding32 = null;
                    }
                    resultBinding32.messageView.setText(getString(StringRes2.purchase));
                    ResultBinding resultBinding33 = this.binding;
                    if (resultBinding33 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        resultBinding33 = null;
                    }
                    resultBinding33.subtitleView.setVisibility(View.VISIBLE);
                    ResultBinding resultBinding34 = this.binding;
                    if (resultBinding34 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        resultBinding34 = null;
                    }
                    resultBinding34.subtitleView.setText(getString(StringRes2.successfull));
                    ResultBinding resultBinding35 = this.binding;
                    if (resultBinding35 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        resultBinding = resultBinding35;
                    }
                    // The validity sentence is built with ResourceUtils2.getString2 rather than
                    // getString. getLicenseStatusMessage is called again for the date, so the date
                    // shown is whatever it returns at this moment, not the value tested above.
                    resultBinding.setState(new ResultUiState(true, "", ResourceUtils2.getString2(IntruderStrings.your) + " " + UiUtil.getAppName() + " " + ResourceUtils2.getString2(IntruderStrings.licence_is_valid_till), LicenseHelper2.INSTANCE.getLicenseStatusMessage()));
                }
                LicenseHelper.setInAppPurchaseFlow(false);
                return;
            }
            // Renewal starts from the activation layout. With no status message it shows
            // purchase_successfull instead of activation_successful. With a message it passes the
            // validity sentence but does not write purchase or successful onto the header views.
            if (Intrinsics.areEqual(successType, PRODUCT_KEY_RENEWAL)) {
                ResultBinding resultBinding36 = this.binding;
                if (resultBinding36 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding36 = null;
                }
                resultBinding36.messageView.setVisibility(View.VISIBLE);
                ResultBinding resultBinding37 = this.binding;
                if (resultBinding37 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding37 = null;
                }
                resultBinding37.messageView.setText("");
                ResultBinding resultBinding38 = this.binding;
                if (resultBinding38 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding38 = null;
                }
                resultBinding38.subtitleView.setVisibility(View.VISIBLE);
                ResultBinding resultBinding39 = this.binding;
                if (resultBinding39 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding39 = null;
                }
                resultBinding39.iconView.setVisibility(View.GONE);
                if (LicenseHelper2.INSTANCE.getLicenseStatusMessage() == null) {
                    ResultBinding resultBinding40 = this.binding;
                    if (resultBinding40 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        resultBinding = resultBinding40;
                    }
                    resultBinding.setState(new ResultUiState(true, getString(StringRes2.purchase_successfull), null, null));
                } else {
                    ResultBinding resultBinding41 = this.binding;
                    if (resultBinding41 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        resultBinding = resultBinding41;
                    }
                    resultBinding.setState(new ResultUiState(true, "", ResourceUtils2.getString2(IntruderStrings.your) + " " + UiUtil.getAppName() + " " + ResourceUtils2.getString2(IntruderStrings.licence_is_valid_till), LicenseHelper2.INSTANCE.getLicenseStatusMessage()));
                }
                LicenseHelper.setInAppPurchaseFlow(false);
                return;
            }
            // Billing error hides the icon and secondaryView and empties the message text. Its
            // only text is ProductKeyStatus's stored error message, shown with the positive flag.
            if (Intrinsics.areEqual(successType, BILLING_ERROR)) {
                ResultBinding resultBinding42 = this.binding;
                if (resultBinding42 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding42 = null;
                }
                resultBinding42.messageView.setVisibility(View.VISIBLE);
                ResultBinding resultBinding43 = this.binding;
                if (resultBinding43 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding43 = null;
                }
                resultBinding43.messageView.setText("");
                ResultBinding resultBinding44 = this.binding;
                if (resultBinding44 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding44 = null;
                }
                resultBinding44.subtitleView.setVisibility(View.VISIBLE);
                ResultBinding resultBinding45 = this.binding;
                if (resultBinding45 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding45 = null;
                }
                resultBinding45.iconView.setVisibility(View.GONE);
                ResultBinding resultBinding46 = this.binding;
                if (resultBinding46 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding46 = null;
                }
                resultBinding46.secondaryView.setVisibility(View.GONE);
                ResultBinding resultBinding47 = this.binding;
                if (resultBinding47 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    resultBinding = resultBinding47;
                }
                // The message comes from ProductKeyStatus at display time, so it reflects whatever
                // error was last stored there.
                resultBinding.setState(new ResultUiState(true, ProductKeyStatus.accessor.readErrorMessage(), null, null));
                return;
            }
            // Swaps the main container for antitheftView and passes the anti-theft registration
            // text as the state's only text.
            if (Intrinsics.areEqual(successType, ANTITHEFT_REGISTRATION)) {
                ResultBinding resultBinding48 = this.binding;
                if (resultBinding48 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding48 = null;
                }
                resultBinding48.containerView.setVisibility(View.GONE);
                ResultBinding resultBinding49 = this.binding;
                if (resultBinding49 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding49 = null;
                }
                resultBinding49.antitheftView.setVisibility(View.VISIBLE);
                ResultBinding resultBinding50 = this.binding;
                if (resultBinding50 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    resultBinding = resultBinding50;
                }
                resultBinding.setState(new ResultUiState(true, getString(IntruderStrings.anti_theft_registration), null, null));
                // Closes the screen automatically after three seconds
                CountDownTimer countDownTimer = new CountDownTimer(3000L, 1000L) {
                    // Ticks once a second but does nothing; only onFinish acts.
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        // Closes the screen without writing status, so the caller sees the value
                        // status held before this screen.
                        SuccessFailResultActivity.this.finish();
                    }
                };
                // Stored so onDestroy can cancel it if the screen closes before the three seconds
                // pass.
                this.autoFinishTimer = countDownTimer;
                countDownTimer.start();
                return;
            }
            // registration is matched by a literal rather than a constant. Its visible text comes
            // from registrationTitle and registrationButton set directly, while the state carries
            // the negative flag and no text.
            if (Intrinsics.areEqual(successType, "registration")) {
                ResultBinding resultBinding51 = this.binding;
                if (resultBinding51 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding51 = null;
                }
                resultBinding51.containerView.setVisibility(View.GONE);
                ResultBinding resultBinding52 = this.binding;
                if (resultBinding52 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding52 = null;
                }
                resultBinding52.registrationView.setVisibility(View.VISIBLE);
                ResultBinding resultBinding53 = this.binding;
                if (resultBinding53 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding53 = null;
                }
                resultBinding53.registrationTitle.setVisibility(View.VISIBLE);
                ResultBinding resultBinding54 = this.binding;
                if (resultBinding54 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding54 = null;
                }
                resultBinding54.registrationTitle.setText(getString(IntruderStrings.registration));
                ResultBinding resultBinding55 = this.binding;
                if (resultBinding55 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding55 = null;
                }
                resultBinding55.registrationButton.setVisibility(View.VISIBLE);
                ResultBinding resultBinding56 = this.binding;
                if (resultBinding56 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding56 = null;
                }
                resultBinding56.registrationButton.setText(getString(IntruderStrings.complete));
                ResultBinding resultBinding57 = this.binding;
                if (resultBinding57 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    resultBinding = resultBinding57;
                }
                resultBinding.setState(new ResultUiState(false, null, null, null));
                // Schedules the daily and long-term telemetry jobs with this activity as context,
                // before the licence reset below.
                AnalyticsScheduler.INSTANCE.scheduleDailyTelemetry(this);
                AnalyticsScheduler.INSTANCE.scheduleLongTermTelemetry(this);
                // The licence state is reset before the rest of this step. The settings reload and the
                // refresh run only when no UDID sync is pending. The refresh runs on a plain new
                // thread, so it may still be running when the screen closes.
                LicenseHelper.resetLicense();
                if (!LicenseHelper.isUdidSyncPending()) {
                    AppController.getInstance().getSettings().refresh();
                    new Thread(() -> refreshLicenseInBackground()).start();
                }
                // Closes the screen three seconds later on the main thread through
                // onRegistrationDelayElapsed, without writing status. Unlike autoFinishTimer, this
                // posted task is not kept in a field.
                new Handler(Looper.getMainLooper()).postDelayed(() -> onRegistrationDelayElapsed(activity), 3000L);
                return;
            }
            // App upgrade shows a description text and the proceed button. The proceed button
            // writes proceed, which onDestroy then clears for this case.
            if (Intrinsics.areEqual(successType, APP_UPGRADE_SUCCESSFUL)) {
                ResultBinding resultBinding58 = this.binding;
                if (resultBinding58 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding58 = null;
                }
                resultBinding58.messageView.setVisibility(View.VISIBLE);
                ResultBinding resultBinding59 = this.binding;
                if (resultBinding59 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding59 = null;
                }
                resultBinding59.messageView.setText("");
                ResultBinding resultBinding60 = this.binding;
                if (resultBinding60 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding60 = null;
                }
                resultBinding60.subtitleView.setVisibility(View.VISIBLE);
                ResultBinding resultBinding61 = this.binding;
                if (resultBinding61 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding61 = null;
                }
                resultBinding61.iconView.setVisibility(View.GONE);
                ResultBinding resultBinding62 = this.binding;
                if (resultBinding62 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding62 = null;
                }
                resultBinding62.proceedButton.setVisibility(View.VISIBLE);
                ResultBinding resultBinding63 = this.binding;
                if (resultBinding63 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    resultBinding = resultBinding63;
                }
                // This is the only success case that passes a third value without a second one. It
                // also leaves the in-app purchase flag unchanged.
                resultBinding.setState(new ResultUiState(true, null, getString(IntruderStrings.dlg_desc_reset_app), null));
                return;
            }
            // Same layout and licence-status choice as product key activation, including the
            // purchase and successful header texts when a status message exists.
            if (Intrinsics.areEqual(successType, MS_LITE_ACTIVATION)) {
                ResultBinding resultBinding64 = this.binding;
                if (resultBinding64 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding64 = null;
                }
                resultBinding64.messageView.setVisibility(View.VISIBLE);
                ResultBinding resultBinding65 = this.binding;
                if (resultBinding65 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding65 = null;
                }
                resultBinding65.messageView.setText("");
                ResultBinding resultBinding66 = this.binding;
                if (resultBinding66 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding66 = null;
                }
                resultBinding66.subtitleView.setVisibility(View.VISIBLE);
                ResultBinding resultBinding67 = this.binding;
                if (resultBinding67 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding67 = null;
                }
                resultBinding67.iconView.setVisibility(View.GONE);
                if (LicenseHelper2.INSTANCE.getLicenseStatusMessage() == null) {
                    ResultBinding resultBinding68 = this.binding;
                    if (resultBinding68 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        resultBinding = resultBinding68;
                    }
                    resultBinding.setState(new ResultUiState(true, getString(IntruderStrings.activation_successful), null, null));
                } else {
                    ResultBinding resultBinding69 = this.binding;
                    if (resultBinding69 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        resultBinding69 = null;
                    }
                    resultBinding69.messageView.setText(getString(StringRes2.purchase));
                    ResultBinding resultBinding70 = this.binding;
                    if (resultBinding70 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        resultBinding70 = null;
                    }
                    resultBinding70.subtitleView.setVisibility(View.VISIBLE);
                    ResultBinding resultBinding71 = this.binding;
                    if (resultBinding71 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        resultBinding71 = null;
                    }
                    resultBinding71.subtitleView.setText(getString(StringRes2.successfull));
                    ResultBinding resultBinding72 = this.binding;
                    if (resultBinding72 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        resultBinding = resultBinding72;
                    }
                    // As in the activation case, the date is read again from LicenseHelper2 at
                    // this moment rather than taken from the earlier null check.
                    resultBinding.setState(new ResultUiState(true, "", ResourceUtils2.getString2(IntruderStrings.your) + " " + UiUtil.getAppName() + " " + ResourceUtils2.getString2(IntruderStrings.licence_is_valid_till), LicenseHelper2.INSTANCE.getLicenseStatusMessage()));
                }
                LicenseHelper.setInAppPurchaseFlow(false);
                return;
            }
            // Reached for a success key with no case above. Nothing further is changed and the
            // screen stays open until a button is pressed.
            return;
        }
        // Each fail case sets its own views and state, then all of them fall through to the shared
        // tail after this chain. The tail can override the button visibility the cases chose.
        if (Intrinsics.areEqual(outcome, FAIL)) {
            String failType = this.resultType;
            // Purchase and product key failures, this case and the next three, share one layout.
            // Each shows the something_went header, no subtitle and a visible icon, with
            // ProductKeyStatus's stored error message as the state.
            if (Intrinsics.areEqual(failType, GOOGLE_PURCHASE)) {
                ResultBinding resultBinding73 = this.binding;
                if (resultBinding73 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding73 = null;
                }
                resultBinding73.messageView.setVisibility(View.VISIBLE);
                ResultBinding resultBinding74 = this.binding;
                if (resultBinding74 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding74 = null;
                }
                resultBinding74.messageView.setText(getString(IntruderStrings.something_went));
                ResultBinding resultBinding75 = this.binding;
                if (resultBinding75 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding75 = null;
                }
                resultBinding75.subtitleView.setVisibility(View.GONE);
                ResultBinding resultBinding76 = this.binding;
                if (resultBinding76 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding76 = null;
                }
                resultBinding76.iconView.setVisibility(View.VISIBLE);
                ResultBinding resultBinding77 = this.binding;
                if (resultBinding77 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    resultBinding = resultBinding77;
                }
                resultBinding.setState(new ResultUiState(false, ProductKeyStatus.accessor.readErrorMessage(), null, null));
            } else if (Intrinsics.areEqual(failType, PURCHASE_FROM_PLAYSTORE)) {
                ResultBinding resultBinding78 = this.binding;
                if (resultBinding78 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding78 = null;
                }
                resultBinding78.messageView.setVisibility(View.VISIBLE);
                ResultBinding resultBinding79 = this.binding;
                if (resultBinding79 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding79 = null;
                }
                resultBinding79.messageView.setText(getString(IntruderStrings.something_went));
                ResultBinding resultBinding80 = this.binding;
                if (resultBinding80 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding80 = null;
                }
                resultBinding80.subtitleView.setVisibility(View.GONE);
                ResultBinding resultBinding81 = this.binding;
                if (resultBinding81 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding81 = null;
                }
                resultBinding81.iconView.setVisibility(View.VISIBLE);
                ResultBinding resultBinding82 = this.binding;
                if (resultBinding82 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    resultBinding = resultBinding82;
                }
                resultBinding.setState(new ResultUiState(false, ProductKeyStatus.accessor.readErrorMessage(), null, null));
            } else if (Intrinsics.areEqual(failType, PRODUCT_KEY_ACTIVATION)) {
                ResultBinding resultBinding83 = this.binding;
                if (resultBinding83 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding83 = null;
                }
                resultBinding83.messageView.setVisibility(View.VISIBLE);
                ResultBinding resultBinding84 = this.binding;
                if (resultBinding84 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding84 = null;
                }
                resultBinding84.messageView.setText(getString(IntruderStrings.something_went));
                ResultBinding resultBinding85 = this.binding;
                if (resultBinding85 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding85 = null;
                }
                resultBinding85.subtitleView.setVisibility(View.GONE);
                ResultBinding resultBinding86 = this.binding;
                if (resultBinding86 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding86 = null;
                }
                resultBinding86.iconView.setVisibility(View.VISIBLE);
                ResultBinding resultBinding87 = this.binding;
                if (resultBinding87 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    resultBinding = resultBinding87;
                }
                resultBinding.setState(new ResultUiState(false, ProductKeyStatus.accessor.readErrorMessage(), null, null));
            } else if (Intrinsics.areEqual(failType, PRODUCT_KEY_RENEWAL)) {
                ResultBinding resultBinding88 = this.binding;
                if (resultBinding88 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding88 = null;
                }
                resultBinding88.messageView.setVisibility(View.VISIBLE);
                ResultBinding resultBinding89 = this.binding;
                if (resultBinding89 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding89 = null;
                }
                resultBinding89.messageView.setText(getString(IntruderStrings.something_went));
                ResultBinding resultBinding90 = this.binding;
                if (resultBinding90 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding90 = null;
                }
                resultBinding90.subtitleView.setVisibility(View.GONE);
                ResultBinding resultBinding91 = this.binding;
                if (resultBinding91 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding91 = null;
                }
                resultBinding91.iconView.setVisibility(View.VISIBLE);
                ResultBinding resultBinding92 = this.binding;
                if (resultBinding92 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    resultBinding = resultBinding92;
                }
                resultBinding.setState(new ResultUiState(false, ProductKeyStatus.accessor.readErrorMessage(), null, null));
            } else if (Intrinsics.areEqual(failType, GOOGLE_SIGININ)) {
                LibraryHolder.Companion.getLibrary().getSessionStore().setSession(null);
                LibraryHolder.Companion.getLibrary().getPrefs().setToken("");
                ResultBinding resultBinding93 = this.binding;
                if (resultBinding93 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding93 = null;
                }
                resultBinding93.messageView.setVisibility(View.VISIBLE);
                ResultBinding resultBinding94 = this.binding;
                if (resultBinding94 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding94 = null;
                }
                resultBinding94.messageView.setText(getString(IntruderStrings.something_went));
                ResultBinding resultBinding95 = this.binding;
                if (resultBinding95 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding95 = null;
                }
                resultBinding95.subtitleView.setVisibility(View.GONE);
                ResultBinding resultBinding96 = this.binding;
                if (resultBinding96 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding96 = null;
                }
                resultBinding96.iconView.setVisibility(View.VISIBLE);
                ResultBinding resultBinding97 = this.binding;
                if (resultBinding97 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    resultBinding = resultBinding97;
                }
                resultBinding.setState(new ResultUiState(false, LicenseHelper2.INSTANCE.getErrorMessage(LicenseHelper2.INSTANCE.getGoogleSignInType()), null, null));
            } else if (Intrinsics.areEqual(failType, TRANSFER_OWNERSHIP)) {
                ResultBinding resultBinding98 = this.binding;
                if (resultBinding98 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding98 = null;
                }
                resultBinding98.messageView.setVisibility(View.VISIBLE);
                ResultBinding resultBinding99 = this.binding;
                if (resultBinding99 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding99 = null;
                }
                resultBinding99.messageView.setText(getString(IntruderStrings.something_went));
                ResultBinding resultBinding100 = this.binding;
                if (resultBinding100 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding100 = null;
                }
                resultBinding100.subtitleView.setVisibility(View.GONE);
                ResultBinding resultBinding101 = this.binding;
                if (resultBinding101 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding101 = null;
                }
                resultBinding101.iconView.setVisibility(View.VISIBLE);
                ResultBinding resultBinding102 = this.binding;
                if (resultBinding102 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    resultBinding = resultBinding102;
                }
                resultBinding.setState(new ResultUiState(false, LicenseHelper2.INSTANCE.getErrorMessage(LicenseHelper2.INSTANCE.getTransferOwnershipType()), null, null));
            } else if (Intrinsics.areEqual(failType, FREE_ACTIVATION)) {
                ResultBinding resultBinding103 = this.binding;
                if (resultBinding103 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding103 = null;
                }
                resultBinding103.messageView.setVisibility(View.VISIBLE);
                ResultBinding resultBinding104 = this.binding;
                if (resultBinding104 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding104 = null;
                }
                resultBinding104.messageView.setText(getString(IntruderStrings.something_went));
                ResultBinding resultBinding105 = this.binding;
                if (resultBinding105 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding105 = null;
                }
                resultBinding105.subtitleView.setVisibility(View.GONE);
                ResultBinding resultBinding106 = this.binding;
                if (resultBinding106 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding106 = null;
                }
                resultBinding106.iconView.setVisibility(View.VISIBLE);
                ResultBinding resultBinding107 = this.binding;
                if (resultBinding107 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    resultBinding = resultBinding107;
                }
                resultBinding.setState(new ResultUiState(false, LicenseHelper2.INSTANCE.getErrorMessage(LicenseHelper2.INSTANCE.getFreeActivationType()), null, null));
            } else if (Intrinsics.areEqual(failType, INTERNET_NOT_AVAILABLE)) {
                LibraryHolder.Companion.getLibrary().getSessionStore().setSession(null);
                LibraryHolder.Companion.getLibrary().getPrefs().setToken("");
                ResultBinding resultBinding108 = this.binding;
                if (resultBinding108 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding108 = null;
                }
                resultBinding108.messageView.setVisibility(View.VISIBLE);
                ResultBinding resultBinding109 = this.binding;
                if (resultBinding109 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding109 = null;
                }
                resultBinding109.messageView.setText(getString(IntruderStrings.something_went));
                ResultBinding resultBinding110 = this.binding;
                if (resultBinding110 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding110 = null;
                }
                resultBinding110.subtitleView.setVisibility(View.GONE);
                ResultBinding resultBinding111 = this.binding;
                if (resultBinding111 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding111 = null;
                }
                resultBinding111.iconView.setVisibility(View.VISIBLE);
                ResultBinding resultBinding112 = this.binding;
                if (resultBinding112 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    resultBinding = resultBinding112;
                }
                resultBinding.setState(new ResultUiState(false, getString(StringRes2.phone_msg_no_network), null, null));
            } else if (Intrinsics.areEqual(failType, PIRATED)) {
                AppController manager = AppController.getInstance();
                NotificationHelper qhNotificationManagerCompanion = NotificationHelper.Companion.getInstance();
                Intrinsics.checkNotNull(qhNotificationManagerCompanion);
                Context appContext = manager.getAppContext();
                Intrinsics.checkNotNullExpressionValue(appContext, "manager.getAppContext()");
                qhNotificationManagerCompanion.removeAllNotifications2(appContext);
                // Fills the placeholder in the pirated text passed as the state below.
                String appName = UiUtil.getAppName();
                ResultBinding resultBinding113 = this.binding;
                if (resultBinding113 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding113 = null;
                }
                resultBinding113.messageView.setVisibility(View.VISIBLE);
                ResultBinding resultBinding114 = this.binding;
                if (resultBinding114 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding114 = null;
                }
                resultBinding114.messageView.setText(getString(IntruderStrings.phone_msg_dash_pirated_title));
                ResultBinding resultBinding115 = this.binding;
                if (resultBinding115 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding115 = null;
                }
                resultBinding115.subtitleView.setVisibility(View.GONE);
                ResultBinding resultBinding116 = this.binding;
                if (resultBinding116 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding116 = null;
                }
                resultBinding116.iconView.setVisibility(View.GONE);
                ResultBinding resultBinding117 = this.binding;
                if (resultBinding117 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding117 = null;
                }
                // Hides cancel and action and labels action as uninstall. The shared tail then
                // makes both visible again, so the user sees the uninstall button and a cancel
                // button.
                resultBinding117.cancelButton.setVisibility(View.GONE);
                ResultBinding resultBinding118 = this.binding;
                if (resultBinding118 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding118 = null;
                }
                resultBinding118.actionButton.setVisibility(View.GONE);
                ResultBinding resultBinding119 = this.binding;
                if (resultBinding119 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding119 = null;
                }
                resultBinding119.actionButton.setText(getString(StringRes2.phone_btn_uninstall));
                ResultBinding resultBinding120 = this.binding;
                if (resultBinding120 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    resultBinding = resultBinding120;
                }
                resultBinding.setState(new ResultUiState(false, getString(StringRes2.phone_msg_dash_pirated_text, appName), null, null));
            } else if (Intrinsics.areEqual(failType, DEACTIVATE)) {
                UiUtil.getAppName();
                ResultBinding resultBinding121 = this.binding;
                if (resultBinding121 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding121 = null;
                }
                resultBinding121.messageView.setVisibility(View.VISIBLE);
                ResultBinding resultBinding122 = this.binding;
                if (resultBinding122 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding122 = null;
                }
                resultBinding122.messageView.setText(getString(IntruderStrings.phone_msg_dash_pirated_title));
                ResultBinding resultBinding123 = this.binding;
                if (resultBinding123 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding123 = null;
                }
                resultBinding123.subtitleView.setVisibility(View.GONE);
                ResultBinding resultBinding124 = this.binding;
                if (resultBinding124 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding124 = null;
                }
                resultBinding124.iconView.setVisibility(View.GONE);
                ResultBinding resultBinding125 = this.binding;
                if (resultBinding125 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding125 = null;
                }
                resultBinding125.cancelButton.setVisibility(View.GONE);
                ResultBinding resultBinding126 = this.binding;
                if (resultBinding126 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding126 = null;
                }
                resultBinding126.actionButton.setVisibility(View.GONE);
                ResultBinding resultBinding127 = this.binding;
                if (resultBinding127 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding127 = null;
                }
                resultBinding127.shareLogButton.setVisibility(View.GONE);
                ResultBinding resultBinding128 = this.binding;
                if (resultBinding128 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding128 = null;
                }
                resultBinding128.actionButton.setText(getString(StringRes2.phone_btn_uninstall));
                // The feature flag chooses between the two deactivation messages; both carry the
                // negative flag and no further values.
                if (FeatureFlags.isFpPolicy()) {
                    ResultBinding resultBinding129 = this.binding;
                    if (resultBinding129 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        resultBinding = resultBinding129;
                    }
                    resultBinding.setState(new ResultUiState(false, getString(IntruderStrings.fp_dectivate_msg), null, null));
                } else {
                    ResultBinding resultBinding130 = this.binding;
                    if (resultBinding130 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        resultBinding = resultBinding130;
                    }
                    resultBinding.setState(new ResultUiState(false, getString(AltStringRes.phone_msg_alert_deactivation_pending_uninstall), null, null));
                }
            } else if (Intrinsics.areEqual(failType, PRODUCT_EXPIRED)) {
                ResultBinding resultBinding131 = this.binding;
                if (resultBinding131 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding131 = null;
                }
                resultBinding131.messageView.setVisibility(View.VISIBLE);
                ResultBinding resultBinding132 = this.binding;
                if (resultBinding132 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding132 = null;
                }
                resultBinding132.messageView.setText(getString(IntruderStrings.something_went));
                ResultBinding resultBinding133 = this.binding;
                if (resultBinding133 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding133 = null;
                }
                resultBinding133.subtitleView.setVisibility(View.GONE);
                ResultBinding resultBinding134 = this.binding;
                if (resultBinding134 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding134 = null;
                }
                resultBinding134.iconView.setVisibility(View.VISIBLE);
                ResultBinding resultBinding135 = this.binding;
                if (resultBinding135 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding135 = null;
                }
                resultBinding135.cancelButton.setVisibility(View.GONE);
                ResultBinding resultBinding136 = this.binding;
                if (resultBinding136 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding136 = null;
                }
                resultBinding136.actionButton.setText(getString(StringRes2.onboarding_btn_renew));
                ResultBinding resultBinding137 = this.binding;
                if (resultBinding137 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding137 = null;
                }
                resultBinding137.actionButton.setVisibility(View.GONE);
                Boolean isPremiumExpired = LicenseHelper.isPremiumExpired();
                // Throws if isPremiumExpired returns null, before the unboxing below would.
                Intrinsics.checkNotNullExpressionValue(isPremiumExpired, "isPremiumExpired()");
                if (isPremiumExpired.booleanValue()) {
                    ResultBinding resultBinding138 = this.binding;
                    if (resultBinding138 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        resultBinding138 = null;
                    }
                    resultBinding138.actionButton.setText(getString(IntruderStrings.proceed));
                    ResultBinding resultBinding139 = this.binding;
                    if (resultBinding139 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        resultBinding139 = null;
                    }
                    resultBinding139.actionButton.setVisibility(View.VISIBLE);
                    ResultBinding resultBinding140 = this.binding;
                    if (resultBinding140 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        resultBinding140 = null;
                    }
                    resultBinding140.cancelButton.setVisibility(View.GONE);
                }
                ResultBinding resultBinding141 = this.binding;
                if (resultBinding141 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    resultBinding = resultBinding141;
                }
                resultBinding.setState(new ResultUiState(false, getString(StringRes2.onboarding_exp_msg), null, null));
            } else if (Intrinsics.areEqual(failType, MS_LITE_GET_PURCHASE_OPTION_ERROR)) {
                ResultBinding resultBinding142 = this.binding;
                if (resultBinding142 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding142 = null;
                }
                resultBinding142.messageView.setVisibility(View.VISIBLE);
                ResultBinding resultBinding143 = this.binding;
                if (resultBinding143 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding143 = null;
                }
                resultBinding143.messageView.setText(getString(IntruderStrings.something_went));
                ResultBinding resultBinding144 = this.binding;
                if (resultBinding144 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding144 = null;
                }
                resultBinding144.subtitleView.setVisibility(View.GONE);
                ResultBinding resultBinding145 = this.binding;
                if (resultBinding145 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding145 = null;
                }
                resultBinding145.iconView.setVisibility(View.VISIBLE);
                ResultBinding resultBinding146 = this.binding;
                if (resultBinding146 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    resultBinding = resultBinding146;
                }
                resultBinding.setState(new ResultUiState(false, ProductKeyStatus.accessor.readErrorMessage(), null, null));
            }
            // Shared fail tail. It runs for every fail key, including keys no case above matched,
            // after any case-specific setup.
            ResultBinding resultBinding147 = this.binding;
            if (resultBinding147 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                resultBinding147 = null;
            }
            resultBinding147.shareLogButton.setText(getString(IntruderStrings.share_log));
            ResultBinding resultBinding148 = this.binding;
            if (resultBinding148 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                resultBinding148 = null;
            }
            // Shows cancel for every fail case, undoing the GONE set by the pirated, deactivated
            // and expired cases. Only the expired check further down hides it again.
            resultBinding148.cancelButton.setVisibility(View.VISIBLE);
            ResultBinding resultBinding149 = this.binding;
            if (resultBinding149 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                resultBinding149 = null;
            }
            resultBinding149.footerView.setVisibility(View.VISIBLE);
            ResultBinding resultBinding150 = this.binding;
            if (resultBinding150 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                resultBinding150 = null;
            }
            resultBinding150.bottomView.setVisibility(View.VISIBLE);
            ResultBinding resultBinding151 = this.binding;
            if (resultBinding151 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                resultBinding151 = null;
            }
            // Shows action for every fail case, so the GONE set earlier by the pirated,
            // deactivated and expired cases does not last.
            resultBinding151.actionButton.setVisibility(View.VISIBLE);
            ResultBinding resultBinding152 = this.binding;
            if (resultBinding152 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                resultBinding152 = null;
            }
            // Hides proceed, extraView and secondaryView, so proceed cannot be used on a failure
            // screen.
            resultBinding152.proceedButton.setVisibility(View.GONE);
            ResultBinding resultBinding153 = this.binding;
            if (resultBinding153 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                resultBinding153 = null;
            }
            resultBinding153.extraView.setVisibility(View.GONE);
            ResultBinding resultBinding154 = this.binding;
            if (resultBinding154 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                resultBinding154 = null;
            }
            resultBinding154.secondaryView.setVisibility(View.GONE);
            // Checked again after the expired case's own check. Cancel is hidden only when premium
            // has expired and the case is PRODUCT_EXPIRED, which matches the proceed label set in
            // that case.
            Boolean isPremiumExpired2 = LicenseHelper.isPremiumExpired();
            Intrinsics.checkNotNullExpressionValue(isPremiumExpired2, "isPremiumExpired()");
            if (isPremiumExpired2.booleanValue() && Intrinsics.areEqual(this.resultType, PRODUCT_EXPIRED)) {
                ResultBinding resultBinding155 = this.binding;
                if (resultBinding155 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    resultBinding155 = null;
                }
                resultBinding155.cancelButton.setVisibility(View.GONE);
            }
            ResultBinding resultBinding156 = this.binding;
            if (resultBinding156 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                resultBinding = resultBinding156;
            }
            // Every fail case ends with the something-went-wrong illustration, whatever texts it
            // set.
            resultBinding.resultImage.setImageResource(AppDrawableIds.ic_somthing_went_wrong_illustration);
        }
    }

    /**
     * Only the chooser opened with chooserRequestCode closes the screen. The result code is not
     * checked, so a completed share and a cancelled one both give status cancel.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.chooserRequestCode) {
            status = CANCLE;
            finish();
        }
    }

    /**
     * Cancels the anti-theft timer and drops the reference. For the app upgrade case it also
     * resets status to empty, after any button has written its value.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.autoFinishTimer != null) {
            this.autoFinishTimer.cancel();
            this.autoFinishTimer = null;
        }
        if (Intrinsics.areEqual(this.resultType, APP_UPGRADE_SUCCESSFUL)) {
            status = "";
        }
    }

    /**
     * Back does nothing, so the screen can be left only through its buttons, the timers, the
     * chooser result or the immediate finish in onCreate.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Posts prepareAndSendLog to BackgroundHandler, so log copying and the chooser start run there
     * rather than in the click handler.
     */
    public final void postSendLog() {
        SuccessFailResultActivity activity = this;
        BackgroundHandler.getInstance().post(() -> prepareAndSendLog(activity));
    }

    /**
     * Proceed button: stores proceed, then finishes. For the app upgrade case, onDestroy clears
     * the value again.
     */
    private static final void onProceedClicked(SuccessFailResultActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        status = "proceed";
        activity.finish();
    }

    /**
     * Action button: the expired case stores renew, the deactivated and pirated cases store
     * uninstall and call PackageChangeEvent.requestUninstall with the app context, and any other
     * case stores tryAgain. All of these finish except pirated, which returns first and keeps this
     * screen open after the uninstall request.
     */
    private static final void onActionClicked(SuccessFailResultActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (Intrinsics.areEqual(activity.resultType, PRODUCT_EXPIRED)) {
            status = "renew";
        } else if (Intrinsics.areEqual(activity.resultType, DEACTIVATE)) {
            status = "uninstall";
            PackageChangeEvent.requestUninstall(AppController.getAppContext());
        } else {
            if (Intrinsics.areEqual(activity.resultType, PIRATED)) {
                status = "uninstall";
                PackageChangeEvent.requestUninstall(AppController.getAppContext());
                return;
            }
            status = "tryAgain";
        }
        activity.finish();
    }

    /**
     * Cancel button: stores cancel, the same value the chooser result writes, then finishes.
     */
    private static final void onCancelClicked(SuccessFailResultActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        status = CANCLE;
        activity.finish();
    }

    /**
     * Share log button: starts the background copy and share. Status and the screen stay unchanged
     * until the chooser returns.
     */
    private static final void onShareLogClicked(SuccessFailResultActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.postSendLog();
    }

    /**
     * Runs three seconds after the registration case, on the main looper. It finishes first, then
     * logs LicenseManager's piracy check when logging is enabled.
     */
    private static final void onRegistrationDelayElapsed(SuccessFailResultActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("ACTIVATION", 1,
                    "isPirated= " + LicenseManager.getInstance().isPirated());
        }
        LicenseManager.getInstance().isPirated();
    }

    /**
     * Copies the logs into the files root (not to the SD card) before sendLogEmail asks for the
     * share intent, which attaches that copy.
     */
    private static final void prepareAndSendLog(SuccessFailResultActivity activity) {
        // sendLogEmail(true) means that returning from the chooser writes cancel and closes this
        // screen.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        SupportLogManager.getInstance().copyLogFiles(false);
        activity.sendLogEmail(true);
    }

    /**
     * Body of the plain thread started in the registration case, and only when no UDID sync is
     * pending.
     */
    private static final void refreshLicenseInBackground() {
        LicenseHelper.refreshLicenseState();
    }

    /**
     * Static accessors behind the Companion getters. Each returns a constant, except
     * accessGetStatus and accessSetStatus, which read and write the shared status.
     */
    public static final String accessGetMsLiteActivation() {
        return MS_LITE_ACTIVATION;
    }

    public static final String accessGetMsLiteGetPurchaseOptionError() {
        return MS_LITE_GET_PURCHASE_OPTION_ERROR;
    }

    public static final String accessGetPirated() {
        return PIRATED;
    }

    public static final String accessGetProductExpired() {
        return PRODUCT_EXPIRED;
    }

    public static final String accessGetProductKeyActivation() {
        return PRODUCT_KEY_ACTIVATION;
    }

    public static final String accessGetProductKeyRenewal() {
        return PRODUCT_KEY_RENEWAL;
    }

    public static final String accessGetPurchaseFromPlayStore() {
        return PURCHASE_FROM_PLAYSTORE;
    }

    public static final String accessGetSuccess() {
        return SUCCESS;
    }

    /**
     * Returns the shared field itself. It holds empty until a screen writes a value, and onDestroy
     * resets it to empty for the app upgrade case.
     */
    public static final String accessGetStatus() {
        return status;
    }

    public static final String accessGetTransferOwnership() {
        return TRANSFER_OWNERSHIP;
    }

    /**
     * Stores the value without a null check; the Companion setter performs that check before
     * calling here.
     */
    public static final void accessSetStatus(String status) {
        SuccessFailResultActivity.status = status;
    }

    public static final String accessGetAntitheftRegistration() {
        return ANTITHEFT_REGISTRATION;
    }

    public static final String accessGetAppUpgradeSuccessful() {
        return APP_UPGRADE_SUCCESSFUL;
    }

    public static final String accessGetBillingError() {
        return BILLING_ERROR;
    }

    /**
     * Returns the cancel key, which is also the value written by the cancel button and the chooser
     * result, so callers can compare status against it.
     */
    public static final String accessGetCancle() {
        return CANCLE;
    }

    public static final String accessGetDeactivate() {
        return DEACTIVATE;
    }

    public static final String accessGetFail() {
        return FAIL;
    }

    public static final String accessGetFreeActivation() {
        return FREE_ACTIVATION;
    }

    public static final String accessGetGooglePurchase() {
        return GOOGLE_PURCHASE;
    }

    public static final String accessGetGoogleSignIn() {
        return GOOGLE_SIGININ;
    }

    public static final String accessGetInternetNotAvailable() {
        return INTERNET_NOT_AVAILABLE;
    }
}
