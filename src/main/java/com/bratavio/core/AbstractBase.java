/*
 * Abstract subclass of ParentComponent that adds no members of its own.
 */
package com.bratavio.core;

public abstract class AbstractBase extends ParentComponent {

}
