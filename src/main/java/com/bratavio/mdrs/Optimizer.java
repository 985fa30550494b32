package com.bratavio.mdrs;

import com.bratavio.core.AppController;
import com.bratavio.core.PhoneBoostService2;

/**
 * "Optimize now" of the optimization jobs: runs the optimize step of the phone boost service
 * (service 14), which kills background apps and posts the freed-memory card.
 */
public final class Optimizer {
    private Optimizer() {
    }

    public static void optimizeNow() {
        ((PhoneBoostService2) AppController.getInstance().getDataManager().getEntry(14)).onEmpty();
    }
}
