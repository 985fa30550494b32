/*
 * Provider whose get() submits a new ThreatListTask, given this instance, to the executor on every
 * call and returns the resulting future.
 */
package com.bratavio.core;

import java.util.List;

public final class ThreatListProvider implements Provider2<ExperimentIdsAppender> {
  /**
   * Package-private, so the task, which receives this provider, can read these fields.
   */
  final ReservedStub dataSource;
  final ListeningExecutor executor;
  final List<String> hosts;

  @Override
  public final bm7<ExperimentIdsAppender> get() {
    return executor.submitCallable(new ThreatListTask(this));
  }
  public ThreatListProvider(ReservedStub reservedStub, ListeningExecutor listeningExecutorService, List list, byte[] bytes) {
    this.dataSource = reservedStub;
    this.executor = listeningExecutorService;
    this.hosts = list;
  }
}
