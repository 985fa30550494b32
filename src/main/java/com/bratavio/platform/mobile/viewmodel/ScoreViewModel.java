package com.bratavio.platform.mobile.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Holds the type of score ScoreActivity shows ("Privacy Score" or the security score), for the
 * screens it hosts.
 */
public class ScoreViewModel extends ViewModel {
    private final MutableLiveData<String> scoreType = new MutableLiveData<>();

    public void setScoreType(String type) {
        scoreType.setValue(type);
    }

    public LiveData<String> getScoreType() {
        return scoreType;
    }
}
