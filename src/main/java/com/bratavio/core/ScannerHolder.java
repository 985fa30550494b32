/*
 * Holds one shared StateHolderFactory, built when this class first loads.
 */
package com.bratavio.core;

final class ScannerHolder {
    final static StateHolderFactory scanner = new StateHolderFactory();
}
