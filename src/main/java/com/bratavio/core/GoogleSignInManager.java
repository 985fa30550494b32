/*
 * Keeps one process-wide in-memory copy of the saved Google sign-in account and options. The copy
 * is loaded from the Play services Storage when the single instance is first built. save and clear
 * then update the storage and the fields together, and every method holds a lock while it runs.
 */
package com.bratavio.core;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.Storage;

public final class GoogleSignInManager {
    private static GoogleSignInManager instance;
    final Storage storage;
    GoogleSignInAccount account;
    GoogleSignInOptions options;

    private GoogleSignInManager(Context context) {
        storage = Storage.getInstance(context);
        account = storage.getSavedDefaultGoogleSignInAccount();
        options = storage.getSavedDefaultGoogleSignInOptions();
    }

    /**
     * Creates the instance only on the first call and returns the same one afterwards; the class
     * lock taken by getInstance stops two threads from both building one.
     */
    private static synchronized GoogleSignInManager getOrCreate(Context context) {
        GoogleSignInManager current = GoogleSignInManager.instance;
        if (current != null) {
            return current;
        }
        return GoogleSignInManager.instance = new GoogleSignInManager(context);
    }

    public static synchronized GoogleSignInManager getInstance(Context context) {
        // Passing the application context means the stored Storage is never tied to an activity,
        // whatever context the caller gives.
        return getOrCreate(context.getApplicationContext());
    }

    public final synchronized void clear() {
        storage.clear();
        account = null;
        options = null;
    }

    /**
     * Storage is written before the fields are updated; note that options comes first here but
     * second in the storage call.
     */
    public final synchronized void save(GoogleSignInOptions options, GoogleSignInAccount account) {
        storage.saveDefaultGoogleSignInAccount(account, options);
        this.account = account;
        this.options = options;
    }

    public final synchronized GoogleSignInAccount getAccount() {
        return account;
    }
}
