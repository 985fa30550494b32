/*
 * Abstract factory for AdResponse ad sources; subclasses supply a scheduler config, an ad loader,
 * and a load task for a request and its callback wrapper.
 */
package com.bratavio.core;

public abstract class ObservableRequestSource implements AdSourceFactory<AdResponse> {

  public abstract ServiceConfig2 getScheduler();

  public abstract AdLoadTask createCall(AdLoadRequest dataUrl, CallbackWrapper callback);

  @Override
  public abstract SessionHolder2<AdResponse> getAdLoader();

}
