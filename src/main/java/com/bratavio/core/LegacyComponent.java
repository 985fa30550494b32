package com.bratavio.core;

/**
 * Deprecated empty subclass that takes all of its behavior from LegacyBase2.
 */
@Deprecated
public class LegacyComponent extends LegacyBase2 {
}
