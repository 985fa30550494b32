/*
 * Dialog that offers to add a newly installed app to SafePe, using the package name and display
 * name passed in the fragment arguments. onCreate reads the arguments. onCreateView inflates the
 * popup, resolves the app's icon and fills the views through bindContent. Each of the two buttons
 * dismisses the dialog, finishes the host activity and stops the SafePe foreground service, and
 * only the add button first registers the package with SafePeController.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.bratavio.platform.safepe.backend.SafePeController;

public final class NewAppInstalledFragment extends DialogFragment {
    /**
     * This field is set in onCreateView, and every read in bindContent throws
     * UninitializedPropertyAccessException naming dialogBinding if it is still null.
     */
    private NewAppInstalledPopupBinding binding;
    /**
     * Both labels keep this default when the arguments are absent, unflagged or incomplete, so the
     * icon lookup and addSafeApp then receive "Application" as the package name.
     */
    private String title = "Application";
    private String packageName = "Application";

    private final void bindContent(AppListItem itemDisplay) {
        NewAppInstalledPopupBinding binding = this.binding;
        NewAppInstalledPopupBinding newAppInstalledPopupBinding = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            binding = null;
        }
        binding.footerText.setText(getString(StringResIds.safe_pe));
        NewAppInstalledPopupBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            binding2 = null;
        }
        binding2.subtitleText.setText(getString(StringResIds.newly_install_apps_text));
        NewAppInstalledPopupBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            binding3 = null;
        }
        ImageView imageView = binding3.closeImage;
        Context context = getContext();
        // Without a context, the close image is set to null and stays empty.
        imageView.setImageDrawable(context != null ? context.getDrawable(UiUtil.getAppIcon()) : null);
        NewAppInstalledPopupBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            binding4 = null;
        }
        binding4.appIconImage.setImageDrawable(itemDisplay.getImage());
        NewAppInstalledPopupBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            binding5 = null;
        }
        binding5.titleText.setText(itemDisplay.getAppDisplayName());
        NewAppInstalledPopupBinding binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            binding6 = null;
        }
        // The description keeps its layout space, unlike GONE.
        binding6.descriptionText.setVisibility(View.INVISIBLE);
        NewAppInstalledPopupBinding binding7 = this.binding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            binding7 = null;
        }
        binding7.secondaryButton.setText(getString(StringResIds.add_app));
        NewAppInstalledPopupBinding binding8 = this.binding;
        if (binding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            binding8 = null;
        }
        binding8.secondaryButton.setVisibility(View.VISIBLE);
        NewAppInstalledPopupBinding binding9 = this.binding;
        if (binding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            binding9 = null;
        }
        // The primary button cancels and the secondary one adds the app; both click paths end by
        // finishing the activity, so neither returns to the host screen.
        binding9.primaryButton.setText(getString(StringRes.cancel));
        NewAppInstalledPopupBinding binding10 = this.binding;
        if (binding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            binding10 = null;
        }
        final NewAppInstalledFragment fragment = this;
        binding10.primaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onCancelClicked(fragment, view);
            }
        });
        NewAppInstalledPopupBinding binding11 = this.binding;
        if (binding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
        } else {
            newAppInstalledPopupBinding = binding11;
        }
        newAppInstalledPopupBinding.secondaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onAddAppClicked(fragment, view);
            }
        });
    }

    /**
     * Runs the same teardown as the add path in the same order: dismiss, finish, then stop the
     * service. The only difference is that it skips addSafeApp.
     */
    private static final void onCancelClicked(NewAppInstalledFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
        this$0.requireActivity().finish();
        Context context = this$0.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        SafePeController.stopForegroundService(context);
    }

    /**
     * Registers packageName with SafePeController before the teardown, so the add is issued before
     * the activity is finished.
     */
    private static final void onAddAppClicked(NewAppInstalledFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        SafePeController.addSafeApp(this$0.packageName);
        this$0.dismiss();
        this$0.requireActivity().finish();
        Context context = this$0.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        SafePeController.stopForegroundService(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The view is inflated without attaching it to the container, because the DialogFragment
        // adds the returned view itself.
        View view = inflater.inflate(LayoutIds2.new_app_installed_popup, container, false);
        NewAppInstalledPopupBinding popupBinding = NewAppInstalledPopupBinding.bindDefault(view);
        Intrinsics.checkNotNullExpressionValue(popupBinding, "bind(view)");
        this.binding = popupBinding;
        // Looks up the icon of the installed package, and when that lookup returns null, the
        // ic_uninstalled_app drawable is used instead.
        Drawable drawable = AppInfoUtils.getAppIcon(AppController.getAppContext(), this.packageName);
        if (drawable == null) {
            drawable = ResourceUtils2.getDrawable(MiscDrawableIds.ic_uninstalled_app);
        }
        Intrinsics.checkNotNullExpressionValue(drawable, "appIcon");
        String str = this.title;
        // title cannot be null here, because it starts with a default and is replaced only by a
        // string already checked as non-null.
        Intrinsics.checkNotNull(str);
        String str2 = this.packageName;
        bindContent(new AppListItem(drawable, str, str2, true));
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            BaseBundle arguments = getArguments();
            if (arguments != null) {
                // The arguments are read only when the boolean under flagKey is true; otherwise
                // both defaults stay.
                if (arguments.getBoolean(IntentExtras.flagKey(), false)) {
                    String string = arguments.getString(IntentExtras.packageKey());
                    // A missing package string makes checkNotNull throw, and the catch below
                    // swallows it. Because packageName is assigned before the app name is read, a
                    // bundle with a package but no app name keeps the new package name and the
                    // default title "Application".
                    Intrinsics.checkNotNull(string);
                    this.packageName = string;
                    String string2 = arguments.getString(IntentExtras.appNameKey());
                    Intrinsics.checkNotNull(string2);
                    this.title = string2;
                }
            }
        } catch (Exception unused) {
            // Invalid arguments leave the default labels in place.
        }
    }

    @Override
    public void onDestroy() {
        // Only delegates to the superclass; no state is released here.
        super.onDestroy();
    }
}
