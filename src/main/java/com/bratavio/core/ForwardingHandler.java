/*
 * A single shared ResultCallback that passes every Factory it receives to FactoryHost.access$2800;
 * the private constructor and the eager static instance mean getInstance always returns the same
 * object.
 */
package com.bratavio.core;

final class ForwardingHandler implements ResultCallback
{
    private static final ForwardingHandler INSTANCE;
    
    static {
        INSTANCE = new ForwardingHandler();
    }
    
    private ForwardingHandler() {
    }
    
    public static ResultCallback getInstance() {
        return ForwardingHandler.INSTANCE;
    }
    
    @Override
    public void onResult(final Factory entrypointFactory) {
        FactoryHost.access$2800(entrypointFactory);
    }
}
