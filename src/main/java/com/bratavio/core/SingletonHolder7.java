/*
 * Holds a single BannerSizeSupplier, created when this holder class is first loaded.
 */
package com.bratavio.core;

final class SingletonHolder7 {
   static final BannerSizeSupplier INSTANCE = new BannerSizeSupplier();
}
