package com.bratavio.core

import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.getPolymorphicElement
import kotlin.coroutines.minusPolymorphicKey

interface DispatcherInterceptor : CoroutineContext.Element {

    companion object Key : CoroutineContext.Key<DispatcherInterceptor>
    /**
     * A polymorphic key matches only when it is a sub key of this.key and accepts this
     * element. Any other key matches only the companion Key.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        if (key !is AbstractCoroutineContextKey<*, *>) return if (Key === key) this as E else null
        return getPolymorphicElement(key)
    }

    /**
     * This mirrors get: removing a matching key leaves an empty context, and any other key leaves
     * this element in place.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        if (key !is AbstractCoroutineContextKey<*, *>) return if (Key === key) EmptyCoroutineContext else this
        return minusPolymorphicKey(key)
    }

    /**
     * [continuation] 을 가로채 [Continuation] 을 반환합니다.
     *
     * @param continuation 원본 코루틴 컨티뉴에이션
     */
    fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T>

    /**
     * Interceptor 가 관리하는 Continuation 을 해제합니다.
     *
     * @param continuation Interceptor 가 관리하는 Continuation
     */
    fun releaseContinuation(continuation: Continuation<*>)
}
