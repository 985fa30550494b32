/*
 * Adapts a JsValue to Runnable: run calls the wrapped value's execute, and the static create
 * method is the only way to build one.
 */
package com.bratavio.mdrs;

final class DelegatingRunnable implements Runnable {
    private final JsValue value;

    private DelegatingRunnable(JsValue valueTask) {
        this.value = valueTask;
    }

    static Runnable create(JsValue valueTask) {
        return new DelegatingRunnable(valueTask);
    }

    @Override
    public final void run() {
        this.value.execute();
    }
}
