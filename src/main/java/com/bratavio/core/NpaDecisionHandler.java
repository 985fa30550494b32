/*
 * Stores a personalization decision and its time, then triggers a refresh, with each step gated by
 * config flags read on every call.
 */
package com.bratavio.core;

final class NpaDecisionHandler {
  private final TimestampProvider settings;
  private final SessionStore2 npaStorage;
  private final ServiceConfig refresher;

  /**
   * Returns early when SKIP_NPA_DECISION is set or when the time precedes the stored one; an equal
   * time is accepted. With APPLY_NPA_DECISION off, it stores -1 but still updates the time, and
   * refreshAds then skips the refresh.
   */
  public final void recordDecision(int personalizedDecision, long currentTime) {
    if (AdsComponents.getConfigReader().read(ConfigKeys.SKIP_NPA_DECISION).booleanValue()) {
      return;
    }

    if (currentTime - this.npaStorage.getNpaDecisionTime() < 0L) {
      Logger4.log("Receiving npa decision in the past, ignoring.");
      return;
    } else if (!AdsComponents.getConfigReader()
        .read(ConfigKeys.APPLY_NPA_DECISION)
        .booleanValue()) {
      this.npaStorage.setNpaDecision(-1);
      this.npaStorage.setNpaDecisionTime(currentTime);
    } else {
      this.npaStorage.setNpaDecision(personalizedDecision);
      this.npaStorage.setNpaDecisionTime(currentTime);
    }
    refreshAds();
  }

  public final void refreshAds() {
    if (AdsComponents.getConfigReader()
        .read(ConfigKeys.APPLY_NPA_DECISION)
        .booleanValue()) {
      this.refresher.refresh();
    }
  }

  NpaDecisionHandler(
      TimestampProvider settings,
      SessionStore2 npaStorage,
      ServiceConfig refresher) {
    this.settings = settings;
    this.npaStorage = npaStorage;
    this.refresher = refresher;
  }
}
