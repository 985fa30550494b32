/*
 * Wraps a DatabaseHelper in a Callable whose call returns its writable database, so it can go
 * wherever a Callable is accepted.
 */
package com.bratavio.core;

import java.util.concurrent.Callable;

final class DatabaseCallable implements Callable {
  private final DatabaseHelper database;

  private DatabaseCallable(DatabaseHelper database) {
    this.database = database;
  }

  static Callable create(DatabaseHelper database) {
    return new DatabaseCallable(database);
  }

  @Override
  public final Object call() {
    return database.getWritableDatabase();
  }
}
