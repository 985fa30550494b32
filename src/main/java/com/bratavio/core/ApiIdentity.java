/*
 * Immutable options value carrying an optional API key, created only through its builder and
 * accepted wherever optional API options are expected. Equality, hashing and bundle export depend
 * only on that key.
 */
package com.bratavio.core;

import android.os.Bundle;

import com.google.android.gms.common.internal.Objects;

public class ApiIdentity implements com.google.android.gms.common.api.Api.ApiOptions.Optional {
  public static final ApiIdentity DEFAULT = builder().build();

  private final String apiKey;

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ApiIdentity)) {
      return false;
    }
    ApiIdentity other = (ApiIdentity) o;

    // The comparison tolerates null, so two instances that both lack a key are equal.
    return Objects.equal(this.apiKey, other.apiKey);
  }

  @Override
  public final int hashCode() {
    return Objects.hashCode(apiKey);
  }

  public final Bundle toBundle() {
    Bundle bundle = new Bundle();
    // Without a key the bundle stays empty rather than holding a null under "api".
    if (apiKey != null) {
      bundle.putString("api", apiKey);
    }
    return bundle;
  }

  public static Builder builder() {
    return new Builder();
  }

  private ApiIdentity(String apiKey) {
    this.apiKey = apiKey;
  }

  public static class Builder {

    private String apiKey;

    private Builder() {
    }

    public ApiIdentity build() {
      return new ApiIdentity(apiKey);
    }
  }
}
