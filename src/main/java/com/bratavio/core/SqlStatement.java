package com.bratavio.core;

/**
 * Supplies SQL text and an argument count, and binds values onto a statement.
 */
public interface SqlStatement {
    void bindTo(Statement stmt);
    int getArgCount();
    String getSql();
}
