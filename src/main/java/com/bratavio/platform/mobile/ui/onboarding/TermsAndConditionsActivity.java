/*
 * Shows a remote terms PDF in a WebView by passing its address to the Google Docs viewer, with a
 * progress dialog while loading begins. onCreate builds the view binding and stops early with a
 * toast if no network is available. Otherwise it configures the WebView, starts the load, shows
 * the dialog and installs a client whose callbacks dismiss it. The dialog field is set only in
 * showProgressDialog and read by dismissDialog, so dismissDialog must not run before the dialog is
 * built. Cancelling the dialog closes the whole activity.
 */
package com.bratavio.platform.mobile.ui.onboarding;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bratavio.core.ActivityTermsAndConditionsBinding;
import com.bratavio.core.AppController;
import com.bratavio.core.DrawableIds;
import com.bratavio.lib.network.QhNetworkUtils;
import com.bratavio.core.PopupLayoutIds;
import com.bratavio.core.StringResources;
import com.bratavio.core.UiUtil;

public final class TermsAndConditionsActivity extends AppCompatActivity {
    private AlertDialog alertDialog;
    public ActivityTermsAndConditionsBinding binding;
    /**
     * Flips on each finished page load, so only every second finish triggers a reload (see
     * onPageFinished).
     */
    private boolean retried;

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityTermsAndConditionsBinding inflate = ActivityTermsAndConditionsBinding.inflate(getLayoutInflater());
        setBinding(inflate);
        setContentView(getBinding().getRoot());
        // Without a network the method returns here. The WebView is never configured or loaded and
        // no dialog is built, so alertDialog stays null.
        if (!QhNetworkUtils.isAnyNetworkAvailable(AppController.getAppContext())) {
            UiUtil.makeResToast(StringResources.phone_msg_updt_network_none_desc, Toast.LENGTH_SHORT);
            return;
        }
        getBinding().webView.setWebViewClient(new WebViewClient());
        getBinding().webView.requestFocus();
        getBinding().webView.getSettings().setJavaScriptEnabled(true);
        getBinding().webView.getSettings().setSupportZoom(true);
        getBinding().webView.getSettings().setBuiltInZoomControls(true);
        getBinding().webView.getSettings().setLoadWithOverviewMode(true);
        getBinding().webView.getSettings().setUseWideViewPort(true);
        getBinding().webView.getSettings().setAllowContentAccess(true);
        getBinding().webView.getSettings().setDomStorageEnabled(true);
        WebView webView = getBinding().webView;
        webView.loadUrl("https://docs.google.com/viewer?url=" + "https://www.vendor.example/documents/master-eula/india-master-eula.pdf");
        showProgressDialog();
        // This client replaces the plain one set above. It is installed after loadUrl and
        // showProgressDialog in the same call on the main thread, so alertDialog is already
        // non-null when its callbacks run.
        getBinding().webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The viewer page is reloaded once after its first load finishes.
                if (!retried) {
                    // Trace: the first finish sees false, sets true and reloads. The reload's
                    // finish sees true and resets it to false, so a later navigation is again
                    // reloaded once.
                    retried = true;
                    if (view != null) {
                        view.reload();
                    }
                } else {
                    retried = false;
                }
                dismissDialog();
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap bitmap) {
                super.onPageStarted(view, url, bitmap);
                // The dialog goes away as soon as any page starts loading, and again on finish.
                // dismissDialog skips a dialog that is no longer showing.
                dismissDialog();
            }
        });
    }

    public final void setBinding(ActivityTermsAndConditionsBinding activityTermsAndConditionsBinding) {
        this.binding = activityTermsAndConditionsBinding;
    }

    public final ActivityTermsAndConditionsBinding getBinding() {
        return this.binding;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private final void showProgressDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater layoutInflater = getLayoutInflater();
        View inflate = layoutInflater.inflate(PopupLayoutIds.progress_popup, (ViewGroup) null);
        builder.setView(inflate);
        AlertDialog create = builder.create();
        this.alertDialog = create;
        // Outside taps do not cancel the dialog, but a back press still can. That runs the cancel
        // listener below, which also finishes the activity.
        create.setCanceledOnTouchOutside(false);
        Window window = this.alertDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(DrawableIds.popup_background);
        }
        if (!this.alertDialog.isShowing()) {
            // Showing the dialog is skipped when the activity is already finishing.
            if (!isFinishing()) {
                this.alertDialog.show();
            }
        }
        this.alertDialog.setOnCancelListener(dialogInterface -> onProgressDialogCancelled(this, dialogInterface));
    }

    private static final void onProgressDialogCancelled(TermsAndConditionsActivity termsAndConditionsActivity, DialogInterface dialogInterface) {
        termsAndConditionsActivity.dismissDialog();
        termsAndConditionsActivity.finish();
    }

    public final void dismissDialog() {
        if (this.alertDialog.isShowing() && !isFinishing()) {
            this.alertDialog.dismiss();
        }
    }
}
