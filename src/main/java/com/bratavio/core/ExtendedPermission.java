/*
 * Final PermissionBase subclass that adds nothing and inherits all of its behaviour.
 */
package com.bratavio.core;

public final class ExtendedPermission extends PermissionBase {
}
