package app.coroutine

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Base class for continuation interceptors registered under the
 * [ContinuationInterceptor] key.
 */
abstract class Dispatcher : AbstractCoroutineContextElement(ContinuationInterceptor),
    ContinuationInterceptor {

    /** Returns this dispatcher for the interceptor key, null otherwise. */
    override operator fun <E: CoroutineContext.Element>get(key: CoroutineContext.Key<E>): E? =
        @Suppress("UNCHECKED_CAST") if (key == ContinuationInterceptor) {
            // Sound because this element is registered under exactly this key.
            this as E
        } else {
            null
        }

    /** Removing the interceptor key leaves an empty context. */
    override fun minusKey(key: CoroutineContext.Key<*>) =
        if (key == ContinuationInterceptor) EmptyCoroutineContext else this

    /**
     * Identity hash makes two dispatchers of the same class print differently.
     */
    override fun toString() =
        classSimpleName(this) + "@" + Integer.toHexString(System.identityHashCode(this))
}

/** The simple name of the object's class. */
internal fun classSimpleName(value: Any): String = value::class.java.simpleName
