package coroutine.threadcontext

import coroutine.threadcontext.u_2
import coroutine.threadcontext.z_2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * Marker for a context with no thread context elements; restoring it does nothing.
 */
public val noThreadElements: u_2 = u_2("NO_THREAD_ELEMENTS")

/**
 * Restores the thread context elements of [context] from the state returned by [updateThreadContext].
 */
public fun restoreThreadContext(context: CoroutineContext, oldState: Any) {
    if (oldState === noThreadElements) return
    // Entries are walked from last to first, so elements are restored in reverse of the order they
    // were updated.
    if (oldState is z_2) {
        var i = oldState.c.size - 1
        if (i >= 0) {
            while (true) {
                val elem = oldState.c[i]
                elem!!.C(oldState.b[i])
                if (--i < 0) break
            }
        }
    } else {
        @Suppress("UNCHECKED_CAST")
        val element = context.fold(null, FindElement) as ThreadContextElement<Any?>
        element.C(oldState)
    }
}

/**
 * Updates all thread context elements of [context] and returns the state needed to restore them.
 * A non-null [oldState] is the element count or the single element found before.
 */
public fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // Context with no elements gives 0, one element gives the element, and three elements give 3.
    val oldStateNew = oldState ?: context.fold(0, CountAccumulator)
    return when {
        oldStateNew === 0 -> noThreadElements
        // An Int here is always 2 or more, since 0 is handled above and one element is not counted
        // as an Int.
        oldStateNew is Int -> context.fold(z_2(context, oldStateNew), RestoreElements)
        else -> @Suppress("UNCHECKED_CAST") (oldStateNew as ThreadContextElement<Any?>)
            .updateThreadContext(context)
    }
}
