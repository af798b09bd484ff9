package coroutine.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * Yields 0 when there is no thread context element, the element itself when there is one,
 * and otherwise the number of elements.
 */
object CountAccumulator : Function2<Any, CoroutineContext.Element, Any> {
    override fun invoke(count: Any, element: CoroutineContext.Element): Any {
        if (element is ThreadContextElement<*>) {
            // A non-Int count is the single element seen so far, so the next element counts as 2;
            // 0, then element, then 2, then 3.
            val cnt = if (count is Int) count else 1
            return if (cnt == 0) element else cnt + 1
        }
        return count
    }
}
