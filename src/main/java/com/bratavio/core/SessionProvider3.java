/*
 * Factory that builds a SessionHolder from a response model's title, a session manager and a
 * scheduler, each fetched when create runs. get just delegates to create, so every call yields a
 * new holder.
 */
package com.bratavio.core;

import java.util.concurrent.Executor;

public final class SessionProvider3 implements Factory {
  private final Provider3<ResponseModel> responseModelProvider;

  private final Provider3<SessionManager2> sessionManagerProvider;

  private final Provider3<Executor> executorProvider;
  
  @Override
  public final Object get() {
    return create();
  }

  public final Object create() {
    ResponseModel responseModel = responseModelProvider.get();
    SessionManager2 sessionManager = sessionManagerProvider.get();
    // The scheduler comes from the static SchedulerProvider, not from a field, and is checked for
    // null before it is used.
    Scheduler scheduler = SchedulerProvider.get();
    Preconditions2.checkNotNullProvides(scheduler);
    // Only the response model's title is passed on; the rest of the model is dropped.
    return new SessionHolder(responseModel.getTitle(),
        sessionManager, scheduler);
  }
  
  public SessionProvider3(Provider3<ResponseModel> responseModelProvider,
      Provider3<SessionManager2> sessionManagerProvider, Provider3<Executor> executorProvider) {
    this.responseModelProvider = responseModelProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.executorProvider = executorProvider;
  }
}
