package app.coroutine

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Coroutine context element registered under [Key].
 */
interface ExceptionHandler : CoroutineContext.Element {
    /**
     * Own key, distinct from CoroutineExceptionHandler.Key, so lookups by either key stay
     * separate.
     */
    companion object Key : CoroutineContext.Key<ExceptionHandler> {
        init {
            // Forces initialization of the coroutine exception handler key.
            CoroutineExceptionHandler.Key
        }
    }
}
