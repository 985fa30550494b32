package com.bratavio.core;

import android.content.ComponentName;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Queue of the older URL manager: history observers dispatch the URLs that browsers opened, one
 * worker scans them in order (UrlBlocker), and the newest request of each browser package stays
 * pending for the block page's buttons until it is consumed. Requests dispatched while the
 * dispatcher is stopped are kept pending but not scanned.
 */
class EventDispatcher {
    private static final EventDispatcher INSTANCE = new EventDispatcher();

    private final Map<String, UrlScanRequest> pending = new HashMap<>();
    private final Map<UrlScanRequest, Long> lastSeen = new HashMap<>();
    private ExecutorService worker;

    static EventDispatcher getInstance() {
        return INSTANCE;
    }

    synchronized void start() {
        if (worker == null) {
            worker = Executors.newSingleThreadExecutor();
        }
    }

    synchronized void stop() {
        if (worker != null) {
            worker.shutdownNow();
            worker = null;
        }
        pending.clear();
        lastSeen.clear();
    }

    /**
     * The delta is the time since the same URL was last dispatched, so a repeat within a second
     * counts as recent.
     */
    synchronized void dispatch(final UrlScanRequest request) {
        long now = System.currentTimeMillis();
        Long previous = lastSeen.put(request, now);
        if (previous != null) {
            request.setDelta(now - previous);
        }
        String pkg = packageOf(request);
        if (pkg != null) {
            pending.put(pkg, request);
        }
        if (worker == null) {
            return;
        }
        worker.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    UrlBlocker.processUrlEvent(request, null);
                } catch (Exception e) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logWithThrowable("WEB BlockSites", 5, "EventDispatcher : scan failed: ", e);
                    }
                }
            }
        });
    }

    synchronized UrlScanRequest findRequest(String packageName) {
        return pending.get(packageName);
    }

    synchronized void consumeRequest(UrlScanRequest request) {
        String pkg = packageOf(request);
        if (pkg != null && pending.get(pkg) == request) {
            pending.remove(pkg);
        }
    }

    /** A request without a component belongs to the default browser. */
    private static String packageOf(UrlScanRequest request) {
        ComponentName component = request.getComponent();
        if (component == null) {
            component = WebSecurityController2.getDefaultBrowser();
        }
        return component == null ? null : component.getPackageName();
    }
}
