/*
 * Stateless singleton Consumer3 that sends an AdErrors event with code 11 to the listener it
 * receives.
 */
package com.bratavio.core;

final class ErrorNotifier2 implements Consumer3 {
  static final Consumer3 INSTANCE = new ErrorNotifier2();

  /**
   * The argument must be an AdEventListener4, or the cast throws.
   */
  @Override
  public final void accept(Object listener) {
    ((AdEventListener4)listener).onAdEvent(AdErrors.create(11, null, null));
  }

  private ErrorNotifier2() {
  }
}
