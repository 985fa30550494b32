/*
 * Stateless singleton that copies the chain with a fresh call from the chain's client, then
 * proceeds with the unchanged request.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

public final class RequestInterceptor implements RequestHandler2 {
  public static final RequestInterceptor INSTANCE = new RequestInterceptor();

  @Override
  public Response2 handle(RequestHandler2.Chain chain) {
      Intrinsics.checkNotNullParameter(chain, "chain");
      // Any chain other than a z93 throws ClassCastException here.
      z93 chain2 = (z93) chain;
      return z93.copy(chain2, 0, chain2.getClient().newCall(chain2), null, 0, 0, 0, 61, null)
              .proceed(chain2.getRequest());
  }

  private RequestInterceptor() {
  }
}
