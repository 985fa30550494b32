package com.bratavio.platform.billing;

/**
 * Marks a component that feeds the store's billing broadcasts to BillingManager.
 */
public interface BillingNotifier {
}
