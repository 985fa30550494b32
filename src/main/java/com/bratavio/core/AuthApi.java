/*
 * Builds the static handles for the proxy API: a client key, a client builder, the API object made
 * from both, and a PlaceholderImpl client.
 */
package com.bratavio.core;

import com.google.android.gms.common.api.ijijijljiijijliil;

public final class AuthApi {
   public static final Marker7 PROXY_CLIENT;
   public static final ijijijljiijijliil.jjliiiijiijjjjiil CLIENT_KEY;
   public static final ijijijljiijijliil<ProxyOptions> PROXY_API;
   private static final ijijijljiijijliil.ijijijljiijijliil_2 CLIENT_BUILDER;

   static {
      // Key and builder are assigned first because the PROXY_API constructor reads both; set
      // later, it would receive nulls.
      CLIENT_KEY = new ijijijljiijijliil.jjliiiijiijjjjiil<>();
      CLIENT_BUILDER = new AuthClientBuilder();
      PROXY_API = new ijijijljiijijliil<>("Auth.PROXY_API", CLIENT_BUILDER, CLIENT_KEY);
      PROXY_CLIENT = new PlaceholderImpl();
   }
}
