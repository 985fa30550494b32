/*
 * Shows the block screen for a blocked site or app, filled from the shared ContentSettings
 * singleton. onCreateView inflates the binding and, depending on the pending id, the lock screen
 * mode and the package name, may navigate to the web app overlay or leave for the home screen. It
 * then fills in the name, icon and message and wires the home and info buttons. resetState clears
 * the ContentSettings fields both on going home and when the view is destroyed, so they must be
 * set again before the next view is created.
 */
package com.bratavio.platform.parentalcontrol.ui;
import com.bratavio.core.ResourceUtils2;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bratavio.core.AnimRes;
import com.bratavio.core.AppController;
import com.bratavio.core.AppInfoUtils;
import com.bratavio.core.ContentSettings;
import com.bratavio.core.DrawableResources;
import kotlin.jvm.internal.Intrinsics;
import com.bratavio.core.LayoutIds;
import com.bratavio.core.Logger2;
import com.bratavio.core.NavFragmentKt;
import com.bratavio.core.ResourceIds5;
import com.bratavio.core.StringIds8;
import com.bratavio.core.StringUtils;
import com.bratavio.core.FragmentWebSiteOverlayBinding;

/**
 * Fragment that displays an overlay for a blocked web page or application,
 * providing user options to return home or view more info.
 * This class handles restricted access messaging and uses state tracking
 * via {@link ContentSettings} to populate the view.
 */

public final class WebSiteOverlayFragment extends Fragment {
    /**
     * Holds the inflated views. It is assigned in onCreateView through setBinding and read through
     * getBinding everywhere else.
     */
    public FragmentWebSiteOverlayBinding binding;

