package com.bratavio.core;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * The base of the app's view models: an AndroidViewModel holding the application.
 */
public class BaseViewModel extends AndroidViewModel {
    public BaseViewModel(Application application) {
        super(application);
    }
}
