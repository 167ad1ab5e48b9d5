/*
 * Holds a mutable numeric id as a coroutine context element under its companion Key; equality and
 * hashing compare only that id, so separate instances with the same id are equal.
 */
package app.coroutine

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Represents the id of a coroutine.
 */
class CoroutineId protected constructor() : AbstractCoroutineContextElement(Key), ThreadContext<String> {

    companion object Key : CoroutineContext.Key<CoroutineId>

    /**
     * Starts at 0 and can change later; that changes the equals and hashCode results.
     */
    var coroutineId: Long = 0

    override fun toString(): String {
        return "CoroutineId($coroutineId)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is CoroutineId || coroutineId != other.coroutineId) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        return coroutineId.hashCode()
    }
}
