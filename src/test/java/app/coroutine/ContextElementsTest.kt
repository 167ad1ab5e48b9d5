/*
 * Checks two context elements of app.coroutine. A Dispatcher subclass must be found under the
 * ContinuationInterceptor key, act as a one-element context and be the interceptor that a started
 * coroutine goes through. An ExceptionHandler must be found under its own companion key and not
 * under CoroutineExceptionHandler's.
 */
package app.coroutine

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine

class ContextElementsTest {

    private class Counting : Dispatcher() {
        var intercepted = 0

        override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> {
            // Counts each call and hands back the continuation unchanged, so the coroutine still
            // runs inline on the calling thread.
            intercepted++
            return continuation
        }
    }

    @Test
    fun dispatcherIsTheContinuationInterceptor() {
        val dispatcher = Counting()
        val context = CoroutineName("wait") + dispatcher
        assertSame(dispatcher, context[ContinuationInterceptor])
        assertNull(dispatcher[CoroutineName])
        assertSame(EmptyCoroutineContext, dispatcher.minusKey(ContinuationInterceptor))
        assertEquals("Counting@" + Integer.toHexString(System.identityHashCode(dispatcher)), dispatcher.toString())

        var result = 0
        // startCoroutine intercepts once before the first resume; the body never suspends, so
        // result is set before the next line runs.
        suspend { 42 }.startCoroutine(Continuation(context) { result = it.getOrThrow() })
        assertEquals(1, dispatcher.intercepted)
        assertEquals(42, result)
    }

    @Test
    fun exceptionHandlerHasItsOwnKey() {
        val handler = object : ExceptionHandler {
            override val key: CoroutineContext.Key<*> = ExceptionHandler
        }
        val context = CoroutineName("wait") + handler
        assertSame(handler, context[ExceptionHandler])
        assertNull(context[CoroutineExceptionHandler])
    }
}
