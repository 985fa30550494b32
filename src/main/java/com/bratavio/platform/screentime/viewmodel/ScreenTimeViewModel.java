package com.bratavio.platform.screentime.viewmodel;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bratavio.core.AppController;
import com.bratavio.core.AppScreenTimeDao;
import com.bratavio.core.AppSetTimeListModel;
import com.bratavio.core.DrawableResources;
import com.bratavio.core.Logger2;
import com.bratavio.core.PayloadCodec;
import com.bratavio.core.PreferenceBinder5;
import com.bratavio.core.PreferenceStore;
import com.bratavio.core.ResultCallback4;
import com.bratavio.core.UsageDatabaseHolder;
import com.bratavio.platform.features.ScreenTimeUtil;
import com.bratavio.platform.mobile.libservice.LibraryHolder;
import com.bratavio.platform.screentime.backend.ScreenTimeController;
import com.bratavio.platform.screentime.backend.database.AppScreenTime;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * State shared by ScreenTimeActivity and its screens: whether the activity was opened as the
 * feature's info page, the screen time switch and daily limit, each app's limit, and the console
 * account the reports are viewed in. Limits are kept in minutes.
 */
public class ScreenTimeViewModel extends ViewModel {
    private static final String PREF_NAME = "Mobsec";
    private static final String KEY_REGISTERED = "ScreenTimeAccountRegistered";
    private static final String KEY_ACCOUNT = "ScreenTimeAccountKey";
    private static final String KEY_INFO_SHOWN = "ScreenTimeInfoShown";
    /** The minute steps the pickers offer. */
    private static final String[] MINUTES = {"0", "15", "30", "45"};

    private boolean infoPage;
    private final MutableLiveData<Boolean> showInfo = new MutableLiveData<>();
    private final MutableLiveData<Boolean> enabled = new MutableLiveData<>();
    private final MutableLiveData<String> ccmMessage = new MutableLiveData<>();
    private final MutableLiveData<List<AppSetTimeListModel>> items = new MutableLiveData<>();
    private final MutableLiveData<Integer> countUpdates = new MutableLiveData<>(0);
    private volatile List<AppSetTimeListModel> allItems = new ArrayList<>();
    private String query = "";

    public void setInfoPage(boolean infoPage) {
        this.infoPage = infoPage;
    }

    public boolean isInfoPage() {
        return infoPage;
    }

    /** Whether the info page is still to be shown; false sends the info page on to the screen-time page. */
    public LiveData<Boolean> showInfoLiveData() {
        return showInfo;
    }

    public void setShowInfo(boolean show) {
        showInfo.setValue(show);
    }

    public void setInfoShown(boolean shown) {
        PreferenceStore.putBoolean(context(), PREF_NAME, KEY_INFO_SHOWN, shown);
    }

    /** Reloads the stored switch and limit and publishes the switch. */
    public void initialize() {
        refresh();
    }

    public void refresh() {
        PreferenceBinder5.Companion.getInstance().refresh();
        enabled.setValue(isScreenTimeEnabled());
    }

    public boolean isScreenTimeEnabled() {
        return ScreenTimeUtil.isScreenTimeEnabled();
    }

    public void setScreenTimeEnabled(boolean on) {
        ScreenTimeUtil.setScreenTimeEnabled(on);
        enabled.setValue(isScreenTimeEnabled());
    }

    public LiveData<Boolean> getEnabledLiveData() {
        return enabled;
    }

    // ---- the daily limit ----

    public String[] getPages() {
        return MINUTES;
    }

    public String[] getDisplayValues() {
        return MINUTES;
    }

    public void saveSelectedTime(int hour, int minute) {
        ScreenTimeUtil.setScreenTimeLimit(hour * 60 + minute);
    }

    public int getSelectedHour() {
        return ScreenTimeUtil.getScreenTimeCount() / 60;
    }

    /** The picker index of the stored limit's minutes; 0 when they are not one of the steps. */
    public int getSelectedDurationIndex() {
        int index = Arrays.asList(MINUTES).indexOf(String.valueOf(ScreenTimeUtil.getScreenTimeCount() % 60));
        return Math.max(index, 0);
    }

    // ---- each app's limit ----