    public final FragmentWebSiteOverlayBinding getBinding() {
        FragmentWebSiteOverlayBinding current = this.binding;
        if (current != null) {
            return current;
        } else {
            // This Kotlin helper always throws, so reading the binding before onCreateView has set
            // it fails with an UninitializedPropertyAccessException. The return after it is never
            // reached.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }
    }

    public final void setBinding(FragmentWebSiteOverlayBinding value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.binding = value;
    }

    /**
     * Inflates the layout and sets up UI interactions, logging, and visibility logic.
     * Navigates conditionally based on the pending state, and binds button listeners.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        FragmentWebSiteOverlayBinding binding = FragmentWebSiteOverlayBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        this.setBinding(binding);

        if (this.getActivity() != null) {
            this.getActivity().overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out);
        }

        // ContentSettings is one shared instance, so this method reads whatever values other code
        // stored there before the fragment was shown.
        ContentSettings contentSettings = ContentSettings.INSTANCE;
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SAFE BROWSING", 1, "WebSiteOverlayFragment : onCreateView() " + contentSettings.getPendingId() + ":" + contentSettings.getAppPackageName());
        }

        Integer pendingId = contentSettings.getPendingId();
        int lockScreenMode = contentSettings.getLockScreenMode();
        // The null check comes first because pendingId is an Integer, and comparing it with an int
        // unboxes it. On a match, the navigation does not end this method: the code below still
        // runs and populates and wires this fragment's views.
        if (pendingId != null && pendingId == lockScreenMode) {
            NavFragmentKt.findNavController(this).navigate(ResourceIds5.web_site_overlay_to_web_app_overlay);
        }

        // With no package name the fragment leaves for the home screen, except when the pending id
        // equals the lock screen mode, which is the case just sent to the web app overlay. For
        // example, right after resetState the package name is null and the pending id is -1, so
        // goHome runs unless the lock screen mode is also -1.
        if (contentSettings.getAppPackageName() == null) {
            Integer currentPendingId = contentSettings.getPendingId();
            int currentLockScreenMode = contentSettings.getLockScreenMode();
            if (currentPendingId == null || currentPendingId != currentLockScreenMode) {
                this.goHome();
            }
        }

        // This still runs after goHome, because goHome finishes the activity but does not return
        // from onCreateView.
        this.populateBlockedAppInfo();
        this.getBinding().homeButton.setOnClickListener((view) -> {
            onHomeClicked(this, view);
        });
        this.getBinding().infoButton.setOnClickListener((view) -> {
            onInfoClicked(this, view);
        });

        View root = this.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * Clears ContentSettings fields when the fragment view is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A later onCreateView therefore sees the cleared values unless other code sets them again
        // in between.
        this.resetState();
    }

    /**
     * Navigates the user back to the home screen and clears current content settings.
     */
    private void goHome() {

        // getActivity is checked first because requireActivity throws when the fragment has no
        // host activity.
        if (this.getActivity() != null) {
            this.requireActivity().finish();
        }

        // The state is cleared before the home intent starts, so the shared fields are already
        // empty when the home screen opens.
        this.resetState();

        Intent startmain = new Intent("android.intent.action.MAIN");
        startmain.addCategory("android.intent.category.HOME");
        // FLAG_ACTIVITY_NEW_TASK lets the home screen open in its own task.
        startmain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.startActivity(startmain);
    }

    /**
     * Clears the stored details of the blocked content.
     */
    public final void resetState() {
        // Clears the same five fields to the same values as the reset in WebAppOverlayFragment,
        // only in a different order.
        ContentSettings contentSettings = ContentSettings.INSTANCE;
        contentSettings.setMsgString(null);
        contentSettings.setAppName(null);
        contentSettings.setCatName(null);
        contentSettings.setAppPackageName(null);
        contentSettings.setPendingId(-1);
    }

    /**
     * Populates the overlay with the name, icon, and message describing the blocked app/site.
     * Uses HTML formatting for the default message.
     */

    private void populateBlockedAppInfo() {
        ContentSettings contentSettings = ContentSettings.INSTANCE;
        String msgString = contentSettings.getMsgString();
        String appName = contentSettings.getAppName();
        String catName = contentSettings.getCatName();
        SpannableStringBuilder boldText = new SpannableStringBuilder();
        // This first value is replaced in both branches below, so only the rebuilt builders reach
        // appNameText.
        boldText.append(this.getString(StringIds8.app_name_google));
        if (!StringUtils.isNullOrEmpty(appName)) {
            boldText = new SpannableStringBuilder()
                    .append(this.getString(StringIds8.app_name_google))
                    .append(" ");
            Intrinsics.checkNotNullExpressionValue(boldText, "SpannableStringBuilder()\u2026             .append(\" \")");
            // The span starts at the length after the prefix and the space, so only the appended
            // name is styled. For example, with a 6-character prefix, start is 7, and a 4-letter
            // name gets a span from 7 to 11.
            StyleSpan blueBoldFont = new StyleSpan(1);
            int start = boldText.length();
            boldText.append(appName);
            boldText.setSpan(blueBoldFont, start, boldText.length(), 17);
        } else {
            boldText = new SpannableStringBuilder()
                    .append(this.getString(StringIds8.app_name_google))
                    .append(" ");
            Intrinsics.checkNotNullExpressionValue(boldText, "SpannableStringBuilder()\u2026             .append(\" \")");
            StyleSpan blueBoldFont = new StyleSpan(1);
            int start = boldText.length();
            // When no app name is stored, the styled part of the header shows the app_name_unknown
            // string instead.
            boldText.append(this.getString(StringIds8.app_name_unknown));
            boldText.setSpan(blueBoldFont, start, boldText.length(), 17);
        }

        // The header above falls back to app_name_unknown, while the message below uses
        // app_name_empty for a missing app name and app_name_unknown for a missing category.
        if (StringUtils.isNullOrEmpty(appName)) {
            appName = this.getString(StringIds8.app_name_empty);
        }

        if (StringUtils.isNullOrEmpty(catName)) {
            catName = this.getString(StringIds8.app_name_unknown);
        }

        // A stored message is shown as plain text. Only when none is stored is the HTML sentence
        // built, with bold tags around the app and category names.
        if (msgString == null) {
            String title = AppController.getAppContext().getString(StringIds8.lbl_app_blocked_0);
            Intrinsics.checkNotNullExpressionValue(title, "getContext().getString(R.string.lbl_app_blocked_0)");
            String msg2 = AppController.getAppContext().getString(StringIds8.lbl_app_blocked_1);
            Intrinsics.checkNotNullExpressionValue(msg2, "getContext().getString(R.string.lbl_app_blocked_1)");
            // names are escaped so they cannot inject markup into the HTML message
            String appNameBold = TextUtils.htmlEncode(appName) + " ";
            String catNameBold = " " + TextUtils.htmlEncode(catName) + " ";
            // Html.fromHtml(String, int) exists only from API 24. Older devices use the
            // one-argument form instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Both branches build the same markup and differ only in which fromHtml overload
                // they call.
                String msg3 = " " + this.getString(StringIds8.lbl_app_block_app_is_blocked);
                this.getBinding().messageText.setText((CharSequence) Html.fromHtml("<b>" + appNameBold + "</b>" + title + "<b>" + catNameBold + "</b>" + msg2 + " " + msg3, Html.FROM_HTML_MODE_COMPACT));
            } else {
                String msg3 = " " + this.getString(StringIds8.lbl_app_block_app_is_blocked);
                this.getBinding().messageText.setText((CharSequence) Html.fromHtml("<b>" + appNameBold + "</b>" + title + "<b>" + catNameBold + "</b>" + msg2 + " " + msg3));
            }
        } else {
            this.getBinding().messageText.setText(msgString);
        }

        Drawable appIcon = AppInfoUtils.getAppIcon(AppController.getAppContext(), contentSettings.getAppPackageName());
        // When AppInfoUtils returns no icon for the stored package name, the bundled blocked-app
        // drawable is shown instead.
        Drawable appIconDrawable = appIcon != null ? appIcon : ResourceUtils2.getDrawable(DrawableResources.ic_blocked_app_icon);
        this.getBinding().appNameText.setText((CharSequence) boldText);
        this.getBinding().appIcon.setImageDrawable(appIconDrawable);
    }


