/*
 * When a JS engine finishes loading, installs it as the owner's current engine under the owner's
 * lock, resets the load counter and destroys any different previous engine.
 */
package com.bratavio.core;

final class JsEngineLoadCallback implements Consumer2 {
    final JsEngineHolder owner;
    final ConnectionState engine;

    @Override
    public final void onLoaded(Object result) {
        synchronized(owner.lock) {
            owner.loadCount = 0;
            // Reference comparison keeps a reload of the same engine from destroying the engine
            // being installed.
            if (owner.current != null && engine != owner.current) {
                Logger4.log("New JS engine is loaded, marking previous one as destroyable.");
                owner.current.destroy();
            }

            owner.current = engine;
        }
    }

    JsEngineLoadCallback(JsEngineHolder owner, ConnectionState engine) {
        this.owner = owner;
        this.engine = engine;
    }
}
