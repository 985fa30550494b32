package com.bratavio.mdrs;

import android.Manifest;

import com.bratavio.core.PermissionRationale;
import com.bratavio.platform.permissionmanager.backend.PermissionController;

import java.util.Arrays;
import java.util.List;

/** Explains a permission for a policy type, from the permission manager's rationale tables. */
public final class PolicyTypeLookup {
    private PolicyTypeLookup() {
    }

    /**
     * The runtime permissions the system asks for by group (calendar, location, storage,
     * contacts), which the policy screen lists once per group.
     */
    public static List<String> getExcludedPermissions() {
        return Arrays.asList(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_CONTACTS, Manifest.permission.GET_ACCOUNTS, Manifest.permission.READ_CONTACTS);
    }

    /** Null when the policy type's table (a feature key such as "antitheft") has no row for the permission. */
    public static PolicyItem findPolicy(String permission, String policyType) {
        PermissionRationale rationale = PermissionController.Companion.findPermissionUi(permission, policyType);
        if (rationale == null) {
            return null;
        }
        return new PolicyItem(rationale.getTitle(), rationale.getPermissionName(), rationale.getSubtitle(),
                rationale.getPermissionDescription());
    }
}