    /**
     * Same logic as {@link #goHome()}, invoked when the "Home" button is clicked.
     */
    private static void onHomeClicked(WebSiteOverlayFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.goHome();
    }

    /**
     * Called when the info button is clicked. Displays a dialog with more
     * information and binds later clicks directly to that dialog.
     */
    private static void onInfoClicked(WebSiteOverlayFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Replaces this handler, so later clicks go straight to showInfoDialog. Every click still
        // builds and shows a new dialog.
        fragment.getBinding().infoButton.setOnClickListener((view) -> {
            showInfoDialog(fragment, view);
        });
        showInfoDialog(fragment, it);
    }

    /**
     * Displays a modal dialog with additional information about the blocked access.
     */
    private static void showInfoDialog(WebSiteOverlayFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        AlertDialog mDialog = (new AlertDialog.Builder(fragment.requireContext())).create();
        View vg = ((LayoutInflater) fragment.getLayoutInflater()).inflate(LayoutIds.parental_control_overlay_dialog, (ViewGroup) null);
        TextView text = vg.findViewById(ResourceIds5.sub_text);
        Button mPositiveButton = vg.findViewById(ResourceIds5.positive_button);
        // A null stored message is the case where the composed HTML text was shown, and it picks
        // the app access info text. A stored message picks the browser info text.
        if (ContentSettings.INSTANCE.getMsgString() == null) {
            text.setText(fragment.getString(StringIds8.web_app_access_info));
        } else {
            text.setText(fragment.getString(StringIds8.web_app_browser_info));
        }

        Window window = mDialog.getWindow();
        if (window != null) {
            // A color value of 0 has zero alpha, so the window background becomes transparent and
            // only the inflated layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        mPositiveButton.setOnClickListener((view) -> {
            onDismissClicked(mDialog, view);
        });
        mDialog.setView(vg);
        // Touching outside the dialog does not close it. The positive button's listener dismisses
        // it.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    /**
     * Dismisses the information dialog when the positive button is clicked.
     */
    private static void onDismissClicked(AlertDialog dialog, View it) {
        dialog.dismiss();
    }

}
