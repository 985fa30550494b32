/*
 * Holds a static hook that takes a Room auto-migration spec and a database; its body runs no
 * statements.
 */
package com.bratavio.core;

import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AutoMigrations {
  public static void applySpec(AutoMigrationSpec __autoMigrationSpec,
      SupportSQLiteDatabase __db) {
  }
}
