/*
 * Describes where and how an event is sent: a backend name, optional extras bytes and a Priority.
 * Instances are created through a Builder, whose concrete form is TransportContextImpl.Builder.
 */
package com.bratavio.core;

import android.util.Base64;

import com.google.android.datatransport.Priority;

public abstract class TransportFactory {
  public abstract String getBackendName();

  public abstract byte[] getExtras();

  public abstract Priority getPriority();

  public boolean hasExtras() {
    return getExtras() != null;
  }

  /**
   * Copies the backend name and extras into a new instance that differs only in priority; the
   * original is left unchanged.
   */
  public TransportFactory withPriority(Priority priority) {
    return builder()
        .setBackendName(getBackendName())
        .setPriority(priority)
        .setExtras(getExtras())
        .build();
  }

  public static Builder builder() {
    return new TransportContextImpl.Builder().setPriority(Priority.DEFAULT);
  }

  public abstract static class Builder {
    public abstract TransportFactory build();

    public abstract Builder setBackendName(String backendName);

    public abstract Builder setExtras(byte[] extras);

    public abstract Builder setPriority(Priority priority);
  }

  @Override
  public final String toString() {
    // Extras print as NO_WRAP Base64, or as an empty string when they are null.
    return String.format("TransportContext(%s, %s, %s)",
        getBackendName(),
        getPriority(),
        (getExtras() == null ? "" : Base64.encodeToString(getExtras(), Base64.NO_WRAP)));
  }
}
