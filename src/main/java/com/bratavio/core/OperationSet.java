package com.bratavio.core;

/**
 * The set of secure-delete operations to run, as a bit mask of operation ids (1, 2, 4, 8, 16,
 * 32), and the overwrite algorithm the passes use. Built with ConfigBuilder.
 */
public final class OperationSet {
    /**
     * One pass of random data before each entry is deleted.
     */
    private static final int ALGO_ONE_PASS = 256;

    private final int mask;
    private final int overwriteMode;

    private OperationSet(int mask, int overwriteMode) {
        this.mask = mask;
        this.overwriteMode = overwriteMode;
    }

    public boolean isEnabled(int operation) {
        return (mask & operation) != 0;
    }

    public int getOverwriteMode() {
        return overwriteMode;
    }

    public static final class ConfigBuilder {
        private int mask;

        public ConfigBuilder addOperation(int operation) {
            mask |= operation;
            return this;
        }

        public ConfigBuilder setMask(int mask) {
            this.mask = mask;
            return this;
        }

        public OperationSet build() {
            return new OperationSet(mask, ALGO_ONE_PASS);
        }
    }
}
