/*
 * Sends events under a scope together with the controller's current source; a null scope sends
 * nothing and returns false.
 */
package com.bratavio.core;

@Deprecated
public final class EventDispatch {

    public static boolean dispatch(
            final EventSink sink,
            final ScopeNode scope,
            final String... events) {
        if (scope == null) {
            return false;
        }
        sink
                .send(scope, AppController.getInstance().getSource(), events);
        return true;
    }
}
