package com.bratavio.core;

/**
 * The licence/registration settings model that AppController holds (getSettings); the same
 * contract as NotificationItem, which RegistrationState and ConfigSnapshot implement.
 */
public abstract class ScanModel extends NotificationItem {
}
