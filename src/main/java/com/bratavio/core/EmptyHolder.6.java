package com.bratavio.core;

/**
 * This class has no fields or methods and carries no state or behaviour.
 */
public final class EmptyHolder {

}
