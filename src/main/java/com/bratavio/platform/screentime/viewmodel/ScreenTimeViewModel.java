package com.bratavio.platform.screentime.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * State shared by ScreenTimeActivity and its screens: whether the activity was opened as the
 * feature's info page.
 */
public class ScreenTimeViewModel extends ViewModel {
    private boolean infoPage;
    private final MutableLiveData<Boolean> showInfo = new MutableLiveData<>();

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
}
