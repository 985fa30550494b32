package com.bratavio.core;

/**
 * RequestBuilder builds the {@link Request} object.
 */
public abstract class RequestBuilder2 {

  /**
   * Sets Request url.
   */
  public abstract RequestBuilder2 setUrl(String url);

  /**
   * Sets whether the Request is cacheable.
   */
  public abstract RequestBuilder2 setCacheable(boolean enableCache);

  /**
   * Sets whether the Request is secure.
   */
  public abstract RequestBuilder2 setSecure(boolean isSecure);

  /**
   * Setters return a RequestBuilder2 so calls can be chained before build.
   */
  public abstract Request build();
}
