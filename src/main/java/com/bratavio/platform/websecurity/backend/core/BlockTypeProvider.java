package com.bratavio.platform.websecurity.backend.core;

import com.bratavio.core.ContentSettings;

/**
 * The block types a parental-control block page is opened with (extra BLOCK_TYPE): a blocked app
 * category, or the browser locked until accessibility is on (the overlay's lock-screen mode).
 */
public final class BlockTypeProvider {
    private static final int CATEGORY_BLOCK = 2;

    private BlockTypeProvider() {
    }

    public static int categoryBlockType() {
        return CATEGORY_BLOCK;
    }

    public static int accessibilityBlockType() {
        return ContentSettings.INSTANCE.getLockScreenMode();
    }
}
