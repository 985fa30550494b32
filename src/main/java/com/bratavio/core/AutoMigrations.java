package com.bratavio.core;

import androidx.room.migration.AutoMigrationSpec;

public final class AutoMigrations {
  /**
   * The body is empty, so the spec and database are accepted but left untouched.
   */
  public static void applySpec(AutoMigrationSpec __autoMigrationSpec,
      SqlDatabase __db) {
  }
}
