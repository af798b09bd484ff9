/*
 * Used as a fold operation over a coroutine context that keeps the first ThreadContextElement it
 * meets.
 */
package coroutine.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * Finds the first thread context element of a context.
 */
object FindElement :
    Function2<ThreadContextElement<*>?, CoroutineContext.Element, ThreadContextElement<*>?> {
    /**
     * Once found is non-null, later elements are ignored.
     */
    override fun invoke(
        found: ThreadContextElement<*>?,
        element: CoroutineContext.Element
    ): ThreadContextElement<*>? =
        found ?: element.let { if (it is ThreadContextElement<*>) it else null }
}
