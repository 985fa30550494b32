/*
 * Abstract subclass of EntityBase that adds no members of its own.
 */
package com.bratavio.core;

public abstract class BaseEntity extends EntityBase {
}
