package com.bratavio.core.engine;

import com.bratavio.core.UpdateResultHolder;

/**
 * The virus-definition update that ScrUpdate runs and watches, one for the process: the engine's
 * update through UpdateResultHolder.
 */
public class UpdateManager extends UpdateResultHolder {
    private static UpdateManager instance;

    public static synchronized UpdateManager getInstance() {
        if (instance == null) {
            instance = new UpdateManager();
        }
        return instance;
    }

    /** Forgets the last run's progress and result. */
    public void reset() {
        onCancel();
    }
}
