package com.bratavio.platform.parentalcontrol.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bratavio.core.AnimRes;
import com.bratavio.core.AppController;
import com.bratavio.core.ContentSettings;
import com.bratavio.core.GeneratedBinding;
import kotlin.jvm.internal.Intrinsics;
import com.bratavio.platform.features.FeatureChecker;

/**
 * A fragment that displays an overlay UI when a web app usage is blocked,
 * providing options to navigate back to the home screen or open accessibility settings.
 * This class handles user interaction for the overlay and manages the state of content settings.
 */

public final class WebAppOverlayFragment extends Fragment {
    public GeneratedBinding binding;

    /**
     * Throws if read before onCreateView has assigned the binding; the trailing return is never
     * reached.
     */
    public final GeneratedBinding getBinding() {
        GeneratedBinding current = this.binding;
        if (current != null) {
            return current;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }
    }

    public final void setBinding(GeneratedBinding value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.binding = value;
    }

    /**
     * Inflates the layout for the fragment, applies the enter transition
     * and sets up the button listeners.
     *
     * @param inflater           The LayoutInflater object to inflate views.
     * @param container          Optional parent view that this fragment's UI will attach to.
     * @param savedInstanceState Saved state for the fragment, if any.
     * @return The root {@link View} of the inflated layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        GeneratedBinding binding = GeneratedBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        this.setBinding(binding);

        // getActivity can be null while the fragment is detached, so the transition is applied
        // only when a host activity exists.
        if (this.getActivity() != null) {
            this.getActivity().overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out);
        }

        this.getBinding().homeButton.setOnClickListener((view) -> {
            onHomeClicked(this, view);
        });
        this.getBinding().settingsButton.setOnClickListener((view) -> {
            onSettingsClicked(this, view);
        });

        View root = this.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * Clears static content settings when the fragment's view is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ContentSettings is a shared singleton, so the blocked item's details are cleared here to
        // keep them out of a later overlay.
        this.resetState();
    }

    /**
     * Clears the stored details of the blocked content.
     */
    public final void resetState() {
        ContentSettings contentSettings = ContentSettings.INSTANCE;
        contentSettings.setMsgString(null);
        contentSettings.setAppName(null);
        contentSettings.setCatName(null);
        // -1 marks that no item is pending. The website overlay compares this value against the
        // lock screen mode.
        contentSettings.setPendingId(-1);
        contentSettings.setAppPackageName(null);
    }

    /**
     * Closes the current activity and redirects the user to the home screen.
     * Also resets internal state.
     */
    private void goHome() {
        // Checked first because requireActivity throws when no activity is attached.
        if (this.getActivity() != null) {
            this.requireActivity().finish();
        }

        this.resetState();

        Intent startmain = new Intent("android.intent.action.MAIN");
        startmain.addCategory("android.intent.category.HOME");
        // FLAG_ACTIVITY_NEW_TASK lets the home screen open in its own task.
        startmain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.startActivity(startmain);
    }

    /**
     * Handles clicks on the settings button by launching the accessibility settings screen.
     * Also updates the accessibility service flag via {@link FeatureChecker}.
     *
     * @param fragment The fragment instance for context.
     * @param it       The view that was clicked.
     */
    private static void onSettingsClicked(WebAppOverlayFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        FeatureChecker.Companion companion = FeatureChecker.Companion;
        // The application context is used, so setting the accessibility flag does not depend on
        // this fragment still being attached.
        Context context = AppController.getAppContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext()");
        companion.enableAccessibilityService(true, context);
        Intent myIntent = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        fragment.startActivity(myIntent);
    }

    /**
     * Handles the "Home" button click by invoking {@link #goHome()}.
     *
     * @param fragment The fragment instance.
     * @param it       The view that was clicked.
     */
    private static void onHomeClicked(WebAppOverlayFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.goHome();
    }
}
