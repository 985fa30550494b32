package com.bratavio.core;

/**
 * The number of service ids: the arrays kept per service (the service, licence and premium flag
 * arrays, MainServiceManager's state arrays) are indexed by id, 0 to 54 as
 * SubscriptionStateProvider registers them.
 */
public final class ServiceConstants {
    private static final int COUNT = 55;

    private ServiceConstants() {
    }

    public static int getCount() {
        return COUNT;
    }
}
