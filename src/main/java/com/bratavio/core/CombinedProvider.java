/*
 * Builds a new SqliteTransactionHelper on every get call from one value taken from each of the two
 * wrapped providers.
 */
package com.bratavio.core;

public final class CombinedProvider
  implements ValueSource2<SqliteTransactionHelper> {
  private final Provider4<TransactionExecutor> firstProvider;
  private final Provider4<ListeningExecutor> secondProvider;

  public CombinedProvider(Provider4<TransactionExecutor> firstProvider, Provider4<ListeningExecutor> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }
  @Override
  public final SqliteTransactionHelper get() {
    // The cast requires firstProvider to be a TransactionExecutorProvider; any other Provider4
    // implementation throws ClassCastException here.
    TransactionExecutor transactionExecutor = ((TransactionExecutorProvider) this.firstProvider).get();
    ListeningExecutor lightweightExecutor = this.secondProvider.get();
    return new SqliteTransactionHelper(transactionExecutor, lightweightExecutor);
  }
}
