/*
 * Empty abstract base type for offers that declares no members of its own.
 */
package com.bratavio.core;

public abstract class BaseOffer {
}
