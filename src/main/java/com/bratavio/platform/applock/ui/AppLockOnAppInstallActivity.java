/*
 * Shows a popup for a newly installed app that offers to lock it or to cancel. onCreate reads the
 * package name and app label from intent extras and looks up the app's icon, using a fallback
 * drawable if none is found. It passes all three to showInstallPopup as an AppListModel. The lock
 * button locks the package through AppLockController when FeatureChecker reports feature 3
 * enabled, and otherwise opens AppLockActivity above the app's launch screen. Both buttons close
 * the dialog and call finishAffinity, while Back only finishes this activity.
 */
package com.bratavio.platform.applock.ui;
import androidx.core.app.TaskStackBuilder;
import com.bratavio.core.ResourceUtils2;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.bratavio.core.AppConstants5;
import com.bratavio.core.AppListModel;
import com.bratavio.core.AppController;
import com.bratavio.core.AppInfoUtils;
import com.bratavio.core.BindingBase;
import com.bratavio.core.IntruderStrings;
import kotlin.jvm.internal.Intrinsics;
import com.bratavio.core.LayoutRes2;
import com.bratavio.core.MiscDrawableIds;
import com.bratavio.core.NewAppInstalledPopupBinding;
import com.bratavio.core.RString;
import com.bratavio.core.UiUtil;
import com.bratavio.platform.applock.settings.AppLockController;
import com.bratavio.platform.features.FeatureChecker;
import com.bratavio.platform.mobile.ui.common.dialog.TransparentDialogHelperActivity;

public final class AppLockOnAppInstallActivity extends TransparentDialogHelperActivity {
    public BindingBase binding;
    /**
     * Both fields start as "Application", but onCreate replaces them with the intent extras before
     * the popup is built.
     */
    private String packageName = "Application";
    private String appLabel = "Application";

    private final void showInstallPopup(AppListModel appListModel) {
        final Dialog dialog = new Dialog(this);
        // The popup is inflated from its own layout, separate from binding, which serves only as
        // the activity's content view.
        NewAppInstalledPopupBinding bindDefault = NewAppInstalledPopupBinding.bindDefault(LayoutInflater.from(this).inflate(LayoutRes2.new_app_installed_popup, null, false));
        dialog.setContentView(bindDefault.getRoot());
        bindDefault.footerText.setText(getString(RString.app_lock));
        bindDefault.subtitleText.setText(getString(RString.aa_msg_to_add_app_to_block_list));
        bindDefault.appIconImage.setImageDrawable(appListModel.getIcon());
        bindDefault.titleText.setText(appListModel.getAppName());
        bindDefault.descriptionText.setVisibility(View.VISIBLE);
        bindDefault.descriptionText.setText(getString(RString.app_lock_disable_promt));
        bindDefault.secondaryButton.setText(getString(RString.lbl_lock_app));
        bindDefault.primaryButton.setText(getString(IntruderStrings.cancel));
        bindDefault.closeImage.setImageDrawable(getDrawable(UiUtil.getAppIcon()));
        final AppLockOnAppInstallActivity appLockOnAppInstallActivity = this;
        bindDefault.primaryButton.setOnClickListener(view -> onCancelClicked(dialog, appLockOnAppInstallActivity, view));
        bindDefault.secondaryButton.setOnClickListener(view -> onLockClicked(appLockOnAppInstallActivity, dialog, view));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (window != null) {
            // A transparent background leaves only the popup layout itself drawn.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Taps outside do not close the dialog. The two buttons and Back end this screen.
        dialog.setCanceledOnTouchOutside(false);
        // Back cancels the dialog and, through this listener, finishes the activity, so the
        // activity does not outlive its dialog.
        dialog.setOnCancelListener(cancelled -> finish());
        dialog.show();
    }

    /**
     * finishAffinity finishes this activity and the activities directly below it in the task that
     * share its affinity, not only this one.
     */
    private static final void onCancelClicked(Dialog dialogBox, AppLockOnAppInstallActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(dialogBox, "$dialogBox");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        dialogBox.dismiss();
        dialogBox.cancel();
        this$0.finishAffinity();
    }

    private static final void onLockClicked(AppLockOnAppInstallActivity this$0, Dialog dialogBox, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(dialogBox, "$dialogBox");
        // With feature 3 enabled the package is locked at once and no screen is shown; otherwise
        // AppLockActivity is opened instead.
        if (FeatureChecker.companion.isFeatureEnabled(3)) {
            AppLockController.instance.lockApp(this$0.packageName);
        } else {
            this$0.launchAppLockScreen();
        }
        dialogBox.dismiss();
        dialogBox.cancel();
        this$0.finishAffinity();
    }

    private final void launchAppLockScreen() {
        new Intent("android.intent.action.MAIN");
        // AppLockActivity is started with CLEAR_TASK and NEW_TASK, and TaskStackBuilder places the
        // app's launch intent beneath it, so Back from AppLockActivity lands on that launch
        // screen.
        Intent intent = new Intent(AppController.getAppContext(), AppLockActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(AppController.getAppContext());
        Intrinsics.checkNotNullExpressionValue(stackBuilder, "create(AppController.getAppContext())");
        stackBuilder.addNextIntent(UiUtil.getLaunchIntent(AppController.getAppContext()));
        stackBuilder.addNextIntent(intent);
        stackBuilder.startActivities();
    }

    public final void setBinding(BindingBase bindingBase) {
        Intrinsics.checkNotNullParameter(bindingBase, "<set-?>");
        this.binding = bindingBase;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BindingBase inflatedBinding = BindingBase.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(layoutInflater)");
        setBinding(inflatedBinding);
        setContentView(getBinding().getRoot());
        String packageExtra = getIntent().getStringExtra(AppConstants5.INSTANCE.getExtraInfoAppPkg());
        // Both extras are required: a missing package name or app name makes checkNotNull throw,
        // and onCreate fails.
        Intrinsics.checkNotNull(packageExtra);
        this.packageName = packageExtra;
        String appNameExtra = getIntent().getStringExtra(AppConstants5.INSTANCE.getExtraInfoAppName());
        Intrinsics.checkNotNull(appNameExtra);
        this.appLabel = appNameExtra;
        Drawable appIcon = AppInfoUtils.getAppIcon(AppController.getAppContext(), this.packageName);
        // When no icon comes back for the package, a generic uninstalled-app drawable is used, so
        // the popup model always gets a non-null icon.
        if (appIcon == null) {
            appIcon = ResourceUtils2.getDrawable(MiscDrawableIds.ic_uninstalled_app);
        }
        Intrinsics.checkNotNullExpressionValue(appIcon, "appIcon");
        showInstallPopup(new AppListModel(appIcon, this.appLabel, this.packageName, false, false, 24, null));
    }

    public final BindingBase getBinding() {
        BindingBase bindingBase = this.binding;
        if (bindingBase != null) {
            return bindingBase;
        }
        // Reached only if binding is read before setBinding, which onCreate calls right after
        // inflating.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }
}
