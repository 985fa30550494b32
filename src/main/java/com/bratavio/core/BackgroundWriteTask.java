package com.bratavio.core;

public final class BackgroundWriteTask extends BaseWriteTask {

    public BackgroundWriteTask(WriteTarget owner, byte[] data) {
        super(owner, null);
    }

    /**
     * Calls target.write when the task runs, and the result is always null.
     */
    @Override
    protected final Object doInBackground(Object[] objects) {
        target.write(null);
        return null;
    }
}
