/*
 * Shows a license PDF inside a WebView by loading it through an online document viewer, with a
 * progress dialog covering the wait. onCreateView inflates the binding, warns through
 * DialogLauncher when there is no network, configures the WebView, starts the load and then calls
 * showProgressDialog. The final WebViewClient dismisses that dialog when a page starts, and
 * cancelling the dialog dismisses it and navigates up. The binding and alertDialog fields are
 * shared across these steps, so showProgressDialog has to run before any page-start callback reads
 * alertDialog.
 */
package com.bratavio.platform.mobile.ui.about;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bratavio.core.AnimRes;
import com.bratavio.core.AppController;
import com.bratavio.core.DialogLauncher;
import com.bratavio.core.DrawableIds6;
import kotlin.jvm.internal.Intrinsics;
import com.bratavio.core.LayoutRes2;
import com.bratavio.core.WebViewLayoutBinding;
import com.bratavio.core.NavFragmentKt;
import com.bratavio.core.NetworkUtils;
import com.bratavio.platform.mobile.ui.common.dialog.DialogModel;

public final class BrataVioLicenseFragment extends Fragment {
    /**
     * Set in onCreateView; every later read goes through a null check that throws
     * UninitializedPropertyAccessException if it was never assigned.
     */
    private WebViewLayoutBinding binding;
    /**
     * Assigned by showProgressDialog and read by the page-start callback and the cancel handler;
     * both throw if they read it before it is assigned.
     */
    private AlertDialog alertDialog;

    public BrataVioLicenseFragment() {
        // Required empty public constructor
    }

    /**
     * Builds the dialog from the progress_popup layout, stores it in alertDialog and shows it.
     * Each re-read of the field is checked, but none of these checks can fail here because the
     * field was just assigned.
     */
    private final void showProgressDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireContext());
        LayoutInflater inflater = getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(inflater, "this.layoutInflater");
        // The root is null because the view becomes the dialog's content rather than joining an
        // existing parent.
        View dialogView = inflater.inflate(LayoutRes2.progress_popup, null);
        Intrinsics.checkNotNullExpressionValue(dialogView, "inflater.inflate(com.qui\u2026out.progress_popup, null)");
        dialogBuilder.setView(dialogView);
        AlertDialog alertDialog = dialogBuilder.create();
        Intrinsics.checkNotNullExpressionValue(alertDialog, "dialogBuilder.create()");
        this.alertDialog = alertDialog;
        if (alertDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("alertDialog");
            alertDialog = null;
        }
        // Taps outside the dialog don't cancel it, but the back key still can, and that reaches
        // the cancel listener below.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog = this.alertDialog;
        if (alertDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("alertDialog");
            alertDialog = null;
        }
        Window window = alertDialog.getWindow();
        // getWindow can return null, so the popup background is applied only when a window exists.
        if (window != null) {
            window.setBackgroundDrawableResource(DrawableIds6.popup_background);
        }
        alertDialog = this.alertDialog;
        if (alertDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("alertDialog");
            alertDialog = null;
        }
        alertDialog.show();
        alertDialog = this.alertDialog;
        if (alertDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("alertDialog");
            alertDialog = null;
        }
        // A cancel is routed to onProgressDialogCancelled, which dismisses the dialog and leaves
        // this screen.
        alertDialog.setOnCancelListener((dialogInterface) -> {
            onProgressDialogCancelled(this,dialogInterface);
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(inflater, "inflater");

        WebViewLayoutBinding inflated = WebViewLayoutBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater, container, false)");
        this.binding = inflated;

        // getActivity is null once the fragment is detached, so the transition is overridden only
        // while it is attached.
        Activity activity = getActivity();
        if (activity != null) {
            activity.overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out);
        }

        Context context = AppController.getAppContext();
        // Uses the application context. When offline, an info dialog is shown, but the WebView
        // setup and the load still go ahead.
        if (!NetworkUtils.isNetworkConnected(context)) {
            DialogLauncher.instance.showInfoDialog(
                    new DialogModel(true, true, null, " ",
                            null, null, null,
                            null, null, null,
                            0, null));
        }

        // Set WebViewClient to open links in the same WebView
        WebViewLayoutBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // A plain client keeps link navigation inside this WebView rather than handing links to
        // another app. It is replaced by the client set further down before onCreateView returns.
        binding.webView.setWebViewClient(new WebViewClient());

        // Enable hardware acceleration
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.webView.requestFocus();

        // Enable JavaScript in WebView
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.webView.getSettings().setSupportZoom(true); // Enable zooming

        // Load the document URL
        String url = "https://docs.google.com/gview?embedded=true&url=" +
                "https://docs.vendor.example/documents/master-eula/master-eula.pdf";
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // The address joins a viewer prefix, which asks for the embedded view, with the PDF
        // address passed as its url parameter. The WebView therefore shows a rendered page rather
        // than downloading the file.
        binding.webView.loadUrl(url);
        // This call assigns alertDialog before the page-start callback below can read it.
        showProgressDialog();
        // Dismiss the progress dialog once the page starts loading
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // Replaces the plain client. It keeps navigation in the WebView and adds dismissal of the
        // progress dialog.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {

                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(url, "url");
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(url, "url");
                super.onPageStarted(view, url, favicon);
                // Reads the enclosing fragment's field, which showProgressDialog set earlier in
                // onCreateView. Every page start, including later link navigations, calls dismiss
                // again.
                AlertDialog alertDialog = BrataVioLicenseFragment.this.alertDialog;
                if (alertDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("alertDialog");
                    alertDialog = null;
                }
                alertDialog.dismiss();
            }
        });
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // The binding's root becomes the fragment's view, and it holds the configured WebView.
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * Static form of the cancel listener, which takes the fragment explicitly as this$0. It
     * dismisses the dialog, and navigateUp then pops back to the previous destination, so
     * cancelling the wait also closes the license screen.
     */
    private static final void onProgressDialogCancelled(BrataVioLicenseFragment this$0, DialogInterface s) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        Dialog dialog = this$0.alertDialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("alertDialog");
            dialog = null;
        }
        dialog.dismiss();
        NavFragmentKt.findNavController(this$0).navigateUp();
    }

}
