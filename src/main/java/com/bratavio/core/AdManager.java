/*
 * Collects ads and session events for one package and turns them into a Bundle for sending. Ads
 * enter pendingAds through addAd or addAds, events go to the AdSession, and buildBundle drains the
 * pending ads and packs them with the session's app data; these paths share one lock. onToggle
 * saves the session mode and time on turning off and, on turning on, restores the mode only if the
 * gap since the last toggle is within a flag interval.
 */
package com.bratavio.core;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class AdManager implements ActivityLifecycleCallback {
    final AdSession adSession;
    final HashSet<AdItem> pendingAds;
    final HashSet<AdSlot> slots;
    private final SessionStore2 prefs;
    private final IdGenerator idGenerator;
    private boolean sessionActive;
    /**
     * Guards pendingAds and each AdSession call; sessionActive is read and written without it, and
     * slots is read without it.
     */
    private final Object lock;

    public AdManager(String packageId, SessionStore2 prefs) {
        this.lock = new Object();
        this.pendingAds = new HashSet<AdItem>();
        this.slots = new HashSet<AdSlot>();
        this.sessionActive = false;
        this.adSession = new AdSession(packageId, prefs);
        this.prefs = prefs;
        this.idGenerator = new IdGenerator();
    }

    public final void clearState() {
        Object lock = this.lock;
        synchronized (lock) {
            this.adSession.clear();
        }

    }

    public final void addAds(HashSet<AdItem> ads) {
        Object lock = this.lock;
        synchronized (lock) {
            this.pendingAds.addAll(ads);
        }
    }

    public final void addEvent(AdEvent eventType, long slotId) {
        Object lock = this.lock;
        synchronized (lock) {
            this.adSession.addEvent(eventType, slotId);
        }
    }
    public final boolean isSessionActive() {
        return this.sessionActive;
    }

    @Override
    public final void onToggle(boolean turningOn) {
        long millis = AppContext.getClock().currentTimeMillis();
        if (!turningOn) {
            this.prefs.setLastToggleTime(millis);
            this.prefs.setSavedMode(this.adSession.savedMode);
            return;
        }
        // The saved mode is dropped once the configured interval has passed since the last toggle
        if (millis - this.prefs.getLastToggleTime() > FlagStore.getInstance().getValue(Flags2.L).longValue()) {
            // Example: last toggle at 1000 ms, now 5000 ms, flag L at 3000, so the gap of 4000
            // exceeds 3000 and savedMode becomes -1; a gap of 2000 would restore the stored mode
            // instead.
            this.adSession.savedMode = -1;
        }
        else {
            this.adSession.savedMode = this.prefs.getSavedMode();
        }
        // Only this branch sets the flag and nothing in this class clears it, so isSessionActive
        // stays true after the first turn-on.
        this.sessionActive = true;
    }
    public final void addAd(AdItem ad) {
        Object lock = this.lock;
        synchronized (lock) {
            this.pendingAds.add(ad);
        }
    }
    public final Bundle buildBundle(Context context, BundleCallback v) {

        HashSet<AdItem> set = new HashSet<AdItem>();
        Object lock = this.lock;
        // Copy and clear happen under one lock, so an ad added while the bundle is built goes into
        // the next bundle and is neither dropped nor sent twice.
        synchronized (lock) {
            set.addAll(this.pendingAds);
            this.pendingAds.clear();
        }


        Bundle bundle = new Bundle();
        // The "app" entry comes from the session, given the id generator's current id.
        bundle.putBundle("app", this.adSession.toBundle(context, this.idGenerator.currentId()));
        Bundle bundle2 = new Bundle();

        // Slot bundles are not supported; any registered slot fails here
        Iterator<AdSlot> iterator = this.slots.iterator();
        if (iterator.hasNext()) {
            iterator.next();
            throw null;
        }
        bundle.putBundle("slots", bundle2);
        ArrayList<Bundle> list = new ArrayList<Bundle>();
        for (AdItem item: set) {
            list.add(item.toBundle());
        }
        bundle.putParcelableArrayList("ads", list);
        // The callback gets exactly the drained set whose items were packed under "ads".
        v.onBundled(set);
        return bundle;
    }
    public final AdItem createAd(TimestampProvider provider, String packageId) {
        // Each ad gets this manager as its owner and the id returned by nextId().
        return new AdItem(provider, this, this.idGenerator.nextId(), packageId);
    }
    public final void startSession() {
        Object lock = this.lock;
        synchronized (lock) {
            this.adSession.start();

        }
    }
    public final void stopSession() {
        Object o = this.lock;
        synchronized (o) {
            this.adSession.stop();
       }
    }
}
