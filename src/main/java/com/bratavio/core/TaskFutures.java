/*
 * Turns a TaskSource of status-bearing results into a BaseTask2. It registers a
 * StatusResultCallback that maps each result and feeds a ResultCallback21, whose task is returned
 * at once.
 */
package com.bratavio.core;

public class TaskFutures {

  private static final ScanListener scheduler = new DefaultHandler();

  public static <R extends HasStatus> BaseTask2<Void> convertIgnoringResult(TaskSource<R> source) {
    return convert(source, new NoopMapper());
  }

  public static <R extends HasStatus, T> BaseTask2<T> convert(final TaskSource<R> source, ResultMapper<R, T> resultMapper) {
    final ResultCallback21<T> resultCallback = new ResultCallback21<>();
    source.addCallback(new StatusResultCallback(source, resultCallback, resultMapper, TaskFutures.scheduler));
    return resultCallback.getTask();
  }

  public interface ResultMapper<R extends HasStatus, T> {
      T map(R response);
  }
}
