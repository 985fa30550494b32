/*
 * Empty subclass of ActivityBase that adds no members of its own.
 */
package com.bratavio.core;

public class DashboardBase extends ActivityBase {}
