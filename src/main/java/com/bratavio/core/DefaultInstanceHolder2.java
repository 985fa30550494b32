package com.bratavio.core;

/** Holds the shared default {@link DefaultConfig}. */
final class DefaultInstanceHolder2 {
    /**
     * Created when this holder class is first initialised, then shared by every caller.
     */
    static final DefaultConfig defaultInstance = new DefaultConfig();
}
