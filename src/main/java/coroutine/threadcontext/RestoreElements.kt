package coroutine.threadcontext

import coroutine.threadcontext.z_2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * Updates each thread context element and records it together with its previous state.
 */
object RestoreElements : Function2<z_2, CoroutineContext.Element, z_2> {
    override fun invoke(state: z_2, element: CoroutineContext.Element): z_2 {
        if (element is ThreadContextElement<*>) {
            @Suppress("UNCHECKED_CAST")
            with(element as ThreadContextElement<Any?>) {
                // Both arrays are written at the same index before it advances, so each element
                // stays paired with the value its updateThreadContext returned, in fold order.
                state.b[state.d] = updateThreadContext(state.a)
                state.c[state.d++] = this
            }
        }
        return state
    }
}
