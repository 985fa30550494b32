/*
 * Interface that hands out an ad loader, a dispatcher and a config store together.
 */
package com.bratavio.core;

public interface AdSourceFactory<AdT> {
  SessionHolder2<AdT> getAdLoader();

  Dispatcher getAdManager();

  ConfigStore getAdConfig();
}
