package com.bratavio.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

interface DispatcherInterceptor : CoroutineContext.Element {

    companion object Key : CoroutineContext.Key<DispatcherInterceptor>
    /**
     * A DispatcherKey matches only when isSubKeyOf(this.key) holds and tryCast accepts this
     * element. Any other key matches only the companion Key.
     */
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        if (key !is DispatcherKey<*>) return if (Key === key) this as E else null
        return if (key.isSubKeyOf(this.key)) key.tryCast(this) as? E else null
    }

    /**
     * This mirrors get: removing a matching key leaves an empty context, and any other key leaves
     * this element in place.
     */
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return when {
            key !is DispatcherKey<*> -> if (Key === key) EmptyCoroutineContext else this
            !key.isSubKeyOf(this.key) -> this
            else -> if (key.tryCast(this) != null) EmptyCoroutineContext else this
        }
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
