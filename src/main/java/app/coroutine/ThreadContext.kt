package app.coroutine

import kotlin.coroutines.CoroutineContext

/**
 * Coroutine context element with an associated state type.
 */
interface ThreadContext<S> : CoroutineContext.Element
