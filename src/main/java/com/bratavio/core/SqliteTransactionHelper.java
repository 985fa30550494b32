/*
 * runInTransaction submits DatabaseCallable.create(dbHelper) to the executor. It then passes the
 * resulting future, a DatabaseTransactionFunction holding this helper and the callback, and the
 * same executor to y7.lijlij1lijlijll1j, returning nothing to its caller.
 */
package com.bratavio.core;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.internal.ads.y7;

public final class SqliteTransactionHelper {
  private final SQLiteManager dbHelper;

  private final ListeningExecutor executor;

  public final void runInTransaction(final Converter<SQLiteDatabase, Void> databaseCallable) {
    y7.lijlij1lijlijll1j(this.executor
            .submitCallable(DatabaseCallable.create(this.dbHelper)),
            new DatabaseTransactionFunction(this, databaseCallable), this.executor);
  }

  public SqliteTransactionHelper(SQLiteManager paramSQLiteManager, ListeningExecutor paramListeningExecutor) {
    this.dbHelper = paramSQLiteManager;
    this.executor = paramListeningExecutor;
  }
}
