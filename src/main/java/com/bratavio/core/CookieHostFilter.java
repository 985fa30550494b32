/*
 * Keeps two host lists in static fields shared by every instance. One set is read from the
 * cookieHosts.txt asset, once per process, on a background thread. The other list is reloaded from
 * BrowserDatabase cookie domains each time an instance is built. matchesHost tests a URL only
 * against that database-backed list.
 */
package com.bratavio.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class CookieHostFilter {
    private static final Set<String> hosts = Collections.synchronizedSet(new HashSet<String>());
    private static final List<String> blockedHosts = new ArrayList();
    private static final String FILE = "cookieHosts.txt";
    @SuppressLint({"ConstantLocale"})
    private static final Locale locale = Locale.getDefault();
    private final Context context;

    public CookieHostFilter(Context context) {
        this.context = context;
        // The asset load runs on its own thread, so another instance built before that load
        // finishes still sees an empty set and starts a second load; the set ignores duplicate
        // lines.
        if (hosts.isEmpty()) {
            loadHosts(context);
        }

        // Runs on every construction, so a new instance picks up cookie domains added to the
        // database since the last one was built.
        refreshBlockedList(context);
    }

    private static void loadHosts(Context hostContext) {
        final Context context = hostContext;
        (new Thread(new Runnable() {
            public void run() {
                AssetManager assets = context.getAssets();
                Set<String> loaded = new HashSet<String>();
                BufferedReader reader = null;

                try {
                    reader = new BufferedReader(new InputStreamReader(assets.open("cookieHosts.txt")));

                    while(true) {
                        String line;
                        // Leaving at end of file still runs the finally block, which is where the
                        // read lines are merged into the shared set.
                        if ((line = reader.readLine()) == null) {
                            return;
                        }

                        // Lines are lowercased with the locale captured when the class loaded, so
                        // one run of the app always folds case the same way.
                        loaded.add(line.toLowerCase(CookieHostFilter.getLocale()));
                    }
                } catch (IOException e) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("QH_BROWSER", 1, "Browser Error loading hosts");
                    }

                } finally {
                    // Runs on success and after an IOException alike, so lines read before a
                    // failure are still kept.
                    CookieHostFilter.getHosts().addAll(loaded);
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        })).start();
    }

    /**
     * Class-level synchronization stops two constructions from interleaving the clear and the
     * refill.
     */
    private static synchronized void refreshBlockedList(Context context) {
        BrowserDatabase database = new BrowserDatabase(context);
        database.openDatabase(false);
        blockedHosts.clear();
        blockedHosts.addAll(database.getCookieDomains());
        database.close();
    }

    public boolean matchesHost(String url) {
        Iterator<String> iterator = blockedHosts.iterator();

        while(iterator.hasNext()) {
            String blocked = iterator.next();
            // Plain substring test: an entry "track" matches any URL containing that text
            // anywhere, including in the path. A null URL never matches.
            if (url != null && url.contains(blocked)) {
                return true;
            }
        }

        return false;
    }

    static Set getHosts() {
        return hosts;
    }

    static Locale getLocale() {
        return locale;
    }
}
