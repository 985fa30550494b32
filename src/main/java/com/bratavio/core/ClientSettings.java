/*
 * Bundles what a client connection is built with: an optional account, a base scope set, per-API
 * extra scopes, a view and gravity, package and class names, and sign-in options. The constructor
 * fixes everything except sessionId and precomputes allScopes as the union of base and per-API
 * scopes, while getScopesForApi merges for one API on demand. Builder sets only the account,
 * scopes, names and attribution options.
 */
package com.bratavio.core;

import android.accounts.Account;
import android.view.View;

import androidx.collection.ArraySet;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.signin.SignInOptions;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ClientSettings {
  private final Account account;

  /**
   * Copy taken at construction, so it does not follow later changes to the sets it was built from.
   */
  private final Set allScopes;

  private final Set scopes;

  /**
   * Keyed by Api; each value is cast to ScanResultSet, whose items are that API's extra scopes, so
   * a value of another type fails with ClassCastException.
   */
  private final Map apiScopeMap;

  private final View view;

  private final int popupGravity;

  private final String clientPackageName;

  private final String callingClassName;

  private final SignInOptions attributionOptions;

  /**
   * The only field that can change after construction; null until setSessionId is called.
   */
  private Integer sessionId;

  public ClientSettings(Account account, Set workingScopes, Map perApiScopesMap, int i, View view, String clientPackageName, String callingClassName, SignInOptions attributionOptions, boolean flag) {
    this.account = account;
    // Wraps the caller's set as a read-only view instead of copying it; a null set becomes an
    // empty set.
    scopes = workingScopes == null ? Collections.emptySet() : Collections.unmodifiableSet(workingScopes);
    if (perApiScopesMap == null) {
      perApiScopesMap = Collections.emptyMap();
    }
    this.apiScopeMap = perApiScopesMap;
    this.view = view;
    this.popupGravity = i;
    this.clientPackageName = clientPackageName;
    this.callingClassName = callingClassName;
    this.attributionOptions = attributionOptions != null ? attributionOptions : SignInOptions.zaa;
    // Example: base {A} and map values {B} and {A, C} give allScopes {A, B, C}, because the
    // HashSet drops the duplicate A.
    Set hashSet = new HashSet(this.scopes);
    Iterator<ScanResultSet> it = perApiScopesMap.values().iterator();
    while (it.hasNext()) {
      hashSet.addAll(it.next().items);
    }
    this.allScopes = Collections.unmodifiableSet(hashSet);
  }

  /**
   * With no entry, or an empty one, returns the shared read-only base set itself; otherwise
   * returns a new mutable HashSet holding the base scopes plus that API's scopes.
   */
  public Set<Scope> getScopesForApi(Api<?> api) {
    ScanResultSet scanResultSet = (ScanResultSet) this.apiScopeMap.get(api);
    if (scanResultSet == null || scanResultSet.items.isEmpty()) {
      return this.scopes;
    }
    Set<Scope> set = new HashSet(this.scopes);
    set.addAll(scanResultSet.items);
    return set;
  }

  public Account getAccountOrDefault() {
    Account account = this.account;
    if (account != null) {
      return account;
    }
    return new Account("<<default account>>", "com.google");
  }

  public String getClientPackageName() {
    return this.clientPackageName;
  }

  public final Integer getSessionId() {
    return this.sessionId;
  }

  public Account getAccount() {
    return this.account;
  }

  @Deprecated
  public String getAccountName() {
    Account account = this.account;
    if (account != null) {
      return account.name;
    }
    return null;
  }

  public final String getCallingClassName() {
    return this.callingClassName;
  }

  public Set<Scope> getAllScopes() {
    return this.allScopes;
  }

  public final SignInOptions getAttributionOptions() {
    return this.attributionOptions;
  }

  public Set<Scope> getScopes() {
    return this.scopes;
  }

  public final Map getApiScopeMap() {
    return this.apiScopeMap;
  }

  public final void setSessionId(Integer sessionId) {
    this.sessionId = sessionId;
  }

  public static final class Builder {
    private Account account;

    private ArraySet scopeSet;

    private String clientPackageName;

    private String callingClassName;

    private SignInOptions attributionOptions = SignInOptions.zaa;

    /**
     * Creates the set on first use; if it is never called, build passes null and the settings get
     * an empty scope set.
     */
    public final Builder addScopes(Collection scopes) {
      if (this.scopeSet == null)
        this.scopeSet = new ArraySet();
      this.scopeSet.addAll(scopes);
      return this;
    }

    public final Builder setAccount(Account account) {
      this.account = account;
      return this;
    }

    public final Builder setCallingClassName(String className) {
      this.callingClassName = className;
      return this;
    }

    /**
     * Passes no per-API map, no view, gravity 0 and false for the last flag.
     */
    public ClientSettings build() {
      return new ClientSettings(
        this.account, this.scopeSet, null, 0, null, this.clientPackageName, this.callingClassName, this.attributionOptions, false);
    }

    public Builder setClientPackageName(String packageName) {
      this.clientPackageName = packageName;
      return this;
    }
  }
}