    public void saveAppTime(int hour, int minute, String packageName) {
        long limit = hour * 60L + minute;
        new Thread(() -> {
            dao().updateUsageLimit(limit, packageName);
            List<AppScreenTime> rows = ScreenTimeController.appScreenTimes;
            if (rows != null) {
                for (AppScreenTime row : rows) {
                    if (packageName.equals(row.getPackageName())) {
                        row.setUsageLimit(limit);
                    }
                }
            }
        }, "ScreenTimeSaveLimit").start();
    }

    /**
     * Reloads today's apps with their limits on a worker thread, then publishes them to items and
     * bumps countUpdates so the list is filtered again.
     */
    public void reloadSettings() {
        new Thread(() -> {
            Context context = context();
            ScreenTimeController.INSTANCE.initialize(context);
            PackageManager packageManager = context.getPackageManager();
            List<AppSetTimeListModel> list = new ArrayList<>();
            List<AppScreenTime> rows = ScreenTimeController.appScreenTimes;
            if (rows != null) {
                for (AppScreenTime row : rows) {
                    long limit = row.getUsageLimit() == null ? 0L : row.getUsageLimit();
                    list.add(new AppSetTimeListModel(icon(packageManager, row.getPackageName()), row.getAppName(),
                            row.getPackageName(), DrawableResources.ic_baseline_keyboard_arrow_right_24,
                            formatLimit(limit), limit));
                }
            }
            allItems = list;
            items.postValue(list);
            countUpdates.postValue(countUpdates.getValue() == null ? 1 : countUpdates.getValue() + 1);
        }, "ScreenTimeReload").start();
    }

    /** "2 h 15 min" for 135 minutes; "0 h 0 min" when no limit is set. */
    static String formatLimit(long minutes) {
        return (minutes / 60) + " h " + (minutes % 60) + " min";
    }

    public void filter(String text) {
        query = text == null ? "" : text;
        countUpdates.setValue(countUpdates.getValue() == null ? 1 : countUpdates.getValue() + 1);
    }

    public String getQuery() {
        return query;
    }

    public List<AppSetTimeListModel> getAllItems() {
        return allItems;
    }

    public LiveData<List<AppSetTimeListModel>> getItems() {
        return items;
    }

    public LiveData<Integer> getCountUpdates() {
        return countUpdates;
    }

    // ---- the console account the reports are viewed in ----

    public boolean isLoggedIn() {
        return LibraryHolder.getLibrary().getAccount().isLoggedIn();
    }

    /** The stored account key, published as the console message; "" when none is stored. */
    public String refreshState() {
        String key = getAccountKey();
        ccmMessage.postValue(key);
        return key;
    }

    public LiveData<String> getCcmMessageLiveData() {
        return ccmMessage;
    }

    public void storeAccountKey(String key) {
        PreferenceStore.putString(context(), PREF_NAME, KEY_ACCOUNT, key);
    }

    public String getAccountKey() {
        return PreferenceStore.getString(context(), PREF_NAME, KEY_ACCOUNT, "");
    }

    public void setRegistered(boolean registered) {
        PreferenceStore.putBoolean(context(), PREF_NAME, KEY_REGISTERED, registered);
    }

    /** Asks the console whether an account exists for this product key; the answer (a TextValue) goes to the callback on the main thread. */
    public void requestRegistration(ResultCallback4 callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Object result = null;
            try {
                result = PayloadCodec.checkProductKey(AppController.getInstance().getProductKey());
            } catch (RuntimeException e) {
                // No product key yet (an unregistered install): the request gives no answer.
                if (Logger2.loggingEnabled)
                    Logger2.logWithThrowable("SCREEN_TIME", 5, "ScreenTimeViewModel: requestRegistration()", e);
            }
            Object answer = result;
            main.post(() -> callback.onResult(answer));
        }, "ScreenTimeCheckAccount").start();
    }

    /** The code of a console request that gave no answer: no connection. */
    public int getErrorCode() {
        return 2;
    }

    private static Drawable icon(PackageManager packageManager, String packageName) {
        try {
            return packageManager.getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return new ColorDrawable(0xFF9E9E9E);
        }
    }

    private static AppScreenTimeDao dao() {
        return UsageDatabaseHolder.Companion.getInstance(context()).getDatabase().appScreenTimeDao();
    }

    private static Context context() {
        return AppController.getAppContext();
    }
}
