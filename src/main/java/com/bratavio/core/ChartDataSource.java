/*
 * Joins three interfaces into one type, adding no members of its own.
 */
package com.bratavio.core;

interface ChartDataSource<T> extends ResultCallback23<T>, ValueFormatting, Callback {
}
