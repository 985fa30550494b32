package com.bratavio.platform.wifisecurity.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.bratavio.core.BaseViewModel;
import com.bratavio.core.LayoutSuppressionState;
import com.bratavio.core.WifiSecurityPreferences;
import com.bratavio.platform.features.FeatureChecker;

/**
 * State of the Wi-Fi security screens. The settings live in WifiSecurityPreferences: the
 * first-time flag (true until the info page has been passed) and the protection switch (feature
 * 13).
 */
public class WiFiSecurityViewModel extends BaseViewModel {

    private final MutableLiveData<Boolean> showInformation = new MutableLiveData<>();

    /**
     * True while back should close the whole activity (the screen shown is the first one).
     */
    private boolean infoShown;

    public WiFiSecurityViewModel(Application application) {
        super(application);
    }

    private static LayoutSuppressionState prefs() {
        return WifiSecurityPreferences.Companion.getInstance();
    }

    public boolean isInfoShown() {
        return infoShown;
    }

    public void setInfoShown(boolean shown) {
        this.infoShown = shown;
    }

    /**
     * The first-time flag: true until the info page has been passed.
     */
    public boolean isWifiSecure() {
        return prefs().isLayoutSuppressed();
    }

    public boolean isSecurityEnabled() {
        return prefs().isLocked();
    }

    public void setSecurityEnabled(boolean enabled) {
        prefs().setLayoutSuppressed(enabled);
    }

    /**
     * Protection is switched on but feature 13 still lacks permissions.
     */
    public boolean isWifiSecurityNeeded() {
        return isSecurityEnabled() && FeatureChecker.isFeatureEnabled(13) && !FeatureChecker.hasPermissions(13);
    }

    public MutableLiveData<Boolean> getShowInformation() {
        return showInformation;
    }

    /**
     * False passes the info page: the first-time flag is stored after the value is set, so the
     * info page's observer does not ask for the PIN a second time.
     */
    public void updateInformation(boolean show) {
        showInformation.setValue(show);
        if (!show) prefs().setLocked(false);
    }
}
