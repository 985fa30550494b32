/*
 * Empty final class with no fields or methods.
 */
package com.bratavio.core;

public final class Placeholder12 {

}
