package com.bratavio.core;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class GoogleSignInManager {
    private static GoogleSignInManager instance;
    final SignInStorage storage;
    GoogleSignInAccount account;
    GoogleSignInOptions options;

    private GoogleSignInManager(Context context) {
        storage = SignInStorage.getInstance(context);
        account = storage.getSavedAccount();
        options = storage.getSavedOptions();
    }

    /**
     * Creates the single instance on first call. Only that first context reaches the storage, and
     * later contexts are ignored.
     */
    private static synchronized GoogleSignInManager getOrCreate(Context context) {
        GoogleSignInManager current = GoogleSignInManager.instance;
        if (current != null) {
            return current;
        }
        return GoogleSignInManager.instance = new GoogleSignInManager(context);
    }

    public static synchronized GoogleSignInManager getInstance(Context context) {
        // Passing the application context keeps the singleton from holding on to an Activity.
        return getOrCreate(context.getApplicationContext());
    }

    /**
     * Persisted state is cleared before the in-memory fields, so both are empty once this returns.
     */
    public final synchronized void clear() {
        storage.clear();
        account = null;
        options = null;
    }

    /**
     * Storage takes (account, options), the reverse of this method's argument order.
     */
    public final synchronized void save(GoogleSignInOptions options, GoogleSignInAccount account) {
        storage.save(account, options);
        this.account = account;
        this.options = options;
    }

    public final synchronized GoogleSignInAccount getAccount() {
        return account;
    }
}
