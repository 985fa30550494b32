/*
 * When run, calls onChargingChanged on the monitor reached through the owner's host.
 */
package com.bratavio.core;

final class ChargingStateRunnable implements Runnable {
    private final Owner2 owner;

    @Override
    public final void run() {
        this.owner.host.monitor.onChargingChanged();
    }

    ChargingStateRunnable(Owner2 owner2) {
        this.owner = owner2;
    }
}
