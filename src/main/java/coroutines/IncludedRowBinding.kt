/*
 * Saves, for each thread-context element, the value it returned on entry, so that restore can hand
 * those values back in reverse order and undo the change.
 */
package coroutines

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

internal class IncludedRowBinding(
    @JvmField val context: CoroutineContext,
    size: Int
) {
    /**
     * Next free slot; push fills values and elements in step, so index i of both arrays belongs to
     * the same element.
     */
    private var count = 0
    private val values: Array<Any?> = arrayOfNulls(size)
    private val elements: Array<ThreadContextElement<Any?>?> = arrayOfNulls(size)

    @Suppress("UNCHECKED_CAST")
    fun push(element: ThreadContextElement<*>, value: Any?) {
        values[count] = value
        elements[count++] = element as ThreadContextElement<Any?>
    }

    fun restore(context: CoroutineContext) {
        // restore in the reverse order of the pushes
        for (index in elements.indices.reversed()) {
            elements[index]!!.restoreThreadContext(context, values[index])
        }
    }
}
