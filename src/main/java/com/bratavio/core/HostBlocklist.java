/*
 * Decides whether a URL's host appears in a blocklist read from the hosts.txt asset. The blocklist
 * is a static synchronized set shared by all instances; a constructor call that finds it empty
 * starts a background thread that adds each asset line lowercased, so lookups made before that
 * thread finishes see only the lines added so far. Each construction also opens and closes a
 * BrowserDatabase.
 */
package com.bratavio.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class HostBlocklist {
	private static final String FILE = "hosts.txt";
	private final Context context;
	private static final Set<String> blockedHosts = Collections.synchronizedSet(new HashSet<String>());
	private final static List<String> keywords = new ArrayList<>();

	@SuppressLint("ConstantLocale")
	private static final Locale locale = Locale.getDefault();

	public HostBlocklist(Context context) {
		this.context = context;
		if (blockedHosts.isEmpty()) {
			loadHostsAsync(context);
		}
		loadRules(context);

	}

	private static String extractHost(String url) throws URISyntaxException {
		String cleaned = url.toLowerCase(locale);
		int schemeIndex = cleaned.indexOf('/', 8);
		if (schemeIndex != -1) {
			cleaned = cleaned.substring(0, schemeIndex);
		}

		URI uri = new URI(cleaned);
		String host = uri.getHost();

		// When no host can be parsed, as for a bare news.test with no scheme, the truncated
		// lowercased input is compared instead.
		if (host == null) {
			return cleaned;
		}

		if (host.startsWith("www.")) {
			host = host.substring(4);
		}

		return host;
	}

	/**
	 * Static and synchronized, so concurrent constructions open the database one at a time.
	 */
	private static synchronized void loadRules(Context context) {
		BrowserDatabase rulesDatabase = new BrowserDatabase(context);
		rulesDatabase.openDatabase(false);
		rulesDatabase.close();
	}

	private static void loadHostsAsync(Context context) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				AssetManager assetManager = context.getAssets();
				try (BufferedReader reader = new BufferedReader(new InputStreamReader(assetManager.open(FILE)))) {

					String line;
					while ((line = reader.readLine()) != null) {
						HostBlocklist.getBlockedHosts().add(line.toLowerCase(HostBlocklist.getLocale()));
					}
				} catch (IOException exception) {
					if (Logger2.loggingEnabled) {
						Logger2.logWithThrowable("QH_BROWSER", 1, "Browser Error loading hosts", exception);
					}
				}
			}
		}).start();
	}

	public boolean matchesKeyword(String text) {
		for (String keyword : keywords) {
			if (text != null && text.contains(keyword)) {
				return true;
			}
		}
		return false;
	}

	boolean isBlocked(String provided) {
		String host;
		try {
			host = extractHost(provided);
		} catch (URISyntaxException exception) {
			// Input that is not a valid URI counts as not blocked.
			return false;
		}
		return blockedHosts.contains(host.toLowerCase(locale));
	}

	static Set getBlockedHosts() {
		return blockedHosts;
	}

	static Locale getLocale() {
		return locale;
	}
}
