/*
 * Base for objects that pass events from any caller to an owner view. The constructor reads the
 * owner's context and a unique id built from its page adapter key, then keeps the owner only
 * through a weak reference, so the bridge does not keep it alive. Each post method wraps its
 * arguments in a task object and queues it on UiThread.handler instead of running it inline.
 * Subclasses decide which keys they accept through isSupportedKey and must implement onStop; the
 * onEvent hooks and onStart do nothing by default.
 */
package com.bratavio.core;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Map;

public abstract class AbstractEventBridge implements ReleasableResult {
    protected final Context context;
    protected final String uniqueId;
    protected final WeakReference<AdsViewContract> ownerRef;

    /**
     * The owner must be non-null; its context and page adapter key are read only here, so later
     * changes to them are not seen by this bridge.
     */
    public AbstractEventBridge(final AdsViewContract owner) {
        this.context = owner.getContext();
        this.uniqueId = AppController.getInstance().getUniqueId(
                this.context, owner.getPageAdapter().key);

        // Holding the owner weakly means it can be collected while tasks are still queued, so
        // every use of ownerRef must handle a null result.
        this.ownerRef = new WeakReference<>(owner);
    }

    // Forwards a precache event to the owner if it is still alive.
    static void dispatchPrecacheEvent(AbstractEventBridge bridge, String eventName, Map map) {
        // The event always goes out under the fixed name onPrecacheEvent with map as its payload;
        // if the owner has been collected, nothing is sent.
        EventTarget target = bridge.ownerRef.get();
        if (target != null) {
            target.fireEvent("onPrecacheEvent", map);
        }
    }

    protected final void postIntEvent(final String eventName, final String identifier, final int a) {
        UiThread.handler.post(new IntEventTask(this, eventName, identifier, a));
    }

    /**
     * Only handlerKey decides the result; params is not read.
     */
    public boolean isAllowed(final String handlerKey, final String[] params) {
        return isSupportedKey(handlerKey);
    }

    @Override
    public void onStart() {
    }

    protected void onEventInt(final int a) {
    }

    public final void postFullEvent(
            final String eventName,
            final String identifier,
            final int a,
            final int b,
            final long c,
            final long d,
            final boolean network,
            final int adPos,
            final int jsAdsEnabled
    ) {
        UiThread.handler.post(
                new FullEventTask(this, eventName, identifier, a, b, c, d, network, adPos, jsAdsEnabled));
    }

    public abstract boolean isSupportedKey(final String event);

    public final void postLongEvent(
            final String eventName,
            final String identifier,
            final long a,
            final long b,
            final boolean network,
            final long c,
            final long d,
            final long e,
            final int adPos,
            final int jsAdsEnabled) {
        // LongEventTask takes c, d and e ahead of network, which differs from this method's
        // parameter order, so a change to either signature must keep that mapping.
        UiThread.handler.post(new LongEventTask(
                this, eventName, identifier, a, b, c, d, e, network, adPos, jsAdsEnabled));
    }

    protected void onEventFlag(final int a) {
    }

    public abstract void onStop();

    protected void onEventCode(final int a) {
    }

    protected void onEventLevel(final int a) {
    }

    public final void postTimedEvent(final String eventName, final String identifier, final long a) {
        UiThread.handler.post(new TimedEventTask(this, eventName, identifier, a));
    }

    public final void postQuadEvent(final String eventName, final String identifier, final String a, final String b) {
        UiThread.handler.post(new QuadEventTask(this, eventName, identifier, a, b));
    }
}
