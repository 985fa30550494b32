/*
 * In doInBackground, writes the byte array fixed at construction to the inherited target and
 * always returns null.
 */
package com.bratavio.core;

public final class BackgroundWriteTask extends BaseWriteTask {

    private final byte[] data;

    public BackgroundWriteTask(WriteTarget owner, byte[] data) {
        super(owner, null);
        this.data = data;
    }

    @Override
    protected final Object doInBackground(Object[] objects) {
        target.write(data);
        return null;
    }
}
