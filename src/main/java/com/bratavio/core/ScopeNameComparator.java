/*
 * Orders Google Sign-In Scope objects by comparing their scope URI strings with String.compareTo.
 * A single shared instance is exposed, and the constructor is private.
 */
package com.bratavio.core;

import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeNameComparator implements Comparator {
    public static final ScopeNameComparator SCOPE_NAME_COMPARATOR = new ScopeNameComparator();

    private ScopeNameComparator() {
    }

    @Override
    public final int compare(Object first, Object second) {
        // The Comparator is raw, so a non-Scope argument fails here with a ClassCastException.
        Scope scope = (Scope) first;
        Scope scope2 = (Scope) second;
        Parcelable.Creator<GoogleSignInAccount> creator = GoogleSignInAccount.CREATOR;
        return scope.getScopeUri().compareTo(scope2.getScopeUri());
    }
}
