package com.bratavio.platform.databreach.backend;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Patterns;

import com.bratavio.core.AppController;
import com.bratavio.core.BackgroundHandler;
import com.bratavio.core.DataBreachHelper;
import com.bratavio.core.EventListener3;
import com.bratavio.core.HackMonitorConfig;
import com.bratavio.core.HackMonitorManager;
import com.bratavio.core.Logger2;
import com.bratavio.core.ResponseCallback;
import com.bratavio.core.StringUtils3;
import com.bratavio.platform.hackmonitor.backend.DataBreachResponse;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The data breach check behind the breach screens. It answers the check the screens raise
 * (notifier 10, event 130, the address as data) by asking the hack monitor server through
 * HackMonitorManager, and hands the breaches found back on notifier 10 as event 131 (133 when the
 * server refuses). It also lists the addresses to offer and keeps when the current check started.
 */
public final class DataBreachObjectController implements EventListener3, ResponseCallback {
    private static final DataBreachObjectController INSTANCE = new DataBreachObjectController();
    /** Delays of the second and third poll for the result after the first one, 10 s after the request. */
    private static final long FIRST_RETRY_DELAY = 20000L;
    private static final long SECOND_RETRY_DELAY = 40000L;

    private static volatile long startTime;

    private final HackMonitorManager manager = new HackMonitorManager();
    private boolean managerReady;

    private DataBreachObjectController() {
    }

    /** The e-mail addresses of the device's accounts, then the one chosen last time. */
    public static List<String> loadBreachObjects(Context context) {
        // The check screen loads its addresses before it raises a check, so the controller starts
        // listening for checks here (once: a listener already added is taken off first).
        AppController.getInstance().removeNotifier(10, INSTANCE, 0);
        AppController.getInstance().addNotifier(10, INSTANCE, 0);
        List<String> emails = new ArrayList<>();
        for (Account account : AccountManager.get(context).getAccounts()) {
            if (Patterns.EMAIL_ADDRESS.matcher(account.name).matches() && !emails.contains(account.name)) {
                emails.add(account.name);
            }
        }
        String selected = DataBreachHelper.INSTANCE.getSelectedEmail();
        if (!StringUtils3.isEmpty(selected) && !emails.contains(selected)) {
            emails.add(selected);
        }
        return emails;
    }

    public static long getStartTime() {
        return startTime;
    }

    public static void setStartTime(long time) {
        startTime = time;
    }

    public static void setCheckTime(long time) {
        startTime = time;
    }

    @Override
    public int onEvent(int event, Object data) {
        if (event != 130 || !(data instanceof String) || StringUtils3.isEmpty((String) data)) {
            return 3;
        }
        final String email = (String) data;
        BackgroundHandler.getInstance().post(() -> {
            synchronized (manager) {
                if (!managerReady) {
                    manager.init(AppController.getAppContext(), this, new HackMonitorConfig(FIRST_RETRY_DELAY, SECOND_RETRY_DELAY));
                    managerReady = true;
                }
            }
            manager.sendRequestForDataBreach(email);
        });
        return 2;
    }

    /**
     * Called for the registration reply (a request id) and for the result; only the result
     * carries the breaches list.
     */
    @Override
    public void onSuccess(int responseCode, JSONObject responseData) {
        if (responseData == null || !responseData.has("breaches")) {
            return;
        }
        JSONArray breaches = responseData.optJSONArray("breaches");
        ArrayList<DataBreachResponse> found = new ArrayList<>();
        for (int i = 0; breaches != null && i < breaches.length(); i++) {
            JSONObject breach = breaches.optJSONObject(i);
            JSONArray classes = breach.optJSONArray("dataClasses");
            ArrayList<String> dataClasses = new ArrayList<>();
            for (int j = 0; classes != null && j < classes.length(); j++) {
                dataClasses.add(classes.optString(j));
            }
            found.add(new DataBreachResponse(breach.optString("domain"), breach.optString("breachDate"), dataClasses));
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("DATA_BREACH", 1, "DataBreachObjectController: breaches found " + found.size());
        }
        DataBreachHelper.setResultData(responseData.toString());
        notifyScreens(found, 131);
    }

    @Override
    public void onFailure(int responseCode) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("DATA_BREACH", 5, "DataBreachObjectController: request failed " + responseCode);
        }
        notifyScreens(null, 133);
    }

    /** The screens handle the events on the main thread. */
    private static void notifyScreens(Object data, int event) {
        new Handler(Looper.getMainLooper()).post(() -> AppController.getInstance().notifyEventFor(10, data, event));
    }
}
