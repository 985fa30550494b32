/*
 * Holds one process-wide instance, built eagerly when the class loads. It bundles a PrimaryStore,
 * a request manager, a token, an SdkVersionParcel, a Random and a WeakHashMap. The static getters
 * read the fields of that instance. No field is reassigned after the constructor, so every caller
 * sees the same objects for the life of the process.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.jjiillljjliiiiiji;
import com.google.android.gms.internal.ads.l1ji1lilijlij1jji;

import java.util.Random;
import java.util.WeakHashMap;

public final class AppGlobals {

  private static final AppGlobals instance = new AppGlobals();

  private final String token;

  private final Random random;

  private final SdkVersionParcel sdkConfig;

  private final PrimaryStore primaryStore;
  
  private final com.google.android.gms.internal.ads.kn requestManager;
  
  /**
   * Keys are held weakly, so an entry disappears once its TokenOwner is garbage collected.
   * WeakHashMap is not synchronized.
   */
  private final WeakHashMap<TokenOwner, String> tokenCache;

  protected AppGlobals() {
    final PrimaryStore store = new PrimaryStore();
    final com.google.android.gms.internal.ads.kn manager = new com.google.android.gms.internal.ads.kn(new com.google.android.gms.internal.ads.ym(),
            new com.google.android.gms.internal.ads.xm(), new jjiillljjliiiiiji(),
            new com.google.android.gms.internal.ads.lijlij1lijlijll1j(), new EmptyHolder34(),
            new com.google.android.gms.internal.ads.llliij1111iii11ll(), new l1ji1lilijlij1jji());
    // The token is created once per instance, so getToken returns the same string on every call.
    final String newToken = PrimaryStore.createToken();
    final SdkVersionParcel sdkVersion = new SdkVersionParcel(0, 210890000, true, false, false);
    final Random random = new Random();
    final WeakHashMap<TokenOwner, String> weakHashMap = new WeakHashMap<>();
    primaryStore = store;
    requestManager = manager;
    token = newToken;
    sdkConfig = sdkVersion;
    this.random = random;
    tokenCache = weakHashMap;
  }

  public static Random getRandom() {
    return instance.random;
  }

  public static String getToken() {
    return instance.token;
  }

  /**
   * Returns the live shared map, so a change made by one caller is seen by all the others.
   */
  public static WeakHashMap<TokenOwner, String> getTokenCache() {
    return instance.tokenCache;
  }

  public static PrimaryStore getPrimaryStore() {
    return instance.primaryStore;
  }

  public static com.google.android.gms.internal.ads.kn getRequestManager() {
    return instance.requestManager;
  }

  public static SdkVersionParcel getSdkConfig() {
    return instance.sdkConfig;
  }
}
