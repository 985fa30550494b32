/*
 * Builds a new ScriptSession on every get() from the provided context, the shared static
 * ExecutorModule executor, a controller and a lazy NativeJsExecutor value.
 */
package com.bratavio.core;

public final class SessionFactory3 implements Factory {
   private final Provider3<SessionContext> contextProvider;
   private final Provider3<LazyValue<NativeJsExecutor>> listProvider;
   private final Provider3<ListeningExecutor> schedulerProvider;
   private final Provider3<SessionController> controllerProvider;

   /**
    * The list provider comes last here although it is declared second among the fields.
    */
   public SessionFactory3(Provider3<SessionContext> contextProvider, Provider3<ListeningExecutor> schedulerProvider, Provider3<SessionController> controllerProvider, Provider3<LazyValue<NativeJsExecutor>> listProvider) {
      this.contextProvider = contextProvider;
      this.schedulerProvider = schedulerProvider;
      this.controllerProvider = controllerProvider;
      this.listProvider = listProvider;
   }

   @Override
   public final Object get() {
      SessionContext context = this.contextProvider.get();
      ListeningExecutor executor = ExecutorModule.EXECUTOR;
      Preconditions5.checkNotNullProvides(executor);
      // The controller provider must be a ControllerFactory, or this cast throws
      // ClassCastException.
      SessionController controller = ((ControllerFactory)this.controllerProvider).get();
      LazyValue<NativeJsExecutor> jsExecutors = this.listProvider.get();
      return new ScriptSession(context, executor, controller, jsExecutors);
   }
}
