package com.bratavio.mdrs;

import com.bratavio.core.AppController;
import com.bratavio.core.PermissionRationale;
import com.bratavio.platform.permissionmanager.backend.PermissionController;

import java.util.Arrays;
import java.util.List;

/** Explains a permission for a policy type, from the permission manager's rationale tables. */
public final class PolicyTypeLookup {
    private PolicyTypeLookup() {
    }

    /**
     * The runtime permissions the system grants by group (permission_groups_array), which the
     * policy screen lists once per group.
     */
    public static List<String> getExcludedPermissions() {
        return Arrays.asList(AppController.getAppContext().getResources().getStringArray(R.array.permission_groups_array));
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
