package com.bratavio.core;

/**
 * Call the execute method that fits the expected result: none, row id, count, or single value.
 */
public interface SqliteStatement extends Statement {

    void execute();

    long executeInsert();

    int executeUpdateDelete();

    long simpleQueryForLong();

    String simpleQueryForString();
}
