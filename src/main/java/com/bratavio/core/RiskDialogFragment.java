/*
 * Dialog fragment that shows risk items from RiskRepository in one of two modes on the same
 * binding. In list mode, rootLayout is visible and holds a RecyclerView. In detail mode,
 * contentLayout is visible and shows one item. onCreate reads packageName from the arguments.
 * onCreateView binds the layout, loads riskItems and calls showRiskList. The adapter calls
 * onItemClick with a position, which leads to showRiskItem. In detail mode the secondary button
 * either opens SafePeActivity or goes back through showRiskList. Each mode rewrites the texts, the
 * icons and both button listeners, so switching back and forth stays consistent.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratavio.platform.safepe.backend.SafePeController;
import com.bratavio.platform.safepe.ui.SafePeActivity;

import java.util.List;

public final class RiskDialogFragment extends BaseDialogFragment implements ItemClickListener {

    /**
     * Assigned in onCreateView. Every later view update checks it and throws when it is unset, so
     * showRiskList and showRiskItem must not run before onCreateView.
     */
    private RiskDialogBinding dialogBinding;
    /**
     * Loaded in onCreateView and reloaded in onItemClick when a position falls outside it. The
     * detail view's back path passes this list to showRiskList.
     */
    private List<ItemModel> riskItems;
    /**
     * Replaced by a new LinearLayoutManager on every showRiskList call.
     */
    private RecyclerView.LayoutManager layoutManager;

    /**
     * This fragment, handed to each RiskItemAdapter so that row clicks arrive at onItemClick.
     */
    private final ItemClickListener adapterListener = this;

    /**
     * Starts as "" and is replaced in onCreate from the arguments. It is used for the app name and
     * icon lookups in both modes.
     */
    private String packageName= "";

    /**
     * Close-app handler. It dismisses the dialog, finishes the host activity, then starts a MAIN
     * intent with the HOME category.
     */
    private static final void onCloseAppClick$lambda_2$lambda_1(RiskDialogFragment riskDialogFragment, View view) {
        Intrinsics.checkNotNullParameter(riskDialogFragment, "this$0");
        riskDialogFragment.dismiss();
        riskDialogFragment.requireActivity().finish();
        Intent intent2 = new Intent("android.intent.action.MAIN");
        intent2.addCategory("android.intent.category.HOME");
        intent2.setFlags(268435456);
        riskDialogFragment.startActivity(intent2);
    }

    /**
     * Ignore handler. It dismisses the dialog and finishes the host activity, with no other
     * navigation.
     */
    private static final void onIgnoreClick$lambda_3(RiskDialogFragment riskDialogFragment, View view) {
        Intrinsics.checkNotNullParameter(riskDialogFragment, "this$0");
        riskDialogFragment.dismiss();
        riskDialogFragment.requireActivity().finish();
    }

    /**
     * Switches to list mode. It writes the header texts from string resources, shows rootLayout
     * and hides contentLayout, and sets the footer and icons. It then builds a fresh adapter over
     * the given list and rewires both buttons to close-app and ignore. This runs again when
     * returning from detail mode, so it must reset everything showRiskItem changes.
     */
    private void showRiskList(List<ItemModel> list) {
        String cp;
        // Any exception from the lookup falls back to "Application". This includes a null name,
        // because checkNotNull throws on null inside the try.
        try {
            cp = AppInfoUtils.getAppName(getContext(), packageName);
            Intrinsics.checkNotNull(cp);
        } catch (Exception unused) {
            cp = "Application";
        }

        RiskDialogBinding riskDialogBinding = this.dialogBinding;
        RiskDialogBinding riskDialogBinding2 = null;
        if (riskDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            riskDialogBinding = null;
        }
        // The icon view is cleared first so the risk drawable set by showRiskItem does not remain
        // when no app icon is found. The close icon gets the default app icon.
        riskDialogBinding.iconView.setImageDrawable(null);

        RiskDialogBinding riskDialogBinding3 = this.dialogBinding;
        if (riskDialogBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            riskDialogBinding3 = null;
        }
        Context defaultIconContext = getContext();
        // The close icon gets the default app icon, or null when the fragment has no context.
        riskDialogBinding3.closeIcon.setImageDrawable(defaultIconContext != null ? defaultIconContext.getDrawable(
                UiUtil.getAppIcon()) : null);

        RiskDialogBinding riskDialogBinding4 = this.dialogBinding;
        if (riskDialogBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            riskDialogBinding4 = null;
        }
        riskDialogBinding4.descriptionText.setText(getText(R.string.risk_dlg_title));

        RiskDialogBinding riskDialogBinding5 = this.dialogBinding;
        if (riskDialogBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            riskDialogBinding5 = null;
        }
        riskDialogBinding5.descriptionText.setTextColor(Color.RED);

        RiskDialogBinding riskDialogBinding6 = this.dialogBinding;
        if (riskDialogBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            riskDialogBinding6 = null;
        }
        // List mode: rootLayout is shown and contentLayout is hidden. showRiskItem flips both.
        riskDialogBinding6.rootLayout.setVisibility(View.VISIBLE);

        RiskDialogBinding riskDialogBinding7 = this.dialogBinding;
        if (riskDialogBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            riskDialogBinding7 = null;
        }
        riskDialogBinding7.contentLayout.setVisibility(View.GONE);

        RiskDialogBinding riskDialogBinding8 = this.dialogBinding;
        if (riskDialogBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            riskDialogBinding8 = null;
        }
        riskDialogBinding8.titleText.setText(getString(R.string.risk_dlg_title1));

        RiskDialogBinding riskDialogBinding9 = this.dialogBinding;
        if (riskDialogBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            riskDialogBinding9 = null;
        }
        riskDialogBinding9.scoreText.setText(getString(R.string.risk_dlg_title2));

        RiskDialogBinding riskDialogBinding10 = this.dialogBinding;
        if (riskDialogBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            riskDialogBinding10 = null;
        }
        riskDialogBinding10.scoreText.setTextColor(Color.BLACK);

        RiskDialogBinding riskDialogBinding11 = this.dialogBinding;
        if (riskDialogBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            riskDialogBinding11 = null;
        }
        riskDialogBinding11.messageText.setText(getString(R.string.risk_dlg_title4));

        RiskDialogBinding riskDialogBinding12 = this.dialogBinding;
        if (riskDialogBinding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            riskDialogBinding12 = null;
        }
        // The footer is formatted with the app name, for example with "Application" when the
        // lookup failed. It is then made visible.
        riskDialogBinding12.footerText.setText(getString(R.string.risk_dlg_title3, cp));

        RiskDialogBinding riskDialogBinding13 = this.dialogBinding;
        if (riskDialogBinding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            riskDialogBinding13 = null;
        }
        riskDialogBinding13.footerText.setVisibility(View.VISIBLE);

        // When no icon is found for the package, the icon view stays cleared and the close icon
        // keeps the default.
        Drawable appIcon = AppInfoUtils.getAppIcon(AppController.getAppContext(), packageName);
        // When the package has an icon, it replaces both the cleared iconView and the default
        // closeIcon set above.
        if (appIcon != null) {
            RiskDialogBinding riskDialogBinding14 = this.dialogBinding;
            if (riskDialogBinding14 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                riskDialogBinding14 = null;
            }
            riskDialogBinding14.iconView.setImageDrawable(appIcon);
            RiskDialogBinding riskDialogBinding15 = this.dialogBinding;
            if (riskDialogBinding15 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                riskDialogBinding15 = null;
            }
            riskDialogBinding15.closeIcon.setImageDrawable(appIcon);
        }
        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        this.layoutManager = linearLayoutManager;
        RiskDialogBinding riskDialogBinding16 = this.dialogBinding;
        if (riskDialogBinding16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            riskDialogBinding16 = null;
        }
        RecyclerView recyclerView = riskDialogBinding16.recyclerView;
        // A new adapter is built over the list passed in. That may be riskItems after a reload in
        // onItemClick.
        recyclerView.setAdapter(new RiskItemAdapter(list, this.adapterListener));
        if (linearLayoutManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("manager");
            linearLayoutManager = null;
        }
        recyclerView.setLayoutManager(linearLayoutManager);
        RiskDialogBinding riskDialogBinding17 = this.dialogBinding;
        if (riskDialogBinding17 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            riskDialogBinding17 = null;
        }
        // Labels and listeners are set on every call because showRiskItem replaces them with the
        // item's own.
        riskDialogBinding17.secondaryButton.setText(getString(R.string.close_app));
        RiskDialogBinding riskDialogBinding18 = this.dialogBinding;
        if (riskDialogBinding18 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            riskDialogBinding18 = null;
        }
        riskDialogBinding18.primaryButton.setText(getString(R.string.ignore));

        RiskDialogBinding riskDialogBinding19 = this.dialogBinding;
        if (riskDialogBinding19 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            riskDialogBinding19 = null;
        }
        riskDialogBinding19.secondaryButton.setOnClickListener(view -> onCloseAppClick$lambda_2$lambda_1(RiskDialogFragment.this, view));

        RiskDialogBinding riskDialogBinding20 = this.dialogBinding;
        if (riskDialogBinding20 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
        } else {
            riskDialogBinding2 = riskDialogBinding20;
        }
        riskDialogBinding2.primaryButton.setOnClickListener(view -> onIgnoreClick$lambda_3(RiskDialogFragment.this, view));
    }

    /**
     * Detail-mode secondary button handler. When the item's secondary text equals the
     * allow_location_permission string, it starts SafePeActivity with INFO_PAGE false and leaves
     * the dialog as it is. Any other text returns to list mode with the current riskItems.
     */
    private static final void showRiskItem$lambda_8(ItemModel itemModel, RiskDialogFragment riskDialogFragment, View view) {
        Intrinsics.checkNotNullParameter(itemModel, "$item");
        Intrinsics.checkNotNullParameter(riskDialogFragment, "this$0");
        if (itemModel.getRiskInfo().getSecondaryButtonText().equals(riskDialogFragment.getString(R.string.allow_location_permission))) {
            Intent intent = new Intent(AppController.getAppContext(), SafePeActivity.class);
            intent.putExtra("INFO_PAGE", false);
            intent.setFlags(268435456);
            riskDialogFragment.startActivity(intent);
            return;
        }
        List<ItemModel> list = riskDialogFragment.riskItems;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
            list = null;
        }
        riskDialogFragment.showRiskList(list);
    }

    /**
     * Switches to detail mode for one item. It puts the risk drawable in iconView, hides
     * rootLayout and shows contentLayout. It fills the title, score, details and both button
     * labels from the item's risk info. The secondary button goes to showRiskItem$lambda_8, and
     * the primary button dismisses the dialog.
     */
    private void showRiskItem(ItemModel itemModel) {
        String cp;
        RiskDialogBinding riskDialogBinding = this.dialogBinding;
        RiskDialogBinding riskDialogBinding2 = null;
        if (riskDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            riskDialogBinding = null;
        }
        riskDialogBinding.iconView.setImageResource(R.drawable.risk);
        RiskDialogBinding riskDialogBinding3 = this.dialogBinding;
        if (riskDialogBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            riskDialogBinding3 = null;
        }
        riskDialogBinding3.rootLayout.setVisibility(View.GONE);

        RiskDialogBinding riskDialogBinding4 = this.dialogBinding;
        if (riskDialogBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            riskDialogBinding4 = null;
        }
        riskDialogBinding4.contentLayout.setVisibility(View.VISIBLE);

        RiskDialogBinding riskDialogBinding5 = this.dialogBinding;
        if (riskDialogBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            riskDialogBinding5 = null;
        }
        riskDialogBinding5.titleText.setText(itemModel.getRiskInfo().getTitle());

        RiskDialogBinding riskDialogBinding6 = this.dialogBinding;
        if (riskDialogBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            riskDialogBinding6 = null;
        }
        riskDialogBinding6.scoreText.setText(itemModel.getRiskInfo().getScore());

        RiskDialogBinding riskDialogBinding7 = this.dialogBinding;
        if (riskDialogBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            riskDialogBinding7 = null;
        }
        riskDialogBinding7.levelText.setText(itemModel.getRiskInfo().getDetails());

        RiskDialogBinding riskDialogBinding8 = this.dialogBinding;
        if (riskDialogBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            riskDialogBinding8 = null;
        }
        riskDialogBinding8.secondaryButton.setText(itemModel.getRiskInfo().getSecondaryButtonText());

        RiskDialogBinding riskDialogBinding9 = this.dialogBinding;
        if (riskDialogBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            riskDialogBinding9 = null;
        }
        riskDialogBinding9.primaryButton.setText(itemModel.getRiskInfo().getPrimaryButtonText());
        // Null or empty footer text from the item takes the first branch. Any other text is
        // written to footerText in the else branch.
        CharSequence footer = itemModel.getRiskInfo().getFooterText();
        if (footer == null || footer.length() == 0) {
            try {
                cp = AppInfoUtils.getAppName(getContext(), this.packageName);
                Intrinsics.checkNotNull(cp);
            } catch (Exception unused) {
                cp = "Application";
            }
            getString(R.string.risk_dlg_title3, cp);
            RiskDialogBinding riskDialogBinding10 = this.dialogBinding;
            if (riskDialogBinding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                riskDialogBinding10 = null;
            }
            riskDialogBinding10.footerText.setVisibility(View.VISIBLE);
        } else {
            RiskDialogBinding riskDialogBinding11 = this.dialogBinding;
            if (riskDialogBinding11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                riskDialogBinding11 = null;
            }
            riskDialogBinding11.footerText.setText(itemModel.getRiskInfo().getFooterText());
        }
        RiskDialogBinding riskDialogBinding12 = this.dialogBinding;
        if (riskDialogBinding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            riskDialogBinding12 = null;
        }
        riskDialogBinding12.secondaryButton.setOnClickListener(view -> showRiskItem$lambda_8(itemModel, RiskDialogFragment.this, view));

        RiskDialogBinding riskDialogBinding13 = this.dialogBinding;
        if (riskDialogBinding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
        } else {
            riskDialogBinding2 = riskDialogBinding13;
        }
        // In detail mode, the primary button closes the dialog and the host activity, the same as
        // ignore in list mode.
        riskDialogBinding2.primaryButton.setOnClickListener(view -> onDismissClick$lambda_10(RiskDialogFragment.this, view));
    }

    /**
     * Dismisses the dialog and finishes the host activity.
     */
    private static final void onDismissClick$lambda_10(RiskDialogFragment riskDialogFragment, View view) {
        Intrinsics.checkNotNullParameter(riskDialogFragment, "this$0");
        riskDialogFragment.dismiss();
        riskDialogFragment.requireActivity().finish();
    }

    /**
     * Called by the adapter with the clicked position. An index at or past the end first triggers
     * a reload from RiskRepository. A negative index, or one still out of range after the reload,
     * throws inside the try and is only logged, so the dialog stays as it was.
     */
    @Override
    public void onItemClick(int i) {
        boolean z;
        try {
            List<ItemModel> list = this.riskItems;
            List<ItemModel> list2 = null;
            if (list == null) {
                Intrinsics.throwUninitializedPropertyAccessException("list");
                list = null;
            }
            // With 3 items, i = 2 gives z false and no reload, while i = 3 gives z true and
            // triggers a reload.
            if(list.size() > i){
                z = false;
            }else{
                z = true;
            }

            // Reload the items when the index is outside the current list
            if(z){
                // The reload also changes which list the detail view's back path later hands to
                // showRiskList.
                this.riskItems = RiskRepository.getInstance().getItems();
            }

            List<ItemModel> list3 = this.riskItems;
            if (list3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("list");
            } else {
                list2 = list3;
            }

            showRiskItem(list2.get(i));
        } catch (Exception e) {
            // Errors are written only when Logger2.loggingEnabled is set. Otherwise they are
            // swallowed with no trace.
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("CAT_TELEMETRY", 5, "SafePeRiskDialogonRiskSelect : Error: " + e);
            }
        }
    }

    /**
     * Binds the view, loads the items from RiskRepository and shows the list. dialogBinding must be
     * assigned before showRiskList, which throws when it is unset.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        RiskDialogBinding riskDialogBinding = null;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The view is inflated with attachToRoot false because the framework attaches the returned
        // view.
        View view = layoutInflater.inflate(R.layout.risk_dialog, viewGroup, false);
        RiskDialogBinding bind = RiskDialogBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        this.dialogBinding = bind;

        // Items are loaded before showRiskList, which reads riskItems through a check that throws
        // when it is unset.
        this.riskItems = RiskRepository.getInstance().getItems();

        RiskDialogBinding riskDialogBinding2 = this.dialogBinding;
        if (riskDialogBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
        } else {
            riskDialogBinding = riskDialogBinding2;
        }
        Context context = getContext();
        riskDialogBinding.closeIcon.setImageDrawable(context != null ? context.getDrawable(
                UiUtil.getAppIcon()) : null);
        List<ItemModel> list = this.riskItems;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
            list = null;
        }
        showRiskList(list);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // Runs on every resume, including after returning from SafePeActivity. requireContext
        // throws if the fragment is not attached.
        SafePeController.stopForegroundService(requireContext);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Bundle.getString returns null for a missing key, so packageName can become null here
            // instead of "".
            this.packageName = arguments.getString(IntentExtras.packageKey());
        }
    }
}
