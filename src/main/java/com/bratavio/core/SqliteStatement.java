/*
 * Adds statement execution methods, including single long or string queries, to
 * SupportSQLiteProgram's argument binding.
 */
package com.bratavio.core;

import androidx.sqlite.db.SupportSQLiteProgram;

public interface SqliteStatement extends SupportSQLiteProgram {

    void execute();

    long executeInsert();

    int executeUpdateDelete();

    long simpleQueryForLong();

    String simpleQueryForString();
}
