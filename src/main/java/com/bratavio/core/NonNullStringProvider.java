package com.bratavio.core;

/**
 * A {@link Factory2} implementation that provides a non-null {@link String}.
 */
public final class NonNullStringProvider implements Factory2<String> {

  /**
   * The instance is created on first getInstance call. Class initialization ensures only one
   * exists.
   */
  private static final class Holder {
    private static final NonNullStringProvider INSTANCE = new NonNullStringProvider();
  }

  /**
   * Returns the shared provider instance.
   */
  public static NonNullStringProvider getInstance() {
    return Holder.INSTANCE;
  }

  @Override
  public String get() {
    return provideNonNull();
  }

  public static String provideNonNull() {
    // Fails with this message if TransportHelper.getEventsAuthority() returns null, rather than
    // handing null on.
    return Preconditions2.checkNotNull(
        TransportHelper.getEventsAuthority(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
