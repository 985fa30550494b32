/*
 * Interface for objects that supply a BillingConnection through getConnection.
 */
package com.bratavio.core;

public interface ReportSource {
    BillingConnection getConnection();
}
