package com.bratavio.platform.billing;

import com.bratavio.core.EventNotifier;

/**
 * Hands the store's billing broadcasts (1 in-app notify, 2 response code, 3 purchase state
 * changed) to the listeners subscribed for them.
 */
public class BillingManager extends EventNotifier {
    private static final BillingManager INSTANCE = new BillingManager();

    public static BillingManager getInstance() {
        return INSTANCE;
    }
}
