/*
 * Factory that, on each get call, takes a fresh ErrorForwarder from its provider and wraps it in a
 * new ExecutorTask bound to the shared background executor.
 */
package com.bratavio.core;

public final class AdapterProvider2 implements Factory
{
	private final AppModule module;
	private final Provider3<ErrorForwarder> provider;

	@Override
	public final Object get(){
		ErrorForwarder forwarder=this.provider.get();
		return new ExecutorTask<>(forwarder,Schedulers.backgroundExecutor);
	}

	public AdapterProvider2(AppModule module,Provider3<ErrorForwarder> provider){
		this.module=module;
		this.provider=provider;
	}
}
