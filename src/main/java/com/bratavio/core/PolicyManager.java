package com.bratavio.core;

import android.content.Context;

import com.bratavio.platform.browser.Model.BrowserPolicyData;

import java.util.List;
import java.util.Locale;

/**
 * Keeps the browser policies set from the console. getValue() is the home page the policies
 * give: the value of an enabled policy whose name names the home page, or null when none does.
 * The value is also kept under "home_page_from_console", the key the browser compares with its
 * stored home page.
 */
public class PolicyManager {
    private static PolicyManager instance;
    private final Context context;
    private String homePage;

    private PolicyManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PolicyManager getInstance(Context context) {
        if (instance == null) {
            instance = new PolicyManager(context);
        }
        return instance;
    }

    public synchronized void updatePolicies(List<BrowserPolicyData> policies) {
        String value = null;
        for (BrowserPolicyData policy : policies) {
            String name = policy.getPolicyName();
            if (policy.isEnabled() != 0 && name != null && name.toLowerCase(Locale.ROOT).replace("_", "").replace(" ", "").contains("homepage")) {
                value = policy.getValue();
                break;
            }
        }
        homePage = value;
        if (value != null) {
            AppPreferences.putString(context, "home_page_from_console", value);
        }
    }

    public synchronized String getValue() {
        return homePage;
    }
}
