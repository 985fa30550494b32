/*
 * Maps this module's twelve data-binding layouts to their generated binding classes. A static
 * table turns each layout resource id into a case number from 1 to 12. getDataBinder looks the id
 * up, checks that the root view's tag equals the layout's "layout/<name>_0" string and builds the
 * matching binding with the shared component. Layouts missing from the table yield null.
 * collectDependencies names two further mappers, the base-adapters one and a design_system one,
 * for the caller to consult as well. Lookups by tag or variable name are not served here.
 */
package com.bratavio.platform.safepe;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bratavio.core.SafePeFragmentBinding;
import com.bratavio.core.ActivitySafePeRiskBindingImpl;
import com.bratavio.core.ActivityWifiSecurityOverlayBindingImpl;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import com.bratavio.core.FragmentSafePeAppListBindingImpl;
import com.bratavio.core.PremiumInfoBinding;
import com.bratavio.core.FragmentSafePeProtectedAppsBindingImpl;
import com.bratavio.core.LayoutIds5;
import com.bratavio.core.RiskDialogBindingImpl;
import com.bratavio.core.RiskDialogListItemBindingImpl;
import com.bratavio.core.NewAppInstalledBinding;
import com.bratavio.core.SafepeOverlayDialogBindingImpl;
import com.bratavio.core.SafepeRecommendedAppListBindingImpl;
import com.bratavio.core.SafepeRecommendedAppsDialogBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for an absent key. Case numbers therefore start at 1, and a
     * result of 0 means the layout is not this module's.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(12);

    static {
        // Keys are layout resource ids and values are only case numbers. Adding a layout takes a
        // put here with the next number and a matching case in the switch below.
        layoutIds.put(LayoutIds5.activity_safe_pe, 1);
        layoutIds.put(LayoutIds5.activity_safe_pe_risk, 2);
        layoutIds.put(LayoutIds5.activity_wifi_security_overlay, 3);
        layoutIds.put(LayoutIds5.fragment_safe_pe_app_list, 4);
        layoutIds.put(LayoutIds5.fragment_safe_pe_info, 5);
        layoutIds.put(LayoutIds5.fragment_safe_pe_protected_apps, 6);
        layoutIds.put(LayoutIds5.risk_dialog, 7);
        layoutIds.put(LayoutIds5.risk_dialog_list_item, 8);
        layoutIds.put(LayoutIds5.safe_pe_app_list, 9);
        layoutIds.put(LayoutIds5.safepe_overlay_dialog, 10);
        layoutIds.put(LayoutIds5.safepe_recommended_app_list, 11);
        layoutIds.put(LayoutIds5.safepe_recommended_apps_dialog, 12);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        // view[0] is read only after the null and empty checks pass. An unknown layout or a tagged
        // first view yields null, so only a known layout whose first view has no tag reaches the
        // throw.
        if (view == null || view.length == 0 || layoutIds.get(layoutId) <= 0 || view[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The caller can resolve layouts this table lacks through these. The base-adapters mapper
        // comes first, then design_system.
        List<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.bratavio.platform.mobile.library.design_system.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: LayoutIds5.risk_dialog maps to 7. A root tagged "layout/risk_dialog_0" yields a
        // RiskDialogBindingImpl, and any other tag throws IllegalArgumentException naming
        // risk_dialog.
        int id = layoutIds.get(layoutId);
        if (id > 0) {
            Object tag = view.getTag();
            // A known layout whose root has no tag is treated as an error rather than a miss,
            // because the exact tag is the only check that the view matches the layout.
            if (tag != null) {
                // The switch covers 1 to 12, the only values the table holds, so every path inside
                // returns a binding or throws.
                switch (id) {
                    case 1:
                        if ("layout/activity_safe_pe_0".equals(tag)) {
                            return new SafePeFragmentBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_safe_pe is invalid. Received: " + tag);
                    case 2:
                        if ("layout/activity_safe_pe_risk_0".equals(tag)) {
                            return new ActivitySafePeRiskBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_safe_pe_risk is invalid. Received: " + tag);
                    case 3:
                        if ("layout/activity_wifi_security_overlay_0".equals(tag)) {
                            return new ActivityWifiSecurityOverlayBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_wifi_security_overlay is invalid. Received: " + tag);
                    case 4:
                        if ("layout/fragment_safe_pe_app_list_0".equals(tag)) {
                            return new FragmentSafePeAppListBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_safe_pe_app_list is invalid. Received: " + tag);
                    case 5:
                        if ("layout/fragment_safe_pe_info_0".equals(tag)) {
                            return new PremiumInfoBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_safe_pe_info is invalid. Received: " + tag);
                    case 6:
                        if ("layout/fragment_safe_pe_protected_apps_0".equals(tag)) {
                            return new FragmentSafePeProtectedAppsBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_safe_pe_protected_apps is invalid. Received: " + tag);
                    case 7:
                        if ("layout/risk_dialog_0".equals(tag)) {
                            return new RiskDialogBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for risk_dialog is invalid. Received: " + tag);
                    case 8:
                        if ("layout/risk_dialog_list_item_0".equals(tag)) {
                            return new RiskDialogListItemBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for risk_dialog_list_item is invalid. Received: " + tag);
                    case 9:
                        if ("layout/safe_pe_app_list_0".equals(tag)) {
                            return new NewAppInstalledBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for safe_pe_app_list is invalid. Received: " + tag);
                    case 10:
                        if ("layout/safepe_overlay_dialog_0".equals(tag)) {
                            return new SafepeOverlayDialogBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for safepe_overlay_dialog is invalid. Received: " + tag);
                    case 11:
                        if ("layout/safepe_recommended_app_list_0".equals(tag)) {
                            return new SafepeRecommendedAppListBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for safepe_recommended_app_list is invalid. Received: " + tag);
                    case 12:
                        if ("layout/safepe_recommended_apps_dialog_0".equals(tag)) {
                            return new SafepeRecommendedAppsDialogBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for safepe_recommended_apps_dialog is invalid. Received: " + tag);
                }
            } else {
                // Reached only for a layout present in the table whose root view carries no tag.
                throw new RuntimeException("view must have a tag");
            }
        }
        // Null for an id outside the table lets the caller try the mappers from
        // collectDependencies.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Bindings are looked up here by layout id only; 0 leaves a tag to the other mappers.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // The layouts of this module declare no variables by name.
        return null;
    }
}
