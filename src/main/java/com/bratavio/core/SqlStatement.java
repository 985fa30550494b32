/*
 * Supplies SQL text and its argument count, and binds the arguments onto a SupportSQLiteProgram.
 */
package com.bratavio.core;

import androidx.sqlite.db.SupportSQLiteProgram;

public interface SqlStatement {
    void bindTo(SupportSQLiteProgram stmt);
    int getArgCount();
    String getSql();
}
