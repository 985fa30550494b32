/*
 * Supplies a new NamedService labelled "IntegrityService" each time createService is called.
 */
package com.bratavio.core;

public final class IntegrityServiceProvider implements StatusListener {

    @Override
    public final Object createService() {
        return new NamedService("IntegrityService");
    }
}
