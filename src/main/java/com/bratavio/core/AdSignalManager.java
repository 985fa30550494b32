/*
 * Keeps one process-wide manager that loads a stored signal program into SignalCache and answers
 * view, context and click signal requests through the provider that cache holds. getInstance wires
 * all collaborators through buildInstance, loads any stored program, then runs the staleness
 * check. Each describe or build call repeats that check, which may queue a GuardedRunnable on the
 * executor. downloadSignals fetches, parses, validates and stores a new program, then reloads it
 * into the cache and records lastUpdateTime. The USE_SIGNAL_STORE_V2 flag is read on every load
 * and save to pick SignalStoreV2 or SignalStore. Outcomes go to SignalLogger as numeric codes with
 * elapsed milliseconds.
 */
package com.bratavio.core;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.internal.ads.di;
import com.google.android.gms.internal.ads.gi;
import com.google.android.gms.internal.ads.zzeav;
import com.google.android.gms.internal.ads.zzesf;
import com.google.android.gms.internal.ads.zzett;
import com.google.android.gms.internal.ads.zzhp;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AdSignalManager implements TouchTracker {
    /**
     * Assigned only inside getInstance while holding the class lock, so at most one instance is
     * built through that path.
     */
    private static AdSignalManager instance;
    final Context context;
    final SignalLogger logger;
    final SignalStore signalStore;
    final SignalStoreV2 signalStoreV2;
    final SignalCache signalCache;
    private final AddSWProfileRepository viewRegistry;
    private final Executor executor;
    final zzhp config;
    final FileVerifier updateListener;
    /**
     * Read twice by refreshSignalsIfStale, outside and inside the lock; while it stays false every
     * call goes through the time check.
     */
    volatile boolean initialized;
    /**
     * Seconds since the epoch of the last successful store read after a download; starting at 0
     * lets the first staleness check pass the 3600 second window.
     */
    volatile long lastUpdateTime = 0;
    final Object lock = new Object();
    /**
     * Becomes true only when SignalCache.load accepts a program, either at startup or after a
     * download.
     */
    volatile boolean ready = false;

    AdSignalManager(Context context, SignalLogger logger, SignalStore signalStore, SignalStoreV2 signalStoreV2, SignalCache signalCache, AddSWProfileRepository addSWProfileRepository, Executor executor, CryptoVerifier verifier, zzhp config) {
        this.context = context;
        this.logger = logger;
        this.signalStore = signalStore;
        this.signalStoreV2 = signalStoreV2;
        this.signalCache = signalCache;
        this.viewRegistry = addSWProfileRepository;
        this.executor = executor;
        this.config = config;
        // The verifier is wrapped together with this manager, and the wrapper is what the store
        // save calls in downloadSignals receive.
        this.updateListener = new SafeFileVerifier(this, verifier);
    }

    /**
     * Unlike getInstance, this builds without loading stored signals or checking staleness; the
     * caller supplies the logger, and the new pool serves both AdFilterReader and the manager.
     */
    static AdSignalManager create(Context context, SignalLogger logger, Request request) {
        return buildInstance(context, logger, request, Executors.newCachedThreadPool());
    }

    // Downloads a new signal program and installs it unless it matches the cached one
    static void downloadSignals(AdSignalManager manager) {
        long startTime = System.currentTimeMillis();
        // The stored program's two metadata strings, or null for both when nothing is stored or
        // the config is unsupported, are sent along with the fetch for program type 1.
        FileCache cached = manager.loadCachedSignals(1);
        String cachedId;
        String cachedVersion;
        if (cached != null) {
            cachedId = cached.getMetadata().iljilijlililijlij();
            cachedVersion = cached.getMetadata().lijiljiiljilijiji();
        } else {
            cachedId = null;
            cachedVersion = null;
        }
        try {
            FetchResult result = SignalFetcher.fetch(manager.context, 1, manager.config, cachedId, cachedVersion, "1", manager.logger);
            byte[] payload = result.payload;
            // A null or empty payload logs 5009 and leaves the store untouched.
            if (payload == null || payload.length == 0) {
                manager.logger.logEvent(5009, System.currentTimeMillis() - startTime);
                return;
            }
            di signals;
            try {
                // A NullPointerException while parsing is treated as a bad payload and logged as
                // 2030.
                signals = di.ll11illjijijilli1(zzesf.e(payload), ExtensionRegistries.get());
            } catch (NullPointerException e) {
                manager.logger.logEvent(2030, System.currentTimeMillis() - startTime);
                return;
            }
            // A program with either metadata string empty, or with zero content bytes, is rejected
            // with code 5010.
            if (signals.iljilijlililijlij().iljilijlililijlij().isEmpty()
                    || signals.iljilijlililijlij().lijiljiiljilijiji().isEmpty()
                    || signals.jijijillijiljll11().k().length == 0) {
                manager.logger.logEvent(5010, System.currentTimeMillis() - startTime);
                return;
            }
            // The store is read again after the fetch instead of reusing cached; if both metadata
            // strings equal the stored ones the save is skipped and 5010 is logged.
            FileCache current = manager.loadCachedSignals(1);
            if (current != null) {
                gi metadata = current.getMetadata();
                if (signals.iljilijlililijlij().iljilijlililijlij().equals(metadata.iljilijlililijlij())
                        && signals.iljilijlililijlij().lijiljiiljilijiji().equals(metadata.lijiljiiljilijiji())) {
                    manager.logger.logEvent(5010, System.currentTimeMillis() - startTime);
                    return;
                }
            }
            FileVerifier listener = manager.updateListener;
            int resultCode = result.resultCode;
            Flag2<Boolean> storeFlag = ConfigKeys.USE_SIGNAL_STORE_V2;
            boolean saved;
            // With the V2 flag on, result code 3 saves without the verifier wrapper, code 4 saves
            // with it, and any other code logs 4009 and stops; the legacy store always saves with
            // the wrapper.
            if (AdsComponents.getInstance().getValue(storeFlag).booleanValue()) {
                if (resultCode == 3) {
                    saved = manager.signalStoreV2.saveRawSignals(signals);
                } else if (resultCode == 4) {
                    saved = manager.signalStoreV2.saveSignals(signals, listener);
                } else {
                    manager.logger.logEvent(4009, System.currentTimeMillis() - startTime);
                    return;
                }
            } else {
                saved = manager.signalStore.saveSignals(signals, listener);
            }
            if (!saved) {
                manager.logger.logEvent(4009, System.currentTimeMillis() - startTime);
                return;
            }
            // The cache is loaded from what the store now returns, not from the parsed object.
            // lastUpdateTime is set whenever the store returns a program, even if the cache
            // rejects it; for example 1700000000123 ms becomes 1700000000.
            FileCache updated = manager.loadCachedSignals(1);
            if (updated != null) {
                if (manager.signalCache.load(updated)) {
                    manager.ready = true;
                }
                manager.lastUpdateTime = System.currentTimeMillis() / 1000L;
            }
        } catch (zzett e) {
            manager.logger.logError(4002, System.currentTimeMillis() - startTime, e);
        }
    }

    /**
     * Arguments matter only on the first call; later calls return the existing manager and ignore
     * them. allowLocal is passed to setSecure and isProxy to the logger.
     */
    public static synchronized AdSignalManager getInstance(String serverUrl, Context context, boolean allowLocal, boolean isProxy) {
        if (instance == null) {
            RequestBuilder2 signalsRequestBuilder = Request.newBuilder();
            signalsRequestBuilder.setUrl(serverUrl);
            signalsRequestBuilder.setSecure(allowLocal);
            Request request = signalsRequestBuilder.build();
            // One cached pool is shared by the logger, AdFilterReader and the manager.
            ExecutorService cachedExecutor = Executors.newCachedThreadPool();
            instance = buildInstance(context, SignalLogger.create(context, cachedExecutor, isProxy), request, cachedExecutor);
            // Stored signals are loaded before the staleness check so a provider can be ready
            // before any download is queued.
            instance.loadInitialSignals();
            instance.refreshSignalsIfStale();
        }
        return instance;
    }

    /**
     * SIGNAL_STORE_V2_OPTION is read once here and fixed in SignalStoreV2, whereas
     * USE_SIGNAL_STORE_V2 is read again on every load and save.
     */
    private static AdSignalManager buildInstance(Context context, SignalLogger logger, Request request, Executor executorService) {
        AdFilterReader adFilterReader = AdFilterReader.create(context, executorService, logger, request);
        AccessibilityServiceProvider accessibilityServiceProvider = new AccessibilityServiceProvider(context);
        VisibilityServiceProvider visibilityServiceProvider = new VisibilityServiceProvider(context, accessibilityServiceProvider);
        AddSWProfileRepository addSWProfileRepository = new AddSWProfileRepository(request, adFilterReader, visibilityServiceProvider, accessibilityServiceProvider);
        zzhp config = SignalConfigs.create(context, logger);
        CryptoVerifier verifier = new CryptoVerifier();
        SignalStore store = new SignalStore(context, config);
        TimingListenerAdapter timingListener = new TimingListenerAdapter(logger);
        Flag2<Boolean> optionFlag = ConfigKeys.SIGNAL_STORE_V2_OPTION;
        boolean booleanValue = AdsComponents.getInstance().getValue(optionFlag).booleanValue();
        SignalStoreV2 storeV2 = new SignalStoreV2(context, config, timingListener, booleanValue);
        SignalCache cache = new SignalCache(context, addSWProfileRepository, logger, verifier);
        return new AdSignalManager(context, logger, store, storeV2, cache, addSWProfileRepository, executorService, verifier, config);
    }

    /**
     * Returns null when the config is unsupported; otherwise asks the flag-selected store for
     * program type 1.
     */
    final FileCache loadCachedSignals(int priority) {
        if (!SignalConfigs.isSupported(this.config)) {
            return null;
        }
        Flag2<Boolean> storeFlag = ConfigKeys.USE_SIGNAL_STORE_V2;
        if (AdsComponents.getInstance().getValue(storeFlag).booleanValue()) {
            return this.signalStoreV2.loadSignals(1);
        }
        return this.signalStore.loadSignals(1);
    }

    @Override
    public final void onViewTouched(View view) {
        this.viewRegistry.registerView(view);
    }

    @Override
    public final String describeView(Context context, View view, Activity activity) {
        // The staleness check can only queue background work, so this answer always comes from the
        // provider the cache holds now; with no provider the result is an empty string and nothing
        // is logged. Successful calls log 5002 with elapsed time and the result.
        refreshSignalsIfStale();
        SignalProvider2 provider = this.signalCache.getProvider();
        if (provider != null) {
            long startTime = System.currentTimeMillis();
            String signals = provider.getViewSignals(context, null, view, null);
            this.logger.logResult(5002, System.currentTimeMillis() - startTime, signals, null);
            return signals;
        }
        return "";
    }

    @Override
    public final String describeContext(Context context) {
        // Same flow as describeView, logged under 5001 and without view details.
        refreshSignalsIfStale();
        SignalProvider2 provider = this.signalCache.getProvider();
        if (provider != null) {
            long startTime = System.currentTimeMillis();
            String signals = provider.getContextSignals(context, null);
            this.logger.logResult(5001, System.currentTimeMillis() - startTime, signals, null);
            return signals;
        }
        return "";
    }

    @Override
    public final String buildLabel(Context context, String query, View view, Activity activity) {
        // Same flow again, forwarding query, view and activity to the click signal call and
        // logging 5000.
        refreshSignalsIfStale();
        SignalProvider2 cachedSignal = this.signalCache.getProvider();
        if (cachedSignal != null) {
            long startTime = System.currentTimeMillis();
            String signals = cachedSignal.getClickSignals(context, null, query, view, activity);
            this.logger.logResult(5000, System.currentTimeMillis() - startTime, signals, null);
            return signals;
        }
        return "";
    }

    @Override
    public final void handleMotion(MotionEvent event) {
        // Unlike the describe methods this skips the staleness check; a zzeav from the provider is
        // logged with its own code and -1 as elapsed time.
        SignalProvider2 provider = this.signalCache.getProvider();
        if (provider != null) {
            try {
                provider.onTouchEvent(null, event);
            } catch (zzeav e) {
                this.logger.logError(e.ijijijljiijijliil(), -1L, e);
            }
        }
    }

    /**
     * Double-checked locking: the volatile read avoids taking the lock once initialized is true.
     * Within 3600 seconds of lastUpdateTime it returns, e.g. last 1000 and now 4000 gives 3000 and
     * returns, while now 4600 gives 3600 and continues. It then downloads only when the cache has
     * no program or the program reports expiry for 3600 seconds.
     */
    public final void refreshSignalsIfStale() {
        if (!this.initialized) {
            synchronized (this.lock) {
                if (!this.initialized) {
                    if ((System.currentTimeMillis() / 1000) - this.lastUpdateTime < 3600) {
                        return;
                    }
                    FileCache signalData = this.signalCache.getCurrentSignals();
                    if (signalData == null || signalData.isExpired(3600L)) {
                        fetchSignalsAsync();
                    }
                    return;
                }
                return;
            }
        }
    }

    /**
     * Synchronized on the instance, the same monitor isReady uses. No stored program logs 4013; a
     * stored program the cache rejects returns silently with ready still false.
     */
    final synchronized void loadInitialSignals() {
        long startTime = System.currentTimeMillis();
        FileCache signalData = loadCachedSignals(1);
        if (signalData != null) {
            if (this.signalCache.load(signalData)) {
                this.ready = true;
                return;
            }
            return;
        }
        this.logger.logEvent(4013, System.currentTimeMillis() - startTime);
    }

    /**
     * Nothing is queued when the config is unsupported; the runnable receives this manager and
     * runs on the shared executor.
     */
    public final void fetchSignalsAsync() {
        if (!SignalConfigs.isSupported(this.config)) {
            return;
        }
        this.executor.execute(new GuardedRunnable(this));
    }

    @Override
    public final void onCoordinates(int touchX, int touchY, int deviceRotation) {
    }

    @Override
    public final String buildKey(Context context, String query, View view) {
        return buildLabel(context, query, view, null);
    }

    public final synchronized boolean isReady() {
        return this.ready;
    }
}
