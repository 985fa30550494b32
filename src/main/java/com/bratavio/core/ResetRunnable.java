/*
 * Runnable that, when run, calls PrimaryController.access$2700 with the held controller and the
 * argument 0.
 */
package com.bratavio.core;

final class ResetRunnable implements Runnable {
    private final PrimaryController owner;

    ResetRunnable(PrimaryController owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        PrimaryController.access$2700(owner, 0);
    }
}
