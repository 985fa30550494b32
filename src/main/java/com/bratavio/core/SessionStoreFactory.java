/*
 * Supplies a SessionStore2 by asking the settings provider for its Settings2 and returning that
 * object's session store; each get() repeats both steps and caches nothing.
 */
package com.bratavio.core;

public final class SessionStoreFactory implements Factory<SessionStore2> {

    private final ContextModule module;
    private final Provider3<Settings2> settingsProvider;

    @Override
    public final SessionStore2 get() {
        return settingsProvider.get().getSessionStore();
    }

    public SessionStoreFactory(ContextModule module,
                               Provider3<Settings2> settingsProvider) {
        super();
        this.module = module;
        this.settingsProvider = settingsProvider;
    }
}
