package com.bratavio.core;

public class SqlPlaceholders
{
    // Builds a selection of the form "a=? AND b=? ..." for the given columns.
    public static String buildPlaceholderClause(final String... fields) {
        final int placeholdersNeeded = fields.length;
        if (placeholdersNeeded <= 0) {
            return null;
        }
        final StringBuffer sqlBuffer = new StringBuffer(placeholdersNeeded * 32);
        sqlBuffer.append(fields[0]).append("=?");
        for (int i = 1; i < placeholdersNeeded; ++i) {
            final String fieldName = fields[i];
            sqlBuffer.append(" AND ").append(fieldName).append("=?");
        }
        return sqlBuffer.toString();
    }
}
