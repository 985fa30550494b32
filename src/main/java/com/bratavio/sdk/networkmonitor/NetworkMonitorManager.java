package com.bratavio.sdk.networkmonitor;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.TrafficStats;

import com.bratavio.core.Logger2;
import com.bratavio.lib.network.QhNetworkUtils;

/**
 * Data use monitor. It reads the device's sent and received byte counters and books what was used
 * since the last reading to the network it was used on (Wi-Fi or mobile), in the
 * PREF_NETWORK_MONITOR store. A reading is taken on each timer tick, tracker event, screen change,
 * network change and shutdown. The counters restart at zero after a reboot.
 */
public final class NetworkMonitorManager {
    static final String PREFS = "PREF_NETWORK_MONITOR";
    static final String KEY_WIFI = "KEY_WIFI_BYTES";
    static final String KEY_MOBILE = "KEY_MOBILE_BYTES";
    private static final long TIMER_PERIOD = 60 * 60 * 1000L;
    private static final NetworkMonitorManager INSTANCE = new NetworkMonitorManager();

    /** Told after usage has been booked. */
    public interface Listener {
        void onUsageUpdated();
    }

    private Context context;
    private Listener listener;
    private volatile boolean enabled;
    private String networkType = "NETWORK_NOT_CONNECTED";
    private long lastBytes = -1;
    private CustomTimer timer;

    private NetworkMonitorManager() {
    }

    public static NetworkMonitorManager getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public synchronized void start(Context context, Listener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
        this.networkType = QhNetworkUtils.getCurrentNetworkType(this.context);
        this.lastBytes = readCounters();
        this.enabled = true;
        if (timer == null) {
            timer = new CustomTimer(TIMER_PERIOD);
            timer.schedule(this.context);
        }
    }

    /** Books the use so far to the network that carried it, before the network changes. */
    public synchronized void resetNetworkState() {
        book(readCounters());
    }

    public synchronized void onNetworkConnected() {
        networkType = QhNetworkUtils.getCurrentNetworkType(context);
    }

    public synchronized void onNetworkDisconnected() {
        networkType = "NETWORK_NOT_CONNECTED";
    }

    public synchronized void onTimerTick() {
        book(readCounters());
    }

    public synchronized void onTrackerEvent() {
        book(readCounters());
    }

    public synchronized void setScreenOn(boolean screenOn) {
        book(readCounters());
    }

    public synchronized void onShutdown() {
        book(readCounters());
    }

    private static long readCounters() {
        long rx = TrafficStats.getTotalRxBytes();
        long tx = TrafficStats.getTotalTxBytes();
        return (rx < 0 || tx < 0) ? -1 : rx + tx;
    }

    /**
     * Adds the bytes counted since the last reading to the current network's total. A reading
     * below the last one means the counters restarted: all of it is new use. Nothing is booked
     * while no network is connected or the counters are not available.
     */
    void book(long bytes) {
        if (bytes < 0) {
            return;
        }
        long used = (lastBytes < 0) ? 0 : (bytes >= lastBytes ? bytes - lastBytes : bytes);
        lastBytes = bytes;
        String key = "NETWORK_WIFI".equals(networkType) ? KEY_WIFI
                : ("NETWORK_2G".equals(networkType) || "NETWORK_3G".equals(networkType)
                || "NETWORK_4G".equals(networkType)) ? KEY_MOBILE : null;
        if (key == null || used == 0) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        prefs.edit().putLong(key, prefs.getLong(key, 0) + used).apply();
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("NETWORK_MONITOR_SDK", 1, "NetworkMonitorManager: " + key + " +" + used);
        }
        if (listener != null) {
            listener.onUsageUpdated();
        }
    }
}
