package com.bratavio.platform.screentime.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * State shared by ScreenTimeActivity and its screens: whether the activity was opened as the
 * feature's info page.
 */
public class ScreenTimeViewModel extends ViewModel {
    private boolean infoPage;

    public void setInfoPage(boolean infoPage) {
        this.infoPage = infoPage;
    }

    public boolean isInfoPage() {
        return infoPage;
    }
}
