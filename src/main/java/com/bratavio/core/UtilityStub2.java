package com.bratavio.core;

/**
 * Empty and package-private, so only com.bratavio.core can refer to it.
 */
final class UtilityStub2 {}
