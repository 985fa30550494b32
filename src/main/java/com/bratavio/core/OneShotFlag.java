package com.bratavio.core;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Flag that only moves from false to true. No method clears it.
 */
public final class OneShotFlag {
    private final AtomicBoolean flag = new AtomicBoolean(false);

    // The argument is ignored; the flag is always set.
    public final void setFlag(boolean v) {
        this.flag.set(true);
    }

    public final boolean isSet() {
        return this.flag.get();
    }
}
